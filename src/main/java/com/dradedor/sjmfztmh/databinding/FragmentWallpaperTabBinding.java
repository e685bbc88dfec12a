/*
 * Binds fragment_wallpaper_tab, whose root is a SwipeRefreshLayout. bind confirms that a
 * recycler_view child exists but stores only the root, so the binding has no direct field for the
 * list. A missing recycler_view raises a NullPointerException naming that ID.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class FragmentWallpaperTabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  public FragmentWallpaperTabBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallpaper_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child; its absence is the only path to the exception below.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // The cast needs SwipeRefreshLayout at the layout's root, or it throws ClassCastException.
      return new FragmentWallpaperTabBinding((SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
