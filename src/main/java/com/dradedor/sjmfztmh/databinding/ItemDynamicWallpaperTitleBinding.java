/*
 * Binds item_dynamic_wallpaper_title around a LinearLayout root. inflate creates the layout and
 * passes it to bind. bind requires a recommend_wallpaper_rv RecyclerView inside the root but does
 * not keep it, so the binding exposes only the root. A missing list raises a NullPointerException
 * naming recommend_wallpaper_rv.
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

public final class ItemDynamicWallpaperTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDynamicWallpaperTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicWallpaperTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicWallpaperTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_wallpaper_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicWallpaperTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked only for presence; the RecyclerView reference is dropped once the check passes.
      RecyclerView recommendWallpaperRv = ViewBindings.findChildViewById(rootView, R.id.recommend_wallpaper_rv);
      if (recommendWallpaperRv == null) {
        id = R.id.recommend_wallpaper_rv;
        break missingId;
      }

      // The cast needs a LinearLayout at the layout's root, or it throws ClassCastException before
      // any binding is returned.
      return new ItemDynamicWallpaperTitleBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
