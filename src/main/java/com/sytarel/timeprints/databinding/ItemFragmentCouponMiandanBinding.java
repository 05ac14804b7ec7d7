/*
 * Binds the item_fragment_coupon_miandan layout to typed fields: inflate creates the view tree and
 * hands its root to bind, which looks up the four required TextViews by ID and builds an immutable
 * holder. The root RelativeLayout is exposed twice, through getRoot and as llFragmentCoupon.
 * Callers that already hold an inflated row can call bind directly, and a missing view aborts with
 * an exception naming its ID.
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

public final class ItemFragmentCouponMiandanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than searching for it.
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

  private ItemFragmentCouponMiandanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llFragmentCoupon, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponStatus, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvCouponValidity) {
    this.rootView = rootView;
    this.llFragmentCoupon = llFragmentCoupon;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValidity = tvCouponValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentCouponMiandanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCouponMiandanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type without adding the view; the addView below does the adding, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_coupon_miandan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCouponMiandanBinding bind(@NonNull View rootView) {
    RelativeLayout llFragmentCoupon = (RelativeLayout) rootView;

    int id;
    // Each step stores the ID before searching, so a break leaves id naming the first absent view;
    // if tv_coupon_status is missing, tv_coupon_title and tv_coupon_validity are never searched.
    missingId: {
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

      return new ItemFragmentCouponMiandanBinding((RelativeLayout) rootView, llFragmentCoupon,
          tvCouponMoney, tvCouponStatus, tvCouponTitle, tvCouponValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
