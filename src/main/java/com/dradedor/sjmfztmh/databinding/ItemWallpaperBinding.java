/*
 * Wraps the item_wallpaper layout, a FrameLayout root that must contain two ImageViews and a
 * PlayerView. The inflate overloads hand the root to bind, which looks up each required child in a
 * fixed order, throws on the first one absent and keeps only the root.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.dradedor.sjmfztmh.R;

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWallpaperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, and the root is added afterwards so the returned binding
    // wraps the root itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // id always holds the last ID tried. So if decode_view is found but thumb_view is not, the
    // break leaves thumb_view's ID for the message.
    missingId: {
      id = R.id.decode_view;
      ImageView decodeView = ViewBindings.findChildViewById(rootView, id);
      if (decodeView == null) {
        break missingId;
      }

      id = R.id.thumb_view;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.view;
      PlayerView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemWallpaperBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
