/*
 * Keeps typed references to the views of one layout: a root ConstraintLayout holding an image, a
 * switch and seven section fields, one of which is the root itself. Either inflate overload
 * inflates the layout unattached, adds the root to the parent only on request, and then calls
 * bind. bind looks up each required child by ID in a fixed order. Once all are found it builds the
 * binding; the first missing one stops the search and raises a NullPointerException naming that
 * ID's resource.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonPrivacyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout sectionFive;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionSeven;

  @NonNull
  public final ConstraintLayout sectionSix;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final SwitchCompat switch13;

  /**
   * Only stores the references; all lookups and checks happen in bind.
   */
  public ActivityCommonPrivacyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout sectionFive,
      @NonNull ConstraintLayout sectionFour, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionSeven, @NonNull ConstraintLayout sectionSix,
      @NonNull ConstraintLayout sectionThree, @NonNull ConstraintLayout sectionTwo,
      @NonNull SwitchCompat switch13) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionSeven = sectionSeven;
    this.sectionSix = sectionSix;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.switch13 = switch13;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which bind needs as its ConstraintLayout; attaching is done separately below.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the exception,
    // so a binding is only built when every lookup succeeded.
    missingId: {
      id = 2131362155;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362844;
      ConstraintLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = 2131362845;
      ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = 2131362846;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131362847;
      ConstraintLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = 2131362848;
      ConstraintLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = 2131362849;
      ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      // 根布局本身
      ConstraintLayout sectionTwo = (ConstraintLayout) rootView;

      id = 2131363157;
      SwitchCompat switch13 = ViewBindings.findChildViewById(rootView, id);
      if (switch13 == null) {
        break missingId;
      }

      // Both rootView and sectionTwo refer to the same root view; a root that is not a
      // ConstraintLayout fails with ClassCastException at the earlier cast.
      return new ActivityCommonPrivacyListBinding((ConstraintLayout) rootView, iconImage,
          sectionFive, sectionFour, sectionOne, sectionSeven, sectionSix, sectionThree, sectionTwo,
          switch13);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message, and
    // itself throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
