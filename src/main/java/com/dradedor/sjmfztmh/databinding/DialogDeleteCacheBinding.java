/*
 * Binds the dialog_delete_cache layout. inflate builds the view tree and hands its root to bind,
 * which checks that four required TextView children exist by ID and then wraps the
 * ConstraintLayout root. Only the root is stored, so callers reach the children through getRoot.
 * If any child is absent, bind throws a NullPointerException naming the first missing resource.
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
 * 用于清空缓存的对话框。
 *
 */
public final class DialogDeleteCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDeleteCacheBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params,
    // while the returned View is the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_delete_cache, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null and
    // false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCacheBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the ID that failed; lookups run in
    // order, so the first absent view is the one reported.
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
      TextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogDeleteCacheBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
