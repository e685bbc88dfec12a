/*
 * Binds the dialog_set_wallpaper layout. inflate creates the tree and passes the root to bind,
 * which checks twelve required descendants in ID order: two ImageViews, three LinearLayouts, five
 * TextViews and two plain Views. Once all are present it wraps the ConstraintLayout root, which is
 * the only view the binding stores. Callers must reach every child through getRoot. The first ID
 * that is not found is reported by name in a NullPointerException.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

/**
 * Exposes only rootView, so adding new references to children means adding fields and constructor
 * parameters here and in bind.
 */
public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogSetWallpaperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params; attachment is handled
    // below so that bind sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    // Requires a non-null parent when true; the short inflate overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so with several views absent only the earliest ID in this
    // sequence appears in the error.
    missingId: {
      id = 2131362165;
      // findChildViewById casts generically to the declared type, so a view with this ID but of
      // another class fails with ClassCastException here rather than returning null.
      ImageView actSetLock = ViewBindings.findChildViewById(rootView, id);
      if (actSetLock == null) {
        break missingId;
      }

      id = 2131362166;
      ImageView actSetUnlock = ViewBindings.findChildViewById(rootView, id);
      if (actSetUnlock == null) {
        break missingId;
      }

      id = 2131362867;
      LinearLayout btnSetLock = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLock == null) {
        break missingId;
      }

      id = 2131362873;
      LinearLayout btnSetMain = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMain == null) {
        break missingId;
      }

      id = 2131362874;
      LinearLayout btnSetUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUnlock == null) {
        break missingId;
      }

      id = 2131363251;
      TextView txtSetLock = ViewBindings.findChildViewById(rootView, id);
      if (txtSetLock == null) {
        break missingId;
      }

      id = 2131363253;
      TextView txtSetMain = ViewBindings.findChildViewById(rootView, id);
      if (txtSetMain == null) {
        break missingId;
      }

      id = 2131363265;
      TextView txtSetUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtSetUnlock == null) {
        break missingId;
      }

      id = 2131363266;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = 2131363285;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = 2131363300;
      // Declared as a plain View, so any view class with this ID passes; only its presence is
      // checked.
      View wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      id = 2131363305;
      View wallpaperBack = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperBack == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogSetWallpaperBinding((ConstraintLayout) rootView);
    }
    // id still holds the ID that failed, which getResourceName maps to a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
