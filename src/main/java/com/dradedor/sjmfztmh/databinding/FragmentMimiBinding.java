/*
 * Binds the fragment_mimi layout with a LinearLayout root. bind casts the root, then requires a
 * TabLayout and a ViewPager2 by ID, and stores the root, the same root again as layout, the tabs
 * and the pager. inflate builds the tree and delegates to bind, and a missing child ends bind with
 * a NullPointerException naming its resource.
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

public final class FragmentMimiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it with the root cast rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Receives the ViewPager2 that bind finds by ID, under the name pager.
   */
  @NonNull
  public final ViewPager2 pager;

  public FragmentMimiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMimiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMimiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params, then attached below only if asked.
    View root = inflater.inflate(R.layout.fragment_mimi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMimiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      LinearLayout layout = (LinearLayout) rootView;

      // id is first assigned here, and every break below follows an assignment, so id is always
      // set on the error path.
      id = 2131363158;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363311;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The viewPager local is passed as the pager argument, and the root is passed both as
      // rootView and as layout.
      return new FragmentMimiBinding((LinearLayout) rootView, layout, tabLayout, viewPager);
    }
    // Reached only by a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
