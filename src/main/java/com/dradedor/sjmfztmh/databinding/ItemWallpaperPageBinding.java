/*
 * Wraps the item_wallpaper_page layout, a ConstraintLayout root holding two buttons, four
 * ImageViews, a LinearLayout, a FullScreenVideoView and a TextView. inflate builds the views and
 * passes the root to bind, which requires all nine children in a fixed order before wrapping the
 * root. The binding keeps no references to the children.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;
import com.ads.splash.util.FullScreenVideoView;

public final class ItemWallpaperPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemWallpaperPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperPageBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // Lookups run top to bottom and stop at the first null. So if both btn_bottom_sure and
    // well_alert are absent, the exception names only btn_bottom_sure.
    missingId: {
      id = R.id.btn_bottom_sure;
      Button btnBottomSure = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSure == null) {
        break missingId;
      }

      id = R.id.btn_bottom_use;
      Button btnBottomUse = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomUse == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_white_bg;
      ImageView ivWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.video_play;
      // findChildViewById casts to the requested type without a check, so a child of another class
      // under video_play fails with ClassCastException at this assignment.
      FullScreenVideoView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.well_alert;
      TextView wellAlert = ViewBindings.findChildViewById(rootView, id);
      if (wellAlert == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type.
      return new ItemWallpaperPageBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the ID in its full package:type/name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
