/*
 * Binds the main wallpaper page layout, which has two ViewPager2 pagers, a header, content areas
 * and action buttons. bind looks up each required child in a fixed order, leaves as soon as one is
 * missing, and otherwise passes the views it found into the constructor, which stores them in
 * public final fields. Three fields have names that differ from their view ids: layout3, layout4
 * and layout5 hold the views with ids cover, install_container and layout302. inflate builds the
 * layout and calls bind, so every entry point ends in the same check, and the NullPointerException
 * names the first missing child.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradedor.sjmfztmh.R;

public final class ActivityWallPaperPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView installButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivFavorite;

  /**
   * viewPager and pageViewer are separate ViewPager2 children found under different ids, so code
   * that drives one pager does not affect the other.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView lockScreenButton;

  @NonNull
  public final TextView shareButton;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  public final TextView title2;
  
  @NonNull
  public final ImageView image;
  
  @NonNull
  public final LinearLayout layout0;
  
  /**
   * Filled from the view with id cover, and typed ImageView even though its name resembles the
   * LinearLayout fields.
   */
  @NonNull
  public final ImageView layout3;
  
  /**
   * Holds the view with id install_container.
   */
  @NonNull
  public final LinearLayout layout4;
  
  /**
   * Holds the view with id layout302.
   */
  @NonNull
  public final LinearLayout layout5;
  
  @NonNull
  public final ViewPager2 pageViewer;
  
  /**
   * Parameters follow field order, not lookup order; with many TextView and LinearLayout
   * parameters, argument order is the only thing that routes each view to its field.
   */
  public ActivityWallPaperPageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView installButton, @NonNull LinearLayout headerLayout, @NonNull TextView applyButton, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull ImageView ivFavorite, @NonNull ViewPager2 viewPager, @NonNull TextView lockScreenButton, @NonNull TextView shareButton, @NonNull TextView title,
      @NonNull TextView title2, @NonNull ImageView image, @NonNull LinearLayout layout0,
      @NonNull ImageView layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull ViewPager2 pageViewer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.installButton = installButton;
    this.headerLayout = headerLayout;
    this.applyButton = applyButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.ivFavorite = ivFavorite;
    this.viewPager = viewPager;
    this.lockScreenButton = lockScreenButton;
    this.shareButton = shareButton;
    this.title = title;
    this.title2 = title2;
    this.image = image;
    this.layout0 = layout0;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.pageViewer = pageViewer;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ActivityWallPaperPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, with image and
    // shareButton both absent, the message names image, the third lookup, because shareButton is
    // checked last.
    missingId: {
      // A literal integer is used here instead of an R.id constant, so the lookup depends on that
      // number matching the title view's id in the compiled resources.
      id = 2131361922;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }
      
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      
      id = R.id.layout0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }
      
      // The id constant and the local name differ here: the view with id cover becomes the layout3
      // field.
      id = R.id.cover;
      ImageView layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      
      id = R.id.install_container;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      
      // layout_35 is required for bind to succeed, in the same way as the views stored in fields.
      id = R.id.layout_35;
      LinearLayout layout35 = ViewBindings.findChildViewById(rootView, id);
      if (layout35 == null) {
        break missingId;
      }
      
      id = R.id.layout302;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }
      
      // The layout_61 child is looked up as a TextView and must be present, or bind stops here.
      id = R.id.layout_61;
      TextView layout61 = ViewBindings.findChildViewById(rootView, id);
      if (layout61 == null) {
        break missingId;
      }
      
      id = R.id.pageViewer;
      ViewPager2 pageViewer = ViewBindings.findChildViewById(rootView, id);
      if (pageViewer == null) {
        break missingId;
      }
      
      id = R.id.viewPager;
      
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      
      if (viewPager == null) {
      
        break missingId;
      
      }
      
      id = R.id.ivFavorite;
      
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      
      if (ivFavorite == null) {
      
        break missingId;
      
      }
      
      id = R.id.iconImage;
      
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      
      if (iconImage == null) {
      
        break missingId;
      
      }
      
      id = R.id.subtitleText;
      
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      
      if (subtitleText == null) {
      
        break missingId;
      
      }
      
      id = R.id.applyButton;
      
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      
      if (applyButton == null) {
      
        break missingId;
      
      }
      
      id = R.id.headerLayout;
      
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      
      if (headerLayout == null) {
      
        break missingId;
      
      }
      
      id = R.id.installButton;
      
      TextView installButton = ViewBindings.findChildViewById(rootView, id);
      
      if (installButton == null) {
      
        break missingId;
      
      }
      
      id = R.id.contentLayout;
      
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      
      if (contentLayout == null) {
      
        break missingId;
      
      }
      
      // lockScreenButton and shareButton are checked last, so either one is named in the error
      // only when all earlier children were found.
      id = R.id.lockScreenButton;
      TextView lockScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Here the root cast happens only after every lookup has passed, so a wrong root type shows
      // up as a ClassCastException only when the layout is otherwise complete.
      return new ActivityWallPaperPageBinding((ConstraintLayout) rootView, contentLayout, installButton, headerLayout, applyButton, subtitleText, iconImage, ivFavorite, viewPager, lockScreenButton, shareButton, title, title2, image,
          layout0, layout3, layout4, layout5, pageViewer);
    }
    // If the id has no resource, getResourceName throws Resources.NotFoundException in place of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static ActivityWallPaperPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityWallPaperPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView runs only when the caller asks, and bind then
    // checks all required children.
    View root = inflater.inflate(R.layout.activity_wall_paper_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
