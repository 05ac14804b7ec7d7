/*
 * Binds the activity_shopping_cart layout: a RelativeLayout root and fourteen child views exposed
 * as final fields, several of them custom classes from the app's mview package. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up each view by id in a fixed order. When one is missing it throws a
 * NullPointerException naming it; otherwise it hands all views to the private constructor.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.AutofitScrollView;
import com.sytarel.timeprints.mview.MySwipeMenuListView;
import com.sytarel.timeprints.mview.NoScroolListView;
import com.sytarel.timeprints.mview.emptyview.EmptyView;

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox chCheckAll;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final NoScroolListView lvActivity;

  @NonNull
  public final RelativeLayout rlShopping;

  @NonNull
  public final AutofitScrollView scrollView;

  @NonNull
  public final RelativeLayout shoppingCartBackLayout;

  /**
   * Its name mirrors the id shoppping_title that bind looks up for it.
   */
  @NonNull
  public final RelativeLayout shopppingTitle;

  @NonNull
  public final MySwipeMenuListView swipeLv;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as plain View, so any view class under tv_divider is accepted.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPriceTotal;

  private ActivityShoppingCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull CheckBox chCheckAll, @NonNull EmptyView empty, @NonNull LinearLayout llCheckAll,
      @NonNull NoScroolListView lvActivity, @NonNull RelativeLayout rlShopping,
      @NonNull AutofitScrollView scrollView, @NonNull RelativeLayout shoppingCartBackLayout,
      @NonNull RelativeLayout shopppingTitle, @NonNull MySwipeMenuListView swipeLv,
      @NonNull TextView titleName, @NonNull View tvDivider, @NonNull TextView tvOrder,
      @NonNull TextView tvPriceTotal) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chCheckAll = chCheckAll;
    this.empty = empty;
    this.llCheckAll = llCheckAll;
    this.lvActivity = lvActivity;
    this.rlShopping = rlShopping;
    this.scrollView = scrollView;
    this.shoppingCartBackLayout = shoppingCartBackLayout;
    this.shopppingTitle = shopppingTitle;
    this.swipeLv = swipeLv;
    this.titleName = titleName;
    this.tvDivider = tvDivider;
    this.tvOrder = tvOrder;
    this.tvPriceTotal = tvPriceTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the error path after the block can name the view that
      // failed. Only the first missing view in this order is reported.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ch_check_all;
      CheckBox chCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (chCheckAll == null) {
        break missingId;
      }

      id = R.id.empty;
      // findChildViewById returns the first match it meets below rootView, so if several views
      // share this id, only that first one is bound.
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.lv_activity;
      // The generic lookup result is cast to the app's NoScroolListView on assignment. A view of
      // another class under lv_activity throws ClassCastException instead of being treated as
      // missing.
      NoScroolListView lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
        break missingId;
      }

      id = R.id.rl_shopping;
      RelativeLayout rlShopping = ViewBindings.findChildViewById(rootView, id);
      if (rlShopping == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      AutofitScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shopping_cart_back_layout;
      RelativeLayout shoppingCartBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartBackLayout == null) {
        break missingId;
      }

      id = R.id.shoppping_title;
      RelativeLayout shopppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopppingTitle == null) {
        break missingId;
      }

      id = R.id.swipe_lv;
      MySwipeMenuListView swipeLv = ViewBindings.findChildViewById(rootView, id);
      if (swipeLv == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new ActivityShoppingCartBinding((RelativeLayout) rootView, backBtn, chCheckAll, empty,
          llCheckAll, lvActivity, rlShopping, scrollView, shoppingCartBackLayout, shopppingTitle,
          swipeLv, titleName, tvDivider, tvOrder, tvPriceTotal);
    }
    // For example, if everything through swipe_lv is found but title_name is absent, id holds
    // R.id.title_name here, and the message ends with its resource name in the form
    // package:id/title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
