/*
 * Holds typed references to a layout whose root ConstraintLayout contains a text view and an
 * image; main is that same root. Both inflate overloads inflate without attaching, add the root to
 * the parent only when requested, and pass it to bind. bind verifies each required child by ID and
 * throws a NullPointerException carrying the resource name of the first ID not found.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySdkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView;

  /**
   * Takes textView before iconImage, the same order in which bind looks them up, which differs
   * from the field order.
   */
  public ActivitySdkListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.main = main;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs.
    View root = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it names the missing view if the block below is
    // left by a break.
    int id;
    missingId: {
      id = 2131361968;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362848;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // main is the root cast, not a separate lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = 2131363086;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      return new ActivitySdkListBinding((ConstraintLayout) rootView, textView, iconImage, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
