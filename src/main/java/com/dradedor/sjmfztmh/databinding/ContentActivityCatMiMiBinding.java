/*
 * Wraps the root ConstraintLayout of the content_activity_cat_mi_mi layout and looks up no
 * children. Both inflate overloads create the layout and pass it to bind, which only rejects a
 * null root.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradedor.sjmfztmh.R;

public final class ContentActivityCatMiMiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  public ContentActivityCatMiMiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ContentActivityCatMiMiBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is the only thing that stops a null root from
    // producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new ContentActivityCatMiMiBinding((ConstraintLayout) rootView);
  }
  
  @NonNull
  public static ContentActivityCatMiMiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ContentActivityCatMiMiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so that attaching happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_activity_cat_mi_mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
