/*
 * Binds the coupon screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_coupon and hands its root to bind; bind can also be called directly on a view
 * that is already inflated. bind finds seven required children by id and passes them, with the
 * root cast to LinearLayout, to the private constructor. Every field is final and is set once
 * there, so a returned binding holds all seven views; if any is missing, bind throws instead of
 * returning.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.slingtablayout.SlidingTabLayout;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts whatever view it receives to LinearLayout only after every
   * child is found, so a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TabLayout tlNotify;

  @NonNull
  public final TextView tvCouponRult;

  @NonNull
  public final TextView tvEditMessage;

  @NonNull
  public final ViewPager vpNotify;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull SlidingTabLayout stl, @NonNull TextView titleName, @NonNull TabLayout tlNotify,
      @NonNull TextView tvCouponRult, @NonNull TextView tvEditMessage,
      @NonNull ViewPager vpNotify) {
    // The constructor is only reached from bind after every null check has passed, so none of
    // these assignments can store null.
    this.rootView = rootView;
    this.backImg = backImg;
    this.stl = stl;
    this.titleName = titleName;
    this.tlNotify = tlNotify;
    this.tvCouponRult = tvCouponRult;
    this.tvEditMessage = tvEditMessage;
    this.vpNotify = vpNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the inflated root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, and the lookups run in the
   * order written. When several ids are absent, the exception names the first one in that order:
   * with back_img present and both stl and title_name missing, it reports stl.
   */
  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.stl;
      SlidingTabLayout stl = ViewBindings.findChildViewById(rootView, id);
      if (stl == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tl_notify;
      TabLayout tlNotify = ViewBindings.findChildViewById(rootView, id);
      if (tlNotify == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rult;
      TextView tvCouponRult = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRult == null) {
        break missingId;
      }

      id = R.id.tv_edit_message;
      TextView tvEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMessage == null) {
        break missingId;
      }

      id = R.id.vp_notify;
      ViewPager vpNotify = ViewBindings.findChildViewById(rootView, id);
      if (vpNotify == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view.
      return new ActivityCouponBinding((LinearLayout) rootView, backImg, stl, titleName, tlNotify,
          tvCouponRult, tvEditMessage, vpNotify);
    }
    // Only reached through a break, so id still holds the id whose lookup returned null, and
    // getResourceName turns it into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, e.g. "Missing required view with ID:
    // com.sytarel.timeprints:id/stl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
