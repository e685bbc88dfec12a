/*
 * Binds item_font, whose root is a CardView, and requires an imageView child and a name child.
 * bind checks them in that order and throws a NullPointerException naming the first one absent.
 * Otherwise it keeps only the root, so the image and text views are not exposed as fields.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemFontBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView is checked before name, so a layout missing both reports imageView.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // The cast needs a CardView at the layout's root; the two children found above are not
      // passed on.
      return new ItemFontBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
