/*
 * Wraps an inflated ConstraintLayout-rooted layout and exposes many of its children as typed
 * fields. inflate builds the tree from a literal layout id and always ends in bind. bind checks
 * required children in a fixed order, literal ids first and R.id constants last, and throws naming
 * the first one missing. Several checked children, such as two LinearLayouts and a ScrollView, are
 * required but not kept, while the root itself is stored in three fields. Because the constructor
 * takes twenty-eight views by position, the call at the end of bind must keep each argument in
 * step with its parameter.
 */
package com.dradedor.sjmfztmh.databinding;

import com.dradedor.sjmfztmh.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFontDetailsInstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * textView11 down to textView1 are filled from R.id.textView11 down to R.id.textView1, which are
   * found after every literal-id lookup.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView8;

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

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Same object as rootView: bind casts the root once more and passes it here.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Holds the child under the first literal id that bind checks.
   */
  @NonNull
  public final FrameLayout headerFragmentContainerView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * The three pull-down text views hold the children under the first three TextView ids that bind
   * checks.
   */
  @NonNull
  public final TextView pullDownTextView;

  @NonNull
  public final TextView pullDownTextView2;

  @NonNull
  public final TextView pullDownTextView3;

  /**
   * bind passes the cast root here as well, so rootView, main and this field all refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout scrollViewConstraintLayout;

  /**
   * textView12 to textView186 hold the eight literal-id text views, in the order bind finds them.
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
  public final TextView textView168;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView186;

  /**
   * Stores every argument as given with no null check; bindings not built by bind carry no
   * guarantee that the views exist.
   */
  public ActivityFontDetailsInstallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView11, @NonNull TextView textView10, @NonNull TextView textView9, @NonNull TextView textView8, @NonNull TextView textView7, @NonNull TextView textView6, @NonNull TextView textView5, @NonNull TextView textView4, @NonNull TextView textView3, @NonNull TextView textView2, @NonNull TextView textView1, @NonNull FrameLayout adContainer, @NonNull ConstraintLayout main,
      @NonNull FrameLayout headerFragmentContainerView, @NonNull ImageButton imageButton,
      @NonNull TextView pullDownTextView, @NonNull TextView pullDownTextView2,
      @NonNull TextView pullDownTextView3, @NonNull ConstraintLayout scrollViewConstraintLayout,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView168, @NonNull TextView textView17,
      @NonNull TextView textView185, @NonNull TextView textView186) {
    this.rootView = rootView;
    this.textView11 = textView11;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.textView8 = textView8;
    this.textView7 = textView7;
    this.textView6 = textView6;
    this.textView5 = textView5;
    this.textView4 = textView4;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.adContainer = adContainer;
    this.main = main;
    this.headerFragmentContainerView = headerFragmentContainerView;
    this.imageButton = imageButton;
    this.pullDownTextView = pullDownTextView;
    this.pullDownTextView2 = pullDownTextView2;
    this.pullDownTextView3 = pullDownTextView3;
    this.scrollViewConstraintLayout = scrollViewConstraintLayout;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView168 = textView168;
    this.textView17 = textView17;
    this.textView185 = textView185;
    this.textView186 = textView186;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontDetailsInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontDetailsInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent generate layout params for the root.
    // Attaching is a separate step below, which needs a non-null parent.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, never on parent, so children are looked up only inside this
    // layout.
    return bind(root);
  }

  @NonNull
  public static ActivityFontDetailsInstallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the last one tried.
    int id;
    missingId: {
      // This is the order in which children are checked; when several are missing, the exception
      // names the first one reached here.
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
      TextView pullDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTextView == null) {
        break missingId;
      }

      id = 2131362168;
      TextView pullDownTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTextView2 == null) {
        break missingId;
      }

      id = 2131362171;
      TextView pullDownTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTextView3 == null) {
        break missingId;
      }

      // Both LinearLayouts must exist for bind to succeed, but neither is stored.
      id = 2131362864;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362865;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the result fills both
      // rootView and scrollViewConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The ScrollView is another required child that is checked but not kept.
      id = 2131363156;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // These eight text views are checked with ids out of numeric order, the last four having
      // lower ids, so which missing view gets reported depends on this sequence.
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
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = 2131363242;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = 2131363243;
      TextView textView185 = ViewBindings.findChildViewById(rootView, id);
      if (textView185 == null) {
        break missingId;
      }

      id = 2131363244;
      TextView textView186 = ViewBindings.findChildViewById(rootView, id);
      if (textView186 == null) {
        break missingId;
      }

      // A second cast of the same root; it cannot fail once the earlier cast has passed.
      ConstraintLayout main = (ConstraintLayout) rootView;
      // From here on, ids come from the generated R class as compile-time constants; the lookups
      // work the same as the literal ones.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Checked from textView1 up to textView11, while the constructor takes them from textView11
      // down; only the names keep them matched.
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
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }
      // Positional call: constraintLayout appears twice, as rootView and as
      // scrollViewConstraintLayout, and main is the same object again.
      return new ActivityFontDetailsInstallBinding(constraintLayout, textView11, textView10, textView9, textView8, textView7, textView6, textView5, textView4, textView3, textView2, textView1, adContainer, main,
          headerFragmentContainerView, imageButton, pullDownTextView, pullDownTextView2,
          pullDownTextView3, constraintLayout, textView12, textView13, textView14, textView15,
          textView168, textView17, textView185, textView186);
    }
    // getResourceName gives the failing id's name for the message, or throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
