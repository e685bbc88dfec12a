/*
 * Keeps typed references to a layout whose root ConstraintLayout holds a text view and an image;
 * main is the root itself. inflate inflates the layout unattached, adds the root to the parent
 * only when asked, and calls bind. bind checks each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class ActivityGatheInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView;

  /**
   * Parameters come in the order textView, icon, main, unlike the field order, so callers must
   * pass the text view second.
   */
  public ActivityGatheInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull ImageView icon, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.icon = icon;
    this.main = main;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatheInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatheInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than the parent.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatheInformationBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block means a lookup failed; the id variable then still holds that
    // lookup's ID for the message below.
    missingId: {
      id = 2131361968;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362848;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = 2131363086;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view.
      return new ActivityGatheInformationBinding((ConstraintLayout) rootView, textView, icon,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
