/*
 * Binds the fragment_font layout with a ConstraintLayout root. bind checks six descendants by ID
 * and keeps three references: the root, the RelativeLayout panel and the RecyclerView. The layout
 * field is the root itself cast again, so layout and rootView always point to the same view. The
 * two TextViews, the third TextView and the ImageView are only checked for presence. A missing one
 * makes bind throw a NullPointerException naming its resource.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root cast to ConstraintLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind passes the root twice, once as rootView and once as layout.
   */
  public FragmentFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout panel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.panel = panel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below if asked, and bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first missing ID ends bind, so with several views
      // absent the error names the earliest.
      id = 2131361902;
      ImageView fontCheck = ViewBindings.findChildViewById(rootView, id);
      if (fontCheck == null) {
        break missingId;
      }

      id = 2131361905;
      TextView fontDesc = ViewBindings.findChildViewById(rootView, id);
      if (fontDesc == null) {
        break missingId;
      }

      id = 2131362022;
      TextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      // This cast runs after the first three checks, so a non-ConstraintLayout root is caught only
      // if those three views were found; otherwise the missing-view error comes first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363062;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // Kept as a field along with panel; the other lookups only confirm the views exist.
      id = 2131363073;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363255;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, matching the layout value cast earlier.
      return new FragmentFontBinding((ConstraintLayout) rootView, layout, panel, recyclerView);
    }
    // getResourceName resolves the failing id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
