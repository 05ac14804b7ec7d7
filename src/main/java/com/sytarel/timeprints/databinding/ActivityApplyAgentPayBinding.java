/*
 * Holds typed references to the views of the activity_apply_agent_pay layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up all thirteen required children by ID in a fixed order and
 * creates the instance only when every one is found. Otherwise it throws, naming the first ID that
 * was missing. The fields are final, and getRoot returns the LinearLayout at the top of the tree.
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

public final class ActivityApplyAgentPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btComplete;

  @NonNull
  public final CheckBox checkAlipay;

  @NonNull
  public final CheckBox checkBalance;

  @NonNull
  public final CheckBox checkWeixin;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final MyTitle myTitle;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so bind is the only way to create an instance. Every field has therefore passed
   * bind's non-null checks.
   */
  private ActivityApplyAgentPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btComplete, @NonNull CheckBox checkAlipay,
      @NonNull CheckBox checkBalance, @NonNull CheckBox checkWeixin, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivBalance, @NonNull ImageView ivWeixin, @NonNull MyTitle myTitle,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlWeixin, @NonNull TextView textView2, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.checkAlipay = checkAlipay;
    this.checkBalance = checkBalance;
    this.checkWeixin = checkWeixin;
    this.ivAlipay = ivAlipay;
    this.ivBalance = ivBalance;
    this.ivWeixin = ivWeixin;
    this.myTitle = myTitle;
    this.rlAlipay = rlAlipay;
    this.rlBalance = rlBalance;
    this.rlWeixin = rlWeixin;
    this.textView2 = textView2;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAgentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAgentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is still used to build layout params for
    // the root. Attaching is done separately below because inflate returns the parent, not the
    // layout's root, when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_apply_agent_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAgentPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup just
    // failed.
    int id;
    // Any missing view breaks out of this block to the throw below. Reaching the return inside the
    // block is the only success path.
    missingId: {
      // Example: if bt_complete is found but check_alipay is not, id is R.id.check_alipay at the
      // break, so that name is reported and the later lookups never run.
      id = R.id.bt_complete;
      // findChildViewById is generic, so the result is cast to the declared variable type. A view
      // of another class under this ID fails with ClassCastException, not with the missing-view
      // error.
      AppCompatButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      CheckBox checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_balance;
      CheckBox checkBalance = ViewBindings.findChildViewById(rootView, id);
      if (checkBalance == null) {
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

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.my_title;
      MyTitle myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. Calling bind with a root of another type
      // throws ClassCastException.
      return new ActivityApplyAgentPayBinding((LinearLayout) rootView, btComplete, checkAlipay,
          checkBalance, checkWeixin, ivAlipay, ivBalance, ivWeixin, myTitle, rlAlipay, rlBalance,
          rlWeixin, textView2, tvMoney);
    }
    // Turns the int ID into its full resource name for a readable message.
    // Resources.getResourceName throws NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
