/*
 * Binds the item_cache_wallpaper row layout and keeps only its RelativeLayout root. bind checks
 * four ImageViews in order: imageView10, imageView12, imageView13 and imageView14. It stops at the
 * first one missing and throws a NullPointerException carrying that view's resource name. None of
 * the four is kept as a field.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class ItemCacheWallpaperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemCacheWallpaperBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cache_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if imageView12 and imageView14 are both absent, the imageView12 check fires first
      // and the message names imageView12; imageView14 is never looked up.
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
      if (imageView10 == null) {
        id = R.id.imageView10;
        break missingId;
      }

      ImageView imageView12 = ViewBindings.findChildViewById(rootView, R.id.imageView12);
      if (imageView12 == null) {
        id = R.id.imageView12;
        break missingId;
      }

      ImageView imageView13 = ViewBindings.findChildViewById(rootView, R.id.imageView13);
      if (imageView13 == null) {
        id = R.id.imageView13;
        break missingId;
      }

      ImageView imageView14 = ViewBindings.findChildViewById(rootView, R.id.imageView14);
      if (imageView14 == null) {
        id = R.id.imageView14;
        break missingId;
      }

      // On success the binding's only field is the root, so the four images are reached by
      // searching from getRoot.
      return new ItemCacheWallpaperBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
