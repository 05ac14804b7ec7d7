/*
 * Binds the item_fragment_coupon_manjian layout: five text views beneath a RelativeLayout root.
 * inflate builds the tree and delegates to bind, which looks up the text views in order and throws
 * a NullPointerException that names the first id it cannot find. llFragmentCoupon is the root
 * itself rather than a looked-up child, so it and getRoot return the same object.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemFragmentCouponManjianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this from the root without a lookup, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final RelativeLayout llFragmentCoupon;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponValidity;

  @NonNull
  public final TextView tvSymbol;

  private ItemFragmentCouponManjianBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llFragmentCoupon, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponStatus, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvCouponValidity, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.llFragmentCoupon = llFragmentCoupon;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValidity = tvCouponValidity;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentCouponManjianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCouponManjianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_coupon_manjian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCouponManjianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This runs before any lookup. A root of the wrong type fails here as ClassCastException and
      // never reaches the message after the block.
      RelativeLayout llFragmentCoupon = (RelativeLayout) rootView;

      // From here each id is set just before its lookup. If tv_coupon_money is absent, the message
      // names it even when the later views exist.
      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_status;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_validity;
      TextView tvCouponValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidity == null) {
        break missingId;
      }

      // tv_symbol is the last check. Reaching the return means all five text views were found.
      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in
      // llFragmentCoupon.
      return new ItemFragmentCouponManjianBinding((RelativeLayout) rootView, llFragmentCoupon,
          tvCouponMoney, tvCouponStatus, tvCouponTitle, tvCouponValidity, tvSymbol);
    }
    // This is reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
