/*
 * Binds fragment_static_wallpaper but keeps only the root LinearLayout. bind looks up
 * dynamic_wallpaper_rv and then expert_tablayout only to confirm they exist, and then discards
 * them. The binding has no field for the RecyclerView or the TabLayout, so code needing them has
 * to search from getRoot. If either view is absent, bind throws a NullPointerException naming the
 * first missing one.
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

import com.google.android.material.tabs.TabLayout;
import com.dradedor.sjmfztmh.R;

public final class FragmentStaticWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentStaticWallpaperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_static_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked before the TabLayout; if both are absent, the error names
      // dynamic_wallpaper_rv.
      RecyclerView dynamicWallpaperRv = ViewBindings.findChildViewById(rootView, R.id.dynamic_wallpaper_rv);
      if (dynamicWallpaperRv == null) {
        id = R.id.dynamic_wallpaper_rv;
        break missingId;
      }

      TabLayout expertTablayout = ViewBindings.findChildViewById(rootView, R.id.expert_tablayout);
      if (expertTablayout == null) {
        id = R.id.expert_tablayout;
        break missingId;
      }

      // The binding holds no child references, so after this succeeds the two checked views can
      // only be reached by searching the root.
      return new FragmentStaticWallpaperBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
