/*
 * Gives typed access to the views of the activity_recharge layout. inflate builds the tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id in a
 * fixed order, wraps each of the four price slots in an ItemRechargeMoneyBinding, and only then
 * calls the private constructor. If any lookup comes back empty, bind throws instead of returning
 * and names the first missing id. The root must be a LinearLayout, because bind casts it to one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityRechargeBinding implements ViewBinding {

  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btComplete;

  @NonNull
  public final CheckBox checkAlipay;

  @NonNull
  public final CheckBox checkWeixin;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final MyTitle mtRecharge;

  @NonNull
  public final RelativeLayout rlAlipay;

  /**
   * rlPrice1 through rlPrice4 hold nested bindings of the same item layout, one for each include
   * under rl_price1 to rl_price4, so each slot's inner views are reached through its own binding.
   */
  @NonNull
  public final ItemRechargeMoneyBinding rlPrice1;

  @NonNull
  public final ItemRechargeMoneyBinding rlPrice2;

  @NonNull
  public final ItemRechargeMoneyBinding rlPrice3;

  @NonNull
  public final ItemRechargeMoneyBinding rlPrice4;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tvMoney;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btComplete, @NonNull CheckBox checkAlipay,
      @NonNull CheckBox checkWeixin, @NonNull ImageView ivAlipay, @NonNull ImageView ivWeixin,
      @NonNull LinearLayout llCharge, @NonNull MyTitle mtRecharge, @NonNull RelativeLayout rlAlipay,
      @NonNull ItemRechargeMoneyBinding rlPrice1, @NonNull ItemRechargeMoneyBinding rlPrice2,
      @NonNull ItemRechargeMoneyBinding rlPrice3, @NonNull ItemRechargeMoneyBinding rlPrice4,
      @NonNull RelativeLayout rlWeixin, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.checkAlipay = checkAlipay;
    this.checkWeixin = checkWeixin;
    this.ivAlipay = ivAlipay;
    this.ivWeixin = ivWeixin;
    this.llCharge = llCharge;
    this.mtRecharge = mtRecharge;
    this.rlAlipay = rlAlipay;
    this.rlPrice1 = rlPrice1;
    this.rlPrice2 = rlPrice2;
    this.rlPrice3 = rlPrice3;
    this.rlPrice4 = rlPrice4;
    this.rlWeixin = rlWeixin;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached; the caller places getRoot wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and attaching happens by hand below,
    // which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first required view that is missing.
    int id;
    // Example: with bt_complete and check_alipay present but check_weixin absent, the third step
    // breaks out with id equal to R.id.check_weixin, and the later lookups never run.
    missingId: {
      id = R.id.bt_complete;
      AppCompatButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      CheckBox checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_weixin;
      CheckBox checkWeixin = ViewBindings.findChildViewById(rootView, id);
      if (checkWeixin == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.mt_recharge;
      MyTitle mtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mtRecharge == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      // Each price slot is first found as a plain View, because only its wrapping binding is
      // stored, not the view itself.
      id = R.id.rl_price1;
      View rlPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice1 == null) {
        break missingId;
      }
      // Called only after the slot view is known to be non-null.
      ItemRechargeMoneyBinding binding_rlPrice1 = ItemRechargeMoneyBinding.bind(rlPrice1);

      id = R.id.rl_price2;
      View rlPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice2 == null) {
        break missingId;
      }
      ItemRechargeMoneyBinding binding_rlPrice2 = ItemRechargeMoneyBinding.bind(rlPrice2);

      id = R.id.rl_price3;
      View rlPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice3 == null) {
        break missingId;
      }
      ItemRechargeMoneyBinding binding_rlPrice3 = ItemRechargeMoneyBinding.bind(rlPrice3);

      id = R.id.rl_price4;
      View rlPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice4 == null) {
        break missingId;
      }
      ItemRechargeMoneyBinding binding_rlPrice4 = ItemRechargeMoneyBinding.bind(rlPrice4);

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed; the root cast throws ClassCastException for
      // any root that is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, btComplete, checkAlipay,
          checkWeixin, ivAlipay, ivWeixin, llCharge, mtRecharge, rlAlipay, binding_rlPrice1,
          binding_rlPrice2, binding_rlPrice3, binding_rlPrice4, rlWeixin, tvMoney);
    }
    // Resolves the int id to its resource name, so the exception message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
