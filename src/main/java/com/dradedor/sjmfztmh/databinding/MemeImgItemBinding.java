/*
 * Wraps the meme_img_item layout, a LinearLayout root that must contain an ImageView with ID
 * meme_img. inflate hands the inflated root to bind, which confirms that child exists before
 * wrapping the root. The child itself is not kept.
 */
package com.dradedor.sjmfztmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.sjmfztmh.R;

public final class MemeImgItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MemeImgItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemeImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemeImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only, and the root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.meme_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemeImgItemBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // A missing meme_img breaks out of this block with id still set, so the exception names that
    // ID.
    missingId: {
      id = R.id.meme_img;
      ImageView memeImg = ViewBindings.findChildViewById(rootView, id);
      if (memeImg == null) {
        break missingId;
      }

      return new MemeImgItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
