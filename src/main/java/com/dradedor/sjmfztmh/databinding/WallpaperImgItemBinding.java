/*
 * Wraps the wallpaper_img_item layout, a FrameLayout root that must contain an ImageView with ID
 * wallpaper_img. Both inflate overloads route into bind, which checks for that child and then
 * wraps the root.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class WallpaperImgItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WallpaperImgItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.wallpaper_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperImgItemBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    missingId: {
      id = R.id.wallpaper_img;
      ImageView wallpaperImg = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImg == null) {
        break missingId;
      }

      return new WallpaperImgItemBinding((FrameLayout) rootView);
    }
    // Reached only by the break above, with id still wallpaper_img. getResourceName expands it to
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
