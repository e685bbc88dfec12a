/*
 * Holds typed references to the views of activity_search. bind looks up backButton, textView,
 * searchEditText, emptyTextView and recyclerView by id beneath the root, stops at the first that
 * is absent and throws NullPointerException naming it; inflate loads the layout detached before
 * handing the root to bind.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dradedor.sjmfztmh.R;

/**
 * Binds the views of R.layout.activity_search; every field is non-null once bind returns.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate view: bind sets it to the root itself, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull ImageView backButton, @NonNull TextView textView, @NonNull EditText searchEditText, @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.main = main;
    this.backButton = backButton;
    this.textView = textView;
    this.searchEditText = searchEditText;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes every lookup, so a root of another type throws ClassCastException
      // before any missing id is reported.
      ConstraintLayout main = (ConstraintLayout) rootView;
      // Each id is stored before its search, so the break leaves id naming the absent view; with
      // searchEditText and recyclerView both absent, only searchEditText is named.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast here repeats the earlier one on the same object and cannot fail once that one
      // passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, main, backButton, textView, searchEditText, emptyTextView, recyclerView);
    }
    // The name comes from the root's Resources, so it carries the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
