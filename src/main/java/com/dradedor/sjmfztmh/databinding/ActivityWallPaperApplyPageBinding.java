/*
 * Binds the wallpaper apply page layout. bind looks up each required child by id in a fixed order,
 * stopping at the first one that is absent, and passes the views it found to the constructor,
 * which stores them in public final fields. The fields mix ordinary Android widgets with a
 * FullScreenVideoView from the ads splash package. Both inflate overloads end in bind, so a layout
 * built here passes the same check as one bound from an existing tree. Any missing child ends in a
 * NullPointerException that names that child's resource, so a returned binding never holds a null
 * field.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;
import com.ads.splash.util.FullScreenVideoView;

public final class ActivityWallPaperApplyPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView setWallpaperButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView backButton;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  public final ImageButton backBtn;
  
  @NonNull
  public final ImageView cover;
  
  @NonNull
  public final LinearLayout installContainer;
  
  @NonNull
  public final ImageView installImg;
  
  @NonNull
  public final LinearLayout layout302;
  
  /**
   * The generic lookup casts to the type on the left of the assignment, so the view with id
   * video_view must be a FullScreenVideoView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FullScreenVideoView videoView;
  
  /**
   * Parameters follow the field order, not the order bind uses for its lookups; the constructor
   * stores exactly what it is given.
   */
  public ActivityWallPaperApplyPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView setWallpaperButton, @NonNull ImageView previewImage, @NonNull ImageView ivFavorite, @NonNull LinearLayout infoLayout, @NonNull LinearLayout buttonLayout, @NonNull ImageView backButton,
      @NonNull TextView title, @NonNull ImageButton backBtn, @NonNull ImageView cover,
      @NonNull LinearLayout installContainer, @NonNull ImageView installImg,
      @NonNull LinearLayout layout302, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.setWallpaperButton = setWallpaperButton;
    this.previewImage = previewImage;
    this.ivFavorite = ivFavorite;
    this.infoLayout = infoLayout;
    this.buttonLayout = buttonLayout;
    this.backButton = backButton;
    this.title = title;
    this.backBtn = backBtn;
    this.cover = cover;
    this.installContainer = installContainer;
    this.installImg = installImg;
    this.layout302 = layout302;
    this.videoView = videoView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ActivityWallPaperApplyPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if both cover and
    // setWallpaperButton are absent, the message names cover, because cover is checked third and
    // setWallpaperButton last.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      
      id = R.id.install_container;
      LinearLayout installContainer = ViewBindings.findChildViewById(rootView, id);
      if (installContainer == null) {
        break missingId;
      }
      
      id = R.id.install_img;
      ImageView installImg = ViewBindings.findChildViewById(rootView, id);
      if (installImg == null) {
        break missingId;
      }
      
      // A missing layout_35 child makes bind fail just as a missing stored view does.
      id = R.id.layout_35;
      LinearLayout layout35 = ViewBindings.findChildViewById(rootView, id);
      if (layout35 == null) {
        break missingId;
      }
      
      id = R.id.layout302;
      LinearLayout layout302 = ViewBindings.findChildViewById(rootView, id);
      if (layout302 == null) {
        break missingId;
      }
      
      // The root is cast only after the first seven lookups pass, so when one of those children is
      // missing, the NullPointerException is thrown before a wrong root type could raise a
      // ClassCastException.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;
      id = R.id.video_view;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      
      id = R.id.backButton;
      
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      
      if (backButton == null) {
      
        break missingId;
      
      }
      
      id = R.id.buttonLayout;
      
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      
      if (buttonLayout == null) {
      
        break missingId;
      
      }
      
      id = R.id.infoLayout;
      
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      
      if (infoLayout == null) {
      
        break missingId;
      
      }
      
      id = R.id.ivFavorite;
      
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      
      if (ivFavorite == null) {
      
        break missingId;
      
      }
      
      id = R.id.previewImage;
      
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      
      if (previewImage == null) {
      
        break missingId;
      
      }
      
      id = R.id.setWallpaperButton;
      
      TextView setWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      
      if (setWallpaperButton == null) {
      
        break missingId;
      
      }
      
      // Arguments must match the constructor's field order; several parameters share the types
      // ImageView or LinearLayout, so swapping two of them would still compile but wire the wrong
      // widgets.
      return new ActivityWallPaperApplyPageBinding(rootView0, setWallpaperButton, previewImage, ivFavorite, infoLayout, buttonLayout, backButton, title, backBtn, cover, installContainer,
          installImg, layout302, videoView);
    }
    // If id names no resource, getResourceName throws Resources.NotFoundException, and that
    // exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static ActivityWallPaperApplyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters from the root element are not resolved against a
    // container, and the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityWallPaperApplyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root only on request, so parent can supply
    // layout parameters without the view being added twice.
    View root = inflater.inflate(R.layout.activity_wall_paper_apply_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
