/*
 * Binds the fragment_mine layout to typed view references. inflate builds the view tree and passes
 * its root to bind, which looks up eighteen child IDs in a fixed order and either builds the
 * binding or throws. bind stops at the first ID it cannot find, so the error names that first
 * missing view and no later one. Only nine of the looked-up views are kept as fields, together
 * with the root; the others are checked for presence and then dropped. getRoot returns the root
 * ConstraintLayout so the owner can use it as its content view.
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

import com.dradedor.sjmfztmh.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Stores the references as given without lookups or null checks; bind is the path that verifies
   * each view exists before calling this.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout sixthLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull LinearLayout fifthLayout,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.idText = idText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.sixthLayout = sixthLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand afterwards; passing the
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID of the first view found missing; each failed check sets it and breaks out of
    // the labeled block to the shared error path after it.
    int id;
    missingId: {
      // dialog_con, image_view, third_con, sixth_con, software_text and textView10 through
      // textView13 must exist but are not stored, so removing any of them from the layout makes
      // bind throw even though no field reads them.
      ConstraintLayout dialogCon = ViewBindings.findChildViewById(rootView, R.id.dialog_con);
      if (dialogCon == null) {
        id = R.id.dialog_con;
        break missingId;
      }

      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.first_layout);
      if (firstLayout == null) {
        id = R.id.first_layout;
        break missingId;
      }

      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.second_layout);
      if (secondLayout == null) {
        id = R.id.second_layout;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }

      LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, R.id.sixth_layout);
      if (sixthLayout == null) {
        id = R.id.sixth_layout;
        break missingId;
      }

      LinearLayout thirdCon = ViewBindings.findChildViewById(rootView, R.id.third_con);
      if (thirdCon == null) {
        id = R.id.third_con;
        break missingId;
      }

      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, R.id.third_layout);
      if (thirdLayout == null) {
        id = R.id.third_layout;
        break missingId;
      }

      ConstraintLayout sixthCon = ViewBindings.findChildViewById(rootView, R.id.sixth_con);
      if (sixthCon == null) {
        id = R.id.sixth_con;
        break missingId;
      }

      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, R.id.fourth_layout);
      if (fourthLayout == null) {
        id = R.id.fourth_layout;
        break missingId;
      }

      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, R.id.fifth_layout);
      if (fifthLayout == null) {
        id = R.id.fifth_layout;
        break missingId;
      }

      TextView softwareText = ViewBindings.findChildViewById(rootView, R.id.software_text);
      if (softwareText == null) {
        id = R.id.software_text;
        break missingId;
      }

      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);
      if (firstText == null) {
        id = R.id.first_text;
        break missingId;
      }

      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
      if (textView10 == null) {
        id = R.id.textView10;
        break missingId;
      }

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        id = R.id.textView11;
        break missingId;
      }

      TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
      if (textView12 == null) {
        id = R.id.textView12;
        break missingId;
      }

      TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
        break missingId;
      }

      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      // Assigned before the lookup so that a null result can break out with id already set to
      // idText.
      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }
      return new FragmentMineBinding((ConstraintLayout) rootView, idText, firstLayout, secondLayout,
          sixthLayout, thirdLayout, fourthLayout, fifthLayout, firstText, textView8);
    }
    // Turns the numeric ID into its full resource name so the message names the view rather than a
    // number; for example, a missing first_layout gives "Missing required view with ID:
    // com.dradedor.sjmfztmh:id/first_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
