/*
 * Binds the fragment_mine_header layout: profile images, three LinearLayout counters with their
 * TextViews, two RelativeLayout header areas and the ID and name labels. inflate builds the layout
 * and passes the root to bind, or a caller passes an inflated root straight to bind. bind resolves
 * the fourteen children in a fixed order and either returns an object with all of them set or
 * throws naming the first absent ID. The instance holds only final references.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class FragmentMineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView ivHeadSmall;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final LinearLayout llFragmentMineCollections;

  @NonNull
  public final LinearLayout llFragmentMineFans;

  @NonNull
  public final LinearLayout llFragmentMineFollow;

  @NonNull
  public final ImageView mineHeadImg;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeadTitle;

  @NonNull
  public final TextView tvFragmentMineCollections;

  @NonNull
  public final TextView tvFragmentMineFans;

  @NonNull
  public final TextView tvFragmentMineFollows;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this private constructor, passing views in the same order as the parameters.
   * Swapping two same-typed arguments, such as two TextViews, would compile but bind the wrong
   * fields.
   */
  private FragmentMineHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrowRight,
      @NonNull ImageView ivHeadSmall, @NonNull ImageView ivUserType,
      @NonNull LinearLayout llFragmentMineCollections, @NonNull LinearLayout llFragmentMineFans,
      @NonNull LinearLayout llFragmentMineFollow, @NonNull ImageView mineHeadImg,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlHeadTitle,
      @NonNull TextView tvFragmentMineCollections, @NonNull TextView tvFragmentMineFans,
      @NonNull TextView tvFragmentMineFollows, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.ivHeadSmall = ivHeadSmall;
    this.ivUserType = ivUserType;
    this.llFragmentMineCollections = llFragmentMineCollections;
    this.llFragmentMineFans = llFragmentMineFans;
    this.llFragmentMineFollow = llFragmentMineFollow;
    this.mineHeadImg = mineHeadImg;
    this.rlHead = rlHead;
    this.rlHeadTitle = rlHeadTitle;
    this.tvFragmentMineCollections = tvFragmentMineCollections;
    this.tvFragmentMineFans = tvFragmentMineFans;
    this.tvFragmentMineFollows = tvFragmentMineFollows;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches. Attaching is left to the
    // addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineHeaderBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being looked up. A break leaves the block with id
    // pointing at the missing view, and the code after the block reports it.
    int id;
    missingId: {
      // findChildViewById looks only below rootView. A child of the wrong class throws a
      // ClassCastException at assignment rather than reaching the missing-ID path.
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_head_small;
      ImageView ivHeadSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSmall == null) {
        break missingId;
      }

      id = R.id.iv_user_type;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.ll_fragment_mine_collections;
      LinearLayout llFragmentMineCollections = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentMineCollections == null) {
        break missingId;
      }

      id = R.id.ll_fragment_mine_fans;
      LinearLayout llFragmentMineFans = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentMineFans == null) {
        break missingId;
      }

      id = R.id.ll_fragment_mine_follow;
      LinearLayout llFragmentMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentMineFollow == null) {
        break missingId;
      }

      id = R.id.mine_head_img;
      ImageView mineHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // Example: if rl_head resolves but rl_head_title does not, control leaves here, and the five
      // TextView lookups after it are skipped.
      id = R.id.rl_head_title;
      RelativeLayout rlHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_collections;
      TextView tvFragmentMineCollections = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineCollections == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_fans;
      TextView tvFragmentMineFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineFans == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_follows;
      TextView tvFragmentMineFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineFollows == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root must be a LinearLayout for
      // the cast to succeed.
      return new FragmentMineHeaderBinding((LinearLayout) rootView, imgArrowRight, ivHeadSmall,
          ivUserType, llFragmentMineCollections, llFragmentMineFans, llFragmentMineFollow,
          mineHeadImg, rlHead, rlHeadTitle, tvFragmentMineCollections, tvFragmentMineFans,
          tvFragmentMineFollows, tvId, tvName);
    }
    // getResourceName yields the package:type/entry name of the failing ID. The message then reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
