/*
 * Wraps the wall_big_item layout, a LinearLayout root that must contain a RecyclerView with ID
 * small_list. inflate hands the root to bind, which casts the root first and then checks for the
 * list.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class WallBigItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WallBigItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is done below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.wall_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallBigItemBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a wrong root type fails with ClassCastException even when
    // small_list is present. rootView2 is the same object and is used only to reach resources.
    LinearLayout rootView2 = (LinearLayout) rootView;

    // Fails with the resource name of the first missing child view.
    int id;
    missingId: {
      id = R.id.small_list;
      RecyclerView smallList = ViewBindings.findChildViewById(rootView, id);
      if (smallList == null) {
        break missingId;
      }

      return new WallBigItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView2.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
