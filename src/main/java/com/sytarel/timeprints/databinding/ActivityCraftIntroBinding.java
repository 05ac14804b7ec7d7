/*
 * Binds the craft introduction screen's layout. inflate builds the view tree from
 * R.layout.activity_craft_intro and passes its root to bind, which finds each required child by id
 * and assembles an immutable binding. Four rows (bookbinding, dimens, film, pager) are included
 * layouts, each wrapped in its own ItemCraftInfoBinding, and the title child is wrapped in a
 * LayoutMyTitleBinding. Callers reach the inner views of those parts through the nested bindings
 * rather than through raw views. A returned binding holds all eleven children, because the first
 * one that cannot be found makes bind throw.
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

public final class ActivityCraftIntroBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout after all lookups succeed, so the layout's root
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCreate;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView ivIntroduce;

  /**
   * The four ItemCraftInfoBinding fields share one row type but wrap children found under
   * different ids, so each field holds its own set of view instances.
   */
  @NonNull
  public final ItemCraftInfoBinding llBookbinding;

  @NonNull
  public final ItemCraftInfoBinding llDimens;

  @NonNull
  public final ItemCraftInfoBinding llFilm;

  @NonNull
  public final ItemCraftInfoBinding llPager;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Holds the nested binding rather than the title view, so the title's inner views are reached as
   * fields of myTitle.
   */
  @NonNull
  public final LayoutMyTitleBinding myTitle;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvHint;

  private ActivityCraftIntroBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCreate,
      @NonNull FrameLayout flInfo, @NonNull ImageView ivIntroduce,
      @NonNull ItemCraftInfoBinding llBookbinding, @NonNull ItemCraftInfoBinding llDimens,
      @NonNull ItemCraftInfoBinding llFilm, @NonNull ItemCraftInfoBinding llPager,
      @NonNull LinearLayout llParent, @NonNull LayoutMyTitleBinding myTitle,
      @NonNull TextView tvBasePrice, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flCreate = flCreate;
    this.flInfo = flInfo;
    this.ivIntroduce = ivIntroduce;
    this.llBookbinding = llBookbinding;
    this.llDimens = llDimens;
    this.llFilm = llFilm;
    this.llPager = llPager;
    this.llParent = llParent;
    this.myTitle = myTitle;
    this.tvBasePrice = tvBasePrice;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCraftIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCraftIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches by itself.
    // Attachment happens in the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_craft_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView and run in the order written, so the first missing id in that
   * order is the one reported. For example, if fl_info and tv_hint are both absent, the message
   * names fl_info.
   */
  @NonNull
  public static ActivityCraftIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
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
      ImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_bookbinding;
      View llBookbinding = ViewBindings.findChildViewById(rootView, id);
      if (llBookbinding == null) {
        break missingId;
      }
      // The child is found as a plain View and only then bound as an ItemCraftInfoBinding. If that
      // nested bind throws, none of the ids below are checked.
      ItemCraftInfoBinding binding_llBookbinding = ItemCraftInfoBinding.bind(llBookbinding);

      id = R.id.ll_dimens;
      View llDimens = ViewBindings.findChildViewById(rootView, id);
      if (llDimens == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llDimens = ItemCraftInfoBinding.bind(llDimens);

      id = R.id.ll_film;
      View llFilm = ViewBindings.findChildViewById(rootView, id);
      if (llFilm == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llFilm = ItemCraftInfoBinding.bind(llFilm);

      id = R.id.ll_pager;
      View llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llPager = ItemCraftInfoBinding.bind(llPager);

      // llParent is an ordinary LinearLayout stored as-is, unlike the ll_ rows above it, which are
      // wrapped in nested bindings.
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
      // The title child gets the same two-step treatment: a null check on the raw view, then a
      // nested LayoutMyTitleBinding built from it.
      LayoutMyTitleBinding binding_myTitle = LayoutMyTitleBinding.bind(myTitle);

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

      // Every lookup succeeded. The constructor stores the nested bindings in place of their root
      // views.
      return new ActivityCraftIntroBinding((RelativeLayout) rootView, flCreate, flInfo, ivIntroduce,
          binding_llBookbinding, binding_llDimens, binding_llFilm, binding_llPager, llParent,
          binding_myTitle, tvBasePrice, tvHint);
    }
    // Only reached through a break, so id holds the failed lookup's id, and getResourceName turns
    // it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.sytarel.timeprints:id/tv_hint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
