/*
 * Binds the item_fragment_order layout: a LinearLayout root holding a NoScroolListView, two
 * LinearLayout containers, a RelativeLayout and seven TextViews. inflate creates the tree and bind
 * resolves the eleven child IDs one by one, returning a holder only when every one is present. The
 * holder keeps no state beyond its final view references, so it can be rebuilt at any time by
 * calling bind on the same root, and each call repeats the full search.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.NoScroolListView;

public final class ItemFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderTotalPrice;

  /**
   * Declared with the project's own list class, so bind's lookup requires the view under order_lv
   * to be that class or a subclass.
   */
  @NonNull
  public final NoScroolListView orderLv;

  /**
   * Typed LinearLayout; the lookup for rel_order_total casts to that type, so a different
   * container under that ID would fail at bind time.
   */
  @NonNull
  public final LinearLayout relOrderTotal;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final TextView tvBookTotalPrice;

  @NonNull
  public final TextView tvBookYunfei;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderType;

  private ItemFragmentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderTotalPrice, @NonNull NoScroolListView orderLv,
      @NonNull LinearLayout relOrderTotal, @NonNull RelativeLayout rlPay,
      @NonNull TextView tvBookNum, @NonNull TextView tvBookTotalPrice,
      @NonNull TextView tvBookYunfei, @NonNull TextView tvCancel, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.llOrderTotalPrice = llOrderTotalPrice;
    this.orderLv = orderLv;
    this.relOrderTotal = relOrderTotal;
    this.rlPay = rlPay;
    this.tvBookNum = tvBookNum;
    this.tvBookTotalPrice = tvBookTotalPrice;
    this.tvBookYunfei = tvBookYunfei;
    this.tvCancel = tvCancel;
    this.tvOrder = tvOrder;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row's own root, which bind
    // needs; attaching, when requested, happens separately.
    View root = inflater.inflate(R.layout.item_fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups in declaration order; the first null ends the block with id set to that
    // view's ID, so a missing tv_cancel leaves tv_order, tv_order_code and tv_order_type
    // unchecked.
    missingId: {
      id = R.id.ll_order_total_price;
      LinearLayout llOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.order_lv;
      NoScroolListView orderLv = ViewBindings.findChildViewById(rootView, id);
      if (orderLv == null) {
        break missingId;
      }

      id = R.id.rel_order_total;
      LinearLayout relOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (relOrderTotal == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.tv_book_num;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tv_book_total_price;
      TextView tvBookTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_book_yunfei;
      TextView tvBookYunfei = ViewBindings.findChildViewById(rootView, id);
      if (tvBookYunfei == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share a type, so a
      // swap would compile but bind the wrong views.
      return new ItemFragmentOrderBinding((LinearLayout) rootView, llOrderTotalPrice, orderLv,
          relOrderTotal, rlPay, tvBookNum, tvBookTotalPrice, tvBookYunfei, tvCancel, tvOrder,
          tvOrderCode, tvOrderType);
    }
    // Builds a readable message from the failing ID; the NullPointerException carries it to
    // whichever caller inflated or bound the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
