/*
 * Checks that an ad_windows_item layout has the same six required children as the font item layout
 * (btn0, btn1, constraintLayout4, item_author, item_name and textLL), then wraps just the root
 * ConstraintLayout. The children are reached through getRoot(). inflate routes each new tree
 * through bind, so an incomplete layout never yields a binding and instead throws a
 * NullPointerException naming the first missing child.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class AdWindowsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  public AdWindowsItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  @NonNull
  public static AdWindowsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    // The order is fixed, so with several children missing, the earliest one below is reported;
    // for example, if item_name and constraintLayout4 are both absent, the message names
    // constraintLayout4.
    missingId: {
      id = R.id.btn0;
      ImageButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }
      
      id = R.id.btn1;
      ImageButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }
      
      // This nested ConstraintLayout is a required child and is distinct from the root.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }
      
      id = R.id.item_author;
      TextView itemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthor == null) {
        break missingId;
      }
      
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }
      
      id = R.id.textLL;
      LinearLayout textLL = ViewBindings.findChildViewById(rootView, id);
      if (textLL == null) {
        break missingId;
      }
      
      // The root cast happens only after every lookup succeeds, so a missing child is reported
      // first.
      return new AdWindowsItemBinding((ConstraintLayout) rootView);
    }
    // The message carries the resource name of the failed id; an id with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static AdWindowsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static AdWindowsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added explicitly on request, and bind then
    // checks the tree.
    View root = inflater.inflate(R.layout.ad_windows_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
