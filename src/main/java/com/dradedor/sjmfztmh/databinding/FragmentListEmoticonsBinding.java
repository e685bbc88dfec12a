/*
 * Binds the fragment_list_emoticons layout with a FrameLayout root. bind first looks up a
 * RecyclerView by numeric ID, then a TextView by the R.id.emptyWrapper constant, and stores both
 * with the root. inflate builds the tree and passes the root to bind. The first view not found is
 * reported in a NullPointerException.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class FragmentListEmoticonsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the TextView found under R.id.emptyWrapper; bind fails before construction if it is
   * absent.
   */
  @NonNull
  public final TextView emptyWrapper;

  /**
   * Found first in bind, so its absence is reported even when emptyWrapper is missing too.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentListEmoticonsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyWrapper,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyWrapper = emptyWrapper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEmoticonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, taking layout params from parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_list_emoticons, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEmoticonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A different class under this ID would make the inferred cast to RecyclerView throw instead
      // of returning null.
      id = 2131362028;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ID comes from the generated R constant, so it always matches the resource table the
      // name lookup below reads.
      id = R.id.emptyWrapper;
      TextView emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }
      // The constructor takes emptyWrapper before recyclerView, the reverse of lookup order; the
      // root must be a FrameLayout.
      return new FragmentListEmoticonsBinding((FrameLayout) rootView, emptyWrapper, recyclerView);
    }
    // Reached only by a break, with id naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
