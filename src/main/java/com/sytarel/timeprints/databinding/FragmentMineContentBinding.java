/*
 * Collects the views of the fragment_mine_content layout behind one object: two images, a
 * LinearLayout, an MHorizontalScrollView, a BGABadgeRelativeLayout and nine RelativeLayout rows.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. Code
 * holding an existing root can call bind directly. bind looks up each of the fourteen children in
 * a fixed order. Only when all are present does it call the private constructor, so every public
 * field is non-null once an instance exists. The object keeps only final references.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MHorizontalScrollView;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;

public final class FragmentMineContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAllOrder;

  @NonNull
  public final ImageView imgShopping;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final MHorizontalScrollView mHorizontal;

  @NonNull
  public final BGABadgeRelativeLayout rlBadgeShopping;

  @NonNull
  public final RelativeLayout rlFragmentMineCart;

  @NonNull
  public final RelativeLayout rlFragmentMineExchange;

  @NonNull
  public final RelativeLayout rlFragmentMineInvite;

  @NonNull
  public final RelativeLayout rlFragmentMineMymate;

  @NonNull
  public final RelativeLayout rlFragmentMineMyorder;

  @NonNull
  public final RelativeLayout rlFragmentMineMyphoto;

  @NonNull
  public final RelativeLayout rlFragmentMineMywallet;

  @NonNull
  public final RelativeLayout rlFragmentMineSettings;

  @NonNull
  public final RelativeLayout rlFragmentMineVoucher;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the order
   * in which bind passes the views.
   */
  private FragmentMineContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAllOrder,
      @NonNull ImageView imgShopping, @NonNull LinearLayout ll1,
      @NonNull MHorizontalScrollView mHorizontal,
      @NonNull BGABadgeRelativeLayout rlBadgeShopping,
      @NonNull RelativeLayout rlFragmentMineCart,
      @NonNull RelativeLayout rlFragmentMineExchange,
      @NonNull RelativeLayout rlFragmentMineInvite,
      @NonNull RelativeLayout rlFragmentMineMymate,
      @NonNull RelativeLayout rlFragmentMineMyorder,
      @NonNull RelativeLayout rlFragmentMineMyphoto,
      @NonNull RelativeLayout rlFragmentMineMywallet,
      @NonNull RelativeLayout rlFragmentMineSettings,
      @NonNull RelativeLayout rlFragmentMineVoucher) {
    this.rootView = rootView;
    this.imgAllOrder = imgAllOrder;
    this.imgShopping = imgShopping;
    this.ll1 = ll1;
    this.mHorizontal = mHorizontal;
    this.rlBadgeShopping = rlBadgeShopping;
    this.rlFragmentMineCart = rlFragmentMineCart;
    this.rlFragmentMineExchange = rlFragmentMineExchange;
    this.rlFragmentMineInvite = rlFragmentMineInvite;
    this.rlFragmentMineMymate = rlFragmentMineMymate;
    this.rlFragmentMineMyorder = rlFragmentMineMyorder;
    this.rlFragmentMineMyphoto = rlFragmentMineMyphoto;
    this.rlFragmentMineMywallet = rlFragmentMineMywallet;
    this.rlFragmentMineSettings = rlFragmentMineSettings;
    this.rlFragmentMineVoucher = rlFragmentMineVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root's layout params. The view is not attached
    // until the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineContentBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. After a break out of missingId, it is the first ID in
    // this sequence that had no matching view beneath the root.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if img_all_order and
      // img_shopping resolve but ll1 does not, the remaining eleven lookups never run.
      id = R.id.img_all_order;
      ImageView imgAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgAllOrder == null) {
        break missingId;
      }

      id = R.id.img_shopping;
      ImageView imgShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgShopping == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.m_horizontal;
      MHorizontalScrollView mHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_badge_shopping;
      // The generic return type is inferred from the variable. A view with this ID that is not a
      // BGABadgeRelativeLayout throws a ClassCastException here instead of breaking to the
      // missing-view error.
      BGABadgeRelativeLayout rlBadgeShopping = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeShopping == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_cart;
      RelativeLayout rlFragmentMineCart = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineCart == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_exchange;
      RelativeLayout rlFragmentMineExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineExchange == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_invite;
      RelativeLayout rlFragmentMineInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineInvite == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_mymate;
      RelativeLayout rlFragmentMineMymate = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineMymate == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_myorder;
      RelativeLayout rlFragmentMineMyorder = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineMyorder == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_myphoto;
      RelativeLayout rlFragmentMineMyphoto = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineMyphoto == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_mywallet;
      RelativeLayout rlFragmentMineMywallet = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineMywallet == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_settings;
      RelativeLayout rlFragmentMineSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineSettings == null) {
        break missingId;
      }

      id = R.id.rl_fragment_mine_voucher;
      RelativeLayout rlFragmentMineVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentMineVoucher == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new FragmentMineContentBinding((LinearLayout) rootView, imgAllOrder, imgShopping, ll1,
          mHorizontal, rlBadgeShopping, rlFragmentMineCart, rlFragmentMineExchange,
          rlFragmentMineInvite, rlFragmentMineMymate, rlFragmentMineMyorder, rlFragmentMineMyphoto,
          rlFragmentMineMywallet, rlFragmentMineSettings, rlFragmentMineVoucher);
    }
    // Converts the failing numeric ID into its resource name for the message. Resources throws its
    // own NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
