/*
 * Wraps the view tree of the activity_lunar_lantern_intro layout in a typed holder, so callers
 * reach its thirteen child views through final fields instead of repeated findViewById calls. Both
 * inflate overloads lead to bind. bind looks up each required id once and throws a
 * NullPointerException naming the first absent id; if all are present, it calls the private
 * constructor. The root is a LinearLayout, and the title area is exposed as a nested
 * LayoutMyTitleBinding rather than as a plain View.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sytarel.timeprints.R;

/**
 * Only bind creates instances, after checking every lookup, so each field is non-null once a
 * binding exists, and each is assigned exactly once.
 */
public final class ActivityLunarLanternIntroBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCreate;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final BGABanner ivIntroduce;

  @NonNull
  public final LinearLayout llGroups;

  @NonNull
  public final LinearLayout llNotic;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Holds a binding object built from the view found under my_title, not that raw View itself.
   */
  @NonNull
  public final LayoutMyTitleBinding myTitle;

  @NonNull
  public final ScrollView svAll;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNotic;

  @NonNull
  public final TextView tvOrderNotic;

  @NonNull
  public final TextView tvPrice;

  private ActivityLunarLanternIntroBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCreate, @NonNull FrameLayout flInfo, @NonNull BGABanner ivIntroduce,
      @NonNull LinearLayout llGroups, @NonNull LinearLayout llNotic, @NonNull LinearLayout llParent,
      @NonNull LayoutMyTitleBinding myTitle, @NonNull ScrollView svAll,
      @NonNull TextView tvBasePrice, @NonNull TextView tvHint, @NonNull TextView tvNotic,
      @NonNull TextView tvOrderNotic, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flCreate = flCreate;
    this.flInfo = flInfo;
    this.ivIntroduce = ivIntroduce;
    this.llGroups = llGroups;
    this.llNotic = llNotic;
    this.llParent = llParent;
    this.myTitle = myTitle;
    this.svAll = svAll;
    this.tvBasePrice = tvBasePrice;
    this.tvHint = tvHint;
    this.tvNotic = tvNotic;
    this.tvOrderNotic = tvOrderNotic;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLunarLanternIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, so the caller must place getRoot() into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLunarLanternIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams for it. Attaching is done by
    // hand below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lunar_lantern_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLunarLanternIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw below, with id still holding the last id
    // tried. Lookups run in this order, so if both ll_notic and tv_price are absent, the first
    // four checks pass, the fifth breaks, and only ll_notic is named.
    missingId: {
      id = R.id.fl_create;
      FrameLayout flCreate = ViewBindings.findChildViewById(rootView, id);
      if (flCreate == null) {
        break missingId;
      }

      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      BGABanner ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_groups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      id = R.id.ll_notic;
      LinearLayout llNotic = ViewBindings.findChildViewById(rootView, id);
      if (llNotic == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.my_title;
      View myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }
      // Built before sv_all is checked, so this nested bind runs even when a later lookup in this
      // method fails.
      LayoutMyTitleBinding binding_myTitle = LayoutMyTitleBinding.bind(myTitle);

      id = R.id.sv_all;
      ScrollView svAll = ViewBindings.findChildViewById(rootView, id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_notic;
      TextView tvNotic = ViewBindings.findChildViewById(rootView, id);
      if (tvNotic == null) {
        break missingId;
      }

      id = R.id.tv_order_notic;
      TextView tvOrderNotic = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotic == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityLunarLanternIntroBinding((LinearLayout) rootView, flCreate, flInfo,
          ivIntroduce, llGroups, llNotic, llParent, binding_myTitle, svAll, tvBasePrice, tvHint,
          tvNotic, tvOrderNotic, tvPrice);
    }
    // getResourceName yields package:type/entry, e.g. "com.sytarel.timeprints:id/tv_price", so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
