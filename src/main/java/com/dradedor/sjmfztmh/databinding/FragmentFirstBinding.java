/*
 * Binds the fragment_first layout with a NestedScrollView root. bind checks that a Button and a
 * TextView exist by ID, then stores the root and the Button; the TextView is only checked. inflate
 * creates the tree and delegates to bind, and a missing view produces a NullPointerException
 * naming it.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds the child found under the first ID checked in bind, so callers can use it without
   * searching again.
   */
  @NonNull
  public final Button button;

  /**
   * Both arguments are assumed non-null; bind only calls this after both lookups succeed.
   */
  public FragmentFirstBinding(@NonNull NestedScrollView rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; it is attached to parent only on
    // request.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names this one.
      id = 2131361930;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131363191;
      TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirst == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; buttonFirst is passed on as the button field.
      return new FragmentFirstBinding((NestedScrollView) rootView, buttonFirst);
    }
    // Reached only by a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
