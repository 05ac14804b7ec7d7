/*
 * Binds the activity_ensure_order layout, a RelativeLayout root with thirty-four required
 * children: six ImageViews, nine RelativeLayouts, one ListView and eighteen TextViews. inflate
 * creates the tree and passes it to bind; bind can also be called on an existing tree. bind looks
 * up each child by id inside a labeled block, leaving at the first null and throwing an exception
 * that names that id, so construction happens only when all thirty-four were found. The fields are
 * final and public, and the views they hold are the ones inside the tree that getRoot returns.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityEnsureOrderBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * back_btn and back_layout are ids the edit-text binding uses too; each binding resolves them
   * only inside its own root, so the two screens never share these view objects.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout ensureOrderCommit;

  @NonNull
  public final RelativeLayout ensureOrderTitle;

  @NonNull
  public final ImageView imgAddrArrowRight;

  @NonNull
  public final ImageView imgCouponArrowRight;

  @NonNull
  public final ImageView imgDingwei;

  @NonNull
  public final ImageView logisticsArrowRight;

  @NonNull
  public final TextView logisticsName;

  @NonNull
  public final RelativeLayout logisticsSelect;

  /**
   * The only ListView here; its field type fixes the class the order_lv lookup must yield, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListView orderLv;

  @NonNull
  public final ImageView payArrowRight;

  @NonNull
  public final TextView payName;

  @NonNull
  public final RelativeLayout paySelect;

  @NonNull
  public final RelativeLayout relAddr;

  @NonNull
  public final RelativeLayout relAddrDetail;

  @NonNull
  public final RelativeLayout relYouhui;

  @NonNull
  public final RelativeLayout relYouhuiAmmount;

  /**
   * The eighteen TextView fields from here on are filled from eighteen consecutive TextView
   * arguments, so their order in the constructor call is all that keeps each field on its own
   * view.
   */
  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvAddrChoose;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDatePre;

  @NonNull
  public final TextView tvHuodongName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceReal;

  @NonNull
  public final TextView tvTit;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserAddr;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvYouHuiPrice;

  @NonNull
  public final TextView yunfei;

  /**
   * Private and called only by bind, so every instance has passed all thirty-four null checks;
   * with thirty-five positional arguments, a reordering among same-typed ones would compile yet
   * bind fields to the wrong views.
   */
  private ActivityEnsureOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout ensureOrderCommit,
      @NonNull RelativeLayout ensureOrderTitle, @NonNull ImageView imgAddrArrowRight,
      @NonNull ImageView imgCouponArrowRight, @NonNull ImageView imgDingwei,
      @NonNull ImageView logisticsArrowRight, @NonNull TextView logisticsName,
      @NonNull RelativeLayout logisticsSelect, @NonNull ListView orderLv,
      @NonNull ImageView payArrowRight, @NonNull TextView payName, @NonNull RelativeLayout paySelect,
      @NonNull RelativeLayout relAddr, @NonNull RelativeLayout relAddrDetail,
      @NonNull RelativeLayout relYouhui, @NonNull RelativeLayout relYouhuiAmmount,
      @NonNull TextView titleName, @NonNull TextView tvAddrChoose, @NonNull TextView tvCoupon,
      @NonNull TextView tvDatePre, @NonNull TextView tvHuodongName, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvPrice, @NonNull TextView tvPriceReal,
      @NonNull TextView tvTit, @NonNull TextView tvTotalPrice, @NonNull TextView tvUserAddr,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull TextView tvYouHuiPrice,
      @NonNull TextView yunfei) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.ensureOrderCommit = ensureOrderCommit;
    this.ensureOrderTitle = ensureOrderTitle;
    this.imgAddrArrowRight = imgAddrArrowRight;
    this.imgCouponArrowRight = imgCouponArrowRight;
    this.imgDingwei = imgDingwei;
    this.logisticsArrowRight = logisticsArrowRight;
    this.logisticsName = logisticsName;
    this.logisticsSelect = logisticsSelect;
    this.orderLv = orderLv;
    this.payArrowRight = payArrowRight;
    this.payName = payName;
    this.paySelect = paySelect;
    this.relAddr = relAddr;
    this.relAddrDetail = relAddrDetail;
    this.relYouhui = relYouhui;
    this.relYouhuiAmmount = relYouhuiAmmount;
    this.titleName = titleName;
    this.tvAddrChoose = tvAddrChoose;
    this.tvCoupon = tvCoupon;
    this.tvDatePre = tvDatePre;
    this.tvHuodongName = tvHuodongName;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvPriceReal = tvPriceReal;
    this.tvTit = tvTit;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserAddr = tvUserAddr;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvYouHuiPrice = tvYouHuiPrice;
    this.yunfei = yunfei;
  }

  /**
   * Returns the root that bind received, cast to RelativeLayout; for an inflate-built binding it
   * is the view inflated from activity_ensure_order, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the result must be added
   * to a container by the caller.
   */
  @NonNull
  public static ActivityEnsureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnsureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than the parent;
    // the parent, if given, only supplies LayoutParams, and addView then attaches by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ensure_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirty-four lookups run in alphabetical id order from back_btn to yunfei, so with pay_name
   * and tv_tit both absent the message names pay_name; an absent view found late still costs every
   * earlier lookup first.
   */
  @NonNull
  public static ActivityEnsureOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ensure_order_commit;
      RelativeLayout ensureOrderCommit = ViewBindings.findChildViewById(rootView, id);
      if (ensureOrderCommit == null) {
        break missingId;
      }

      id = R.id.ensure_order_title;
      RelativeLayout ensureOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ensureOrderTitle == null) {
        break missingId;
      }

      id = R.id.img_addr_arrow_right;
      ImageView imgAddrArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAddrArrowRight == null) {
        break missingId;
      }

      id = R.id.img_coupon_arrow_right;
      ImageView imgCouponArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponArrowRight == null) {
        break missingId;
      }

      id = R.id.img_dingwei;
      ImageView imgDingwei = ViewBindings.findChildViewById(rootView, id);
      if (imgDingwei == null) {
        break missingId;
      }

      id = R.id.logistics_arrow_right;
      ImageView logisticsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (logisticsArrowRight == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      TextView logisticsName = ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      id = R.id.logistics_select;
      RelativeLayout logisticsSelect = ViewBindings.findChildViewById(rootView, id);
      if (logisticsSelect == null) {
        break missingId;
      }

      // The generic lookup casts to ListView at this assignment, so a view with this id of another
      // class fails here with ClassCastException instead of the missing-view exception.
      id = R.id.order_lv;
      ListView orderLv = ViewBindings.findChildViewById(rootView, id);
      if (orderLv == null) {
        break missingId;
      }

      id = R.id.pay_arrow_right;
      ImageView payArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (payArrowRight == null) {
        break missingId;
      }

      id = R.id.pay_name;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.pay_select;
      RelativeLayout paySelect = ViewBindings.findChildViewById(rootView, id);
      if (paySelect == null) {
        break missingId;
      }

      id = R.id.rel_addr;
      RelativeLayout relAddr = ViewBindings.findChildViewById(rootView, id);
      if (relAddr == null) {
        break missingId;
      }

      id = R.id.rel_addr_detail;
      RelativeLayout relAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (relAddrDetail == null) {
        break missingId;
      }

      id = R.id.rel_youhui;
      RelativeLayout relYouhui = ViewBindings.findChildViewById(rootView, id);
      if (relYouhui == null) {
        break missingId;
      }

      id = R.id.rel_youhui_ammount;
      RelativeLayout relYouhuiAmmount = ViewBindings.findChildViewById(rootView, id);
      if (relYouhuiAmmount == null) {
        break missingId;
      }

      // R.id.title_name is also the id the emergency binding looks up; the search stays within
      // this root, so only this layout's view matches.
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_addr_choose;
      TextView tvAddrChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrChoose == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_date_pre;
      TextView tvDatePre = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePre == null) {
        break missingId;
      }

      id = R.id.tv_huodong_name;
      TextView tvHuodongName = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_real;
      TextView tvPriceReal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReal == null) {
        break missingId;
      }

      id = R.id.tv_tit;
      TextView tvTit = ViewBindings.findChildViewById(rootView, id);
      if (tvTit == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_addr;
      TextView tvUserAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddr == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_you_hui_price;
      TextView tvYouHuiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHuiPrice == null) {
        break missingId;
      }

      // The last check: if only yunfei is absent, all thirty-three earlier lookups succeed and
      // their results are dropped when the block is left.
      id = R.id.yunfei;
      TextView yunfei = ViewBindings.findChildViewById(rootView, id);
      if (yunfei == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; the root cast runs only
      // now, so a root that is not a RelativeLayout fails only after every child was found.
      return new ActivityEnsureOrderBinding((RelativeLayout) rootView, backBtn, backLayout,
          ensureOrderCommit, ensureOrderTitle, imgAddrArrowRight, imgCouponArrowRight, imgDingwei,
          logisticsArrowRight, logisticsName, logisticsSelect, orderLv, payArrowRight, payName,
          paySelect, relAddr, relAddrDetail, relYouhui, relYouhuiAmmount, titleName, tvAddrChoose,
          tvCoupon, tvDatePre, tvHuodongName, tvName, tvOrder, tvPrice, tvPriceReal, tvTit,
          tvTotalPrice, tvUserAddr, tvUserName, tvUserPhone, tvYouHuiPrice, yunfei);
    }
    // Only reachable by a break, with id still holding the failing lookup's constant;
    // getResourceName turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result true on every return;
    // callers see a NullPointerException whose message holds the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
