/*
 * Keeps typed references to a layout whose root ConstraintLayout holds a button, two text inputs
 * and an image; the main field is the root itself. inflate inflates the layout unattached, adds
 * the root to the parent only when asked, and calls bind. bind checks each required child by ID in
 * turn and throws a NullPointerException naming the resource of the first missing ID.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editTextText2;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * main and rootView receive the same view from bind.
   */
  public ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editTextText2, @NonNull EditText editTextTextEmailAddress,
      @NonNull ImageView imageView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.button = button;
    this.editTextText2 = editTextText2;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.imageView = imageView;
    this.main = main;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts to
    // ConstraintLayout; attaching to the parent is done separately.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the exception below can name the view that was missing.
    int id;
    // Every failed lookup breaks out here and skips the constructor, so the binding only exists
    // when all listed views were found.
    missingId: {
      id = 2131361917;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362034;
      EditText editTextText2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextText2 == null) {
        break missingId;
      }

      id = 2131362035;
      EditText editTextTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextEmailAddress == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362848;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363237;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363238;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is reused as main through a cast rather than a lookup, so this step cannot end in
      // the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityContactUsBinding((ConstraintLayout) rootView, button, editTextText2,
          editTextTextEmailAddress, imageView, main);
    }
    // The numeric ID is converted into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
