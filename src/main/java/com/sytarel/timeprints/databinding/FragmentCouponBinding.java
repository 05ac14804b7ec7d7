/*
 * Binds the fragment_coupon layout, whose RelativeLayout root holds a MyTitle, an EmptyView, a
 * MyRecycleView and a SwipeRefreshLayout. inflate creates the tree and defers to bind. bind looks
 * up the four views by id in a fixed order and passes them to the private constructor. If any is
 * absent, bind throws a NullPointerException carrying the missing id's resource name instead of
 * returning a partial binding.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTitle couponMtNotify;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final MyRecycleView lvFragmentUser;

  @NonNull
  public final SwipeRefreshLayout srlFragmentUser;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null.
   */
  private FragmentCouponBinding(@NonNull RelativeLayout rootView, @NonNull MyTitle couponMtNotify,
      @NonNull EmptyView empty, @NonNull MyRecycleView lvFragmentUser,
      @NonNull SwipeRefreshLayout srlFragmentUser) {
    this.rootView = rootView;
    this.couponMtNotify = couponMtNotify;
    this.empty = empty;
    this.lvFragmentUser = lvFragmentUser;
    this.srlFragmentUser = srlFragmentUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no layout params from a container and no attachment.
   */
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root, which bind expects.
    // Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always names the view being searched, so after a break it is the first absent one. For
    // example, if only srl_fragment_user is missing, the first three lookups pass and the message
    // names srl_fragment_user.
    missingId: {
      id = R.id.coupon_mt_notify;
      MyTitle couponMtNotify = ViewBindings.findChildViewById(rootView, id);
      if (couponMtNotify == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lv_fragment_user;
      MyRecycleView lvFragmentUser = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentUser == null) {
        break missingId;
      }

      id = R.id.srl_fragment_user;
      SwipeRefreshLayout srlFragmentUser = ViewBindings.findChildViewById(rootView, id);
      if (srlFragmentUser == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentCouponBinding((RelativeLayout) rootView, couponMtNotify, empty,
          lvFragmentUser, srlFragmentUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
