/*
 * Binds the emo_big_item layout, whose root is a LinearLayout. inflate builds the tree and hands
 * it to bind, which requires two TextViews, a RecyclerView and a RelativeLayout to be present
 * under the root. None of these children are stored; the binding keeps the root alone. A missing
 * child ends bind with a NullPointerException naming its resource.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class EmoBigItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmoBigItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only contributes layout params; the inflated item root is what
    // bind gets and what the caller attaches or not.
    View root = inflater.inflate(R.layout.emo_big_item, parent, false);
    // Attaching here needs a non-null parent; the single-argument inflate never asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoBigItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path; id keeps the failing value, so the report names
    // the first missing child in this order.
    missingId: {
      id = 2131361903;
      TextView emoDesc = ViewBindings.findChildViewById(rootView, id);
      if (emoDesc == null) {
        break missingId;
      }

      id = 2131362028;
      // The generic lookup infers RecyclerView from the variable; a different view class under
      // this ID would fail the cast instead of yielding null.
      RecyclerView emoGrid = ViewBindings.findChildViewById(rootView, id);
      if (emoGrid == null) {
        break missingId;
      }

      id = 2131362934;
      RelativeLayout layoutEmoMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoMain == null) {
        break missingId;
      }

      id = 2131363270;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EmoBigItemBinding((LinearLayout) rootView);
    }
    // The failing numeric ID is turned into its resource name so the exception points to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
