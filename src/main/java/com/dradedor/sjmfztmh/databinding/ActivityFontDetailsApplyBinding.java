/*
 * Wraps an inflated ConstraintLayout-rooted layout and exposes its children as typed fields. bind
 * checks each required child in a fixed order, first by literal ids and then by ids from the
 * generated R class. It throws with the first missing id's resource name; only a full pass builds
 * the binding. The constructor's parameter order differs from the lookup order, so the call at the
 * end of bind maps each local to its field by position.
 */
package com.dradedor.sjmfztmh.databinding;

import com.dradedor.sjmfztmh.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFontDetailsApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the R.id.textView1 lookup, one of the two children found through R constants
   * rather than literals.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Holds the child under the first literal id that bind checks.
   */
  @NonNull
  public final FrameLayout headerFragmentContainerView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * textView through textView9 come from the literal-id lookups. textView6 to textView9 are found
   * after textView5 even though their ids are lower.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Arguments are stored without any null check; only bind ensures that every one is present.
   */
  public ActivityFontDetailsApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout headerFragmentContainerView, @NonNull ImageButton imageButton,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.adContainer = adContainer;
    this.headerFragmentContainerView = headerFragmentContainerView;
    this.imageButton = imageButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontDetailsApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontDetailsApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params on the root. addView below
    // attaches the root only on request, and then needs a non-null parent.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontDetailsApplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the last one tried.
    int id;
    missingId: {
      id = 2131361967;
      FrameLayout headerFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerFragmentContainerView == null) {
        break missingId;
      }

      id = 2131362130;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131362159;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Required for bind to succeed, but only checked for presence and not stored.
      id = 2131362865;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the cast root becomes
      // rootView.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = 2131363240;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363256;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363257;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363258;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The ids from here on are lower than the three before, so which missing view gets reported
      // depends on this order, not on numeric order.
      id = 2131363241;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363242;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131363243;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131363244;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // R.id constants are compile-time ints from the generated R class, so these lookups behave
      // the same way as the literal ones above.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      // The call is positional: constraintLayout fills rootView, and textView1 and adContainer
      // come before the header container to match the parameter order.
      return new ActivityFontDetailsApplyBinding(constraintLayout, textView1, adContainer,
          headerFragmentContainerView, imageButton, textView, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9);
    }
    // getResourceName names the failing id for the message, or throws Resources.NotFoundException
    // if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
