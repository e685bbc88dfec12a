/*
 * Binds the fragment_list_wallpaper layout, whose root is a FrameLayout. bind requires one
 * RecyclerView child, stores it with the root, and throws a NullPointerException naming its ID if
 * it is not found; inflate creates the tree and delegates to bind.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class FragmentListWallpaperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set only after bind has found it, so it is non-null for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentListWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent contributes layout params only, and bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.fragment_list_wallpaper, parent, false);
    // Needs a non-null parent; the one-argument overload passes false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; without it bind goes straight to the error path.
      id = 2131363063;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentListWallpaperBinding((FrameLayout) rootView, recyclerView);
    }
    // The ID is resolved to its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
