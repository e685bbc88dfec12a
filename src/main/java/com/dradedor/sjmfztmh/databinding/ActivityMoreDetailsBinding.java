/*
 * Holds typed references to the views of activity_more_details. bind requires bntBack,
 * detailImageView, bntSave and frameLayout to exist below the root and throws NullPointerException
 * naming the first missing id, while inflate loads the layout detached and adds it to a parent
 * only on request.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dradedor.sjmfztmh.R;

/**
 * Binds the views of R.layout.activity_more_details; every field is non-null once bind returns.
 */
public final class ActivityMoreDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Alias of rootView: bind casts the root itself instead of finding a child, so both fields name
   * one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView bntBack;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityMoreDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull ImageView bntBack, @NonNull ImageView detailImageView, @NonNull Button bntSave, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.main = main;
    this.bntBack = bntBack;
    this.detailImageView = detailImageView;
    this.bntSave = bntSave;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after a detached inflate, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.activity_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main comes from this cast, not a lookup, and the cast precedes every id check, so a root
      // of another type throws ClassCastException even when all four children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;
      // id is set before each search so the exception names the child that failed; with bntSave
      // and frameLayout both absent, it names bntSave.
      id = R.id.bntBack;
      ImageView bntBack = ViewBindings.findChildViewById(rootView, id);
      if (bntBack == null) {
        break missingId;
      }
      id = R.id.detailImageView;
      ImageView detailImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailImageView == null) {
        break missingId;
      }
      id = R.id.bntSave;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      return new ActivityMoreDetailsBinding((ConstraintLayout) rootView, main, bntBack, detailImageView, bntSave, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
