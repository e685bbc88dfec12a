/*
 * Wraps an inflated ConstraintLayout-rooted layout and exposes its children as typed fields,
 * including a progress bar and two frame containers. bind checks required children in a fixed
 * order, literal ids first and R.id constants last, and throws naming the first one missing. Two
 * LinearLayouts and one TextView are required but not kept. The constructor takes its views by
 * position, so the final call in bind must list them in parameter order.
 */
package com.dradedor.sjmfztmh.databinding;

import com.dradedor.sjmfztmh.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFontDetailsRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * textView7 down to textView1 come from the R.id.textView lookups at the end of bind.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView1;

  /**
   * Found through R.id.loadingView after adContainer; like adContainer, it must exist for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout headerFragmentContainerView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Holds the child under bind's third literal id.
   */
  @NonNull
  public final TextView pullDownTextView;

  /**
   * Typed as ProgressBar, so the cast implied by the generic findChildViewById result fails if the
   * view under this id is another type.
   */
  @NonNull
  public final ProgressBar progressBar2;

  /**
   * textView12 to textView15 and textView8 to textView11 hold the eight literal-id text views, in
   * the order bind checks them.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Stores each argument as given with no null check; the guarantee that every view exists comes
   * only from bind.
   */
  public ActivityFontDetailsRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView7, @NonNull TextView textView6, @NonNull TextView textView5, @NonNull TextView textView4, @NonNull TextView textView3, @NonNull TextView textView2, @NonNull TextView textView1, @NonNull FrameLayout loadingView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout headerFragmentContainerView, @NonNull ImageButton imageButton,
      @NonNull TextView pullDownTextView, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.textView7 = textView7;
    this.textView6 = textView6;
    this.textView5 = textView5;
    this.textView4 = textView4;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.loadingView = loadingView;
    this.adContainer = adContainer;
    this.headerFragmentContainerView = headerFragmentContainerView;
    this.imageButton = imageButton;
    this.pullDownTextView = pullDownTextView;
    this.progressBar2 = progressBar2;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontDetailsRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontDetailsRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params for the root. The optional
    // addView that follows requires a non-null parent.
    View root = inflater.inflate(2131558451, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontDetailsRemoveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the last one tried.
    int id;
    missingId: {
      // Lookup order fixes which id the exception names when several children are missing: it is
      // the first one reached here.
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

      id = 2131362171;
      TextView pullDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTextView == null) {
        break missingId;
      }

      // These two LinearLayouts are required; bind throws without them but does not keep them.
      id = 2131362865;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362877;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the cast root becomes
      // rootView.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = 2131363022;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The last four text view ids in this run are lower than the first four, so checking order,
      // not numeric order, decides the reported id.
      id = 2131363240;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131363256;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131363257;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131363258;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = 2131363241;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131363242;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131363243;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131363244;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Required only as a presence check; this view is not passed to the constructor.
      id = 2131363282;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // R.id constants are compile-time ints from the generated R class, so these lookups work
      // like the literal ones.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Checked from textView1 upward, while the constructor receives them from textView7 down;
      // the names keep each view with its field.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      // Positional call: the cast root fills rootView, and the arguments follow the parameter list
      // rather than the lookup order.
      return new ActivityFontDetailsRemoveBinding(constraintLayout, textView7, textView6, textView5, textView4, textView3, textView2, textView1, loadingView, adContainer,
          headerFragmentContainerView, imageButton, pullDownTextView, progressBar2, textView12,
          textView13, textView14, textView15, textView8, textView9, textView10, textView11);
    }
    // getResourceName names the failing id for the message, or throws Resources.NotFoundException
    // if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
