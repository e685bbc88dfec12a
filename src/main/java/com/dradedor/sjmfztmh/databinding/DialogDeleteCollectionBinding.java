/*
 * Binds the dialog_delete_collection layout in the same way as the cache dialog. inflate produces
 * the root, and bind checks that four TextView children are present before wrapping the
 * ConstraintLayout root. The children are looked up only to prove they exist; the binding stores
 * the root alone. A missing child makes bind throw a NullPointerException that carries the
 * resource name of the first ID not found.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

/**
 * 用于清空收藏的对话框。
 *
 */
public final class DialogDeleteCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDeleteCollectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it, so the next step decides attachment and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_delete_collection, parent, false);
    // This branch dereferences parent, so a caller asking to attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path with id still set to the ID being
    // searched.
    missingId: {
      id = 2131363251;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = 2131363253;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = 2131363269;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131363285;
      // This is the last of the four required children; only after it is found does bind construct
      // the binding.
      TextView txtCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionCount == null) {
        break missingId;
      }

      return new DialogDeleteCollectionBinding((ConstraintLayout) rootView);
    }
    // The numeric ID is resolved to its resource name for a readable error. An ID with no resource
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
