/*
 * Binds fragment_wallpaper to its TabLayout and ViewPager2, which bind requires and stores
 * alongside the root. The root LinearLayout is stored three times, as rootView, main and
 * firstLayout. bind casts the same passed view for each, so all three fields are one object. A
 * missing tabLayout or viewPager stops bind with a NullPointerException naming the first absent
 * ID.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradedor.sjmfztmh.R;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentWallpaperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull LinearLayout firstLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.firstLayout = firstLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the root is added to the parent
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: firstLayout is the root itself, so this cast cannot fail for a missing
      // child, only for a root that is not a LinearLayout.
      LinearLayout firstLayout = (LinearLayout) rootView;

      // tabLayout and viewPager are searched for by ID under the root and checked in that order; a
      // layout missing both reports tabLayout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // Same cast as for firstLayout, so main and firstLayout hold the identical reference.
      LinearLayout main = (LinearLayout) rootView;

      return new FragmentWallpaperBinding((LinearLayout) rootView, main, firstLayout, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
