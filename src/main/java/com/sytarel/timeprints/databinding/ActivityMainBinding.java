/*
 * Binds the activity_main layout to typed fields on a RelativeLayout root: a FrameLayout
 * container, an ImageView, the LinearLayout linearMainTab, five rl_main_* RelativeLayouts and five
 * brb_main_* labels. Three of those labels are typed BGABadgeTextView and two are plain TextView;
 * the remaining badge types are rlBadgeMe and rlBadgeMessage, both BGABadgeRelativeLayout. Both
 * inflate overloads route through bind, which looks up each id in a fixed order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding. The field
 * main is the root itself, not a looked-up child.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeTextView;

/**
 * Created only by bind; all sixteen public fields are final and non-null once it returns.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABadgeTextView brbMainCircle;

  @NonNull
  public final BGABadgeTextView brbMainDiscover;

  @NonNull
  public final BGABadgeTextView brbMainHome;

  /**
   * Declared as a plain TextView, unlike the three other brb_main labels, so any TextView in the
   * layout satisfies it and callers get no badge-specific methods through this field.
   */
  @NonNull
  public final TextView brbMainMe;

  @NonNull
  public final TextView brbMainMessage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout linearMainTab;

  /**
   * The same object as rootView and getRoot(); it comes from casting the root, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final BGABadgeRelativeLayout rlBadgeMe;

  @NonNull
  public final BGABadgeRelativeLayout rlBadgeMessage;

  @NonNull
  public final RelativeLayout rlMainCircle;

  @NonNull
  public final RelativeLayout rlMainDiscover;

  @NonNull
  public final RelativeLayout rlMainHome;

  @NonNull
  public final RelativeLayout rlMainMe;

  @NonNull
  public final RelativeLayout rlMainMessage;

  /**
   * With many parameters of the same type, the argument list in bind must keep this exact order;
   * swapping two RelativeLayouts would still compile and silently mix up the fields.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABadgeTextView brbMainCircle, @NonNull BGABadgeTextView brbMainDiscover,
      @NonNull BGABadgeTextView brbMainHome, @NonNull TextView brbMainMe,
      @NonNull TextView brbMainMessage, @NonNull FrameLayout container, @NonNull ImageView ivAll,
      @NonNull LinearLayout linearMainTab, @NonNull RelativeLayout main,
      @NonNull BGABadgeRelativeLayout rlBadgeMe, @NonNull BGABadgeRelativeLayout rlBadgeMessage,
      @NonNull RelativeLayout rlMainCircle, @NonNull RelativeLayout rlMainDiscover,
      @NonNull RelativeLayout rlMainHome, @NonNull RelativeLayout rlMainMe,
      @NonNull RelativeLayout rlMainMessage) {
    this.rootView = rootView;
    this.brbMainCircle = brbMainCircle;
    this.brbMainDiscover = brbMainDiscover;
    this.brbMainHome = brbMainHome;
    this.brbMainMe = brbMainMe;
    this.brbMainMessage = brbMainMessage;
    this.container = container;
    this.ivAll = ivAll;
    this.linearMainTab = linearMainTab;
    this.main = main;
    this.rlBadgeMe = rlBadgeMe;
    this.rlBadgeMessage = rlBadgeMessage;
    this.rlMainCircle = rlMainCircle;
    this.rlMainDiscover = rlMainDiscover;
    this.rlMainHome = rlMainHome;
    this.rlMainMe = rlMainMe;
    this.rlMainMessage = rlMainMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and a non-null parent only
    // supplies its layout params. The addView call below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break exits straight to the throw, with id set to the lookup that failed. For example,
    // with rl_main_me absent, the eight lookups before the main cast and the five after it all
    // pass, so id is R.id.rl_main_me when the fourteenth lookup breaks. An id further down that is
    // also missing is never reported.
    missingId: {
      id = R.id.brb_main_circle;
      BGABadgeTextView brbMainCircle = ViewBindings.findChildViewById(rootView, id);
      if (brbMainCircle == null) {
        break missingId;
      }

      id = R.id.brb_main_discover;
      BGABadgeTextView brbMainDiscover = ViewBindings.findChildViewById(rootView, id);
      if (brbMainDiscover == null) {
        break missingId;
      }

      id = R.id.brb_main_home;
      BGABadgeTextView brbMainHome = ViewBindings.findChildViewById(rootView, id);
      if (brbMainHome == null) {
        break missingId;
      }

      id = R.id.brb_main_me;
      TextView brbMainMe = ViewBindings.findChildViewById(rootView, id);
      if (brbMainMe == null) {
        break missingId;
      }

      id = R.id.brb_main_message;
      TextView brbMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (brbMainMessage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.linear_main_tab;
      LinearLayout linearMainTab = ViewBindings.findChildViewById(rootView, id);
      if (linearMainTab == null) {
        break missingId;
      }

      // The root is taken by a cast, not by id, and id is left unchanged, so a root of the wrong
      // type surfaces as ClassCastException rather than the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_badge_me;
      BGABadgeRelativeLayout rlBadgeMe = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeMe == null) {
        break missingId;
      }

      id = R.id.rl_badge_message;
      BGABadgeRelativeLayout rlBadgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeMessage == null) {
        break missingId;
      }

      id = R.id.rl_main_circle;
      RelativeLayout rlMainCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlMainCircle == null) {
        break missingId;
      }

      id = R.id.rl_main_discover;
      RelativeLayout rlMainDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rlMainDiscover == null) {
        break missingId;
      }

      id = R.id.rl_main_home;
      RelativeLayout rlMainHome = ViewBindings.findChildViewById(rootView, id);
      if (rlMainHome == null) {
        break missingId;
      }

      id = R.id.rl_main_me;
      RelativeLayout rlMainMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMainMe == null) {
        break missingId;
      }

      id = R.id.rl_main_message;
      RelativeLayout rlMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMainMessage == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast for main already succeeded, so this one
      // cannot fail.
      return new ActivityMainBinding((RelativeLayout) rootView, brbMainCircle, brbMainDiscover,
          brbMainHome, brbMainMe, brbMainMessage, container, ivAll, linearMainTab, main, rlBadgeMe,
          rlBadgeMessage, rlMainCircle, rlMainDiscover, rlMainHome, rlMainMe, rlMainMessage);
    }
    // The name takes the form package:id/entry, e.g. "com.sytarel.timeprints:id/rl_main_me".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
