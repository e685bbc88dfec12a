/*
 * Checks that an ad_windows_font_item layout contains its six required children (btn0, btn1,
 * constraintLayout4, item_author, item_name and textLL) and then wraps only the root
 * ConstraintLayout. Callers reach the children through getRoot(). Both inflate overloads send the
 * new tree through bind, so a binding exists only for a complete layout. A missing child produces
 * a NullPointerException naming its resource.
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

public final class AdWindowsFontItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  public AdWindowsFontItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  @NonNull
  public static AdWindowsFontItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    // Lookups stop at the first miss. For example, if btn1 and textLL are both absent, the message
    // names btn1, the second lookup.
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
      
      // constraintLayout4 is a nested ConstraintLayout looked up as a child, separate from the
      // root that the binding stores.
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
      
      // The root is cast only once all six lookups pass, so a missing child is reported before a
      // wrong root type could raise a ClassCastException.
      return new AdWindowsFontItemBinding((ConstraintLayout) rootView);
    }
    // getResourceName resolves the failed id into a resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static AdWindowsFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static AdWindowsFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters during inflation, and the view is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_windows_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
