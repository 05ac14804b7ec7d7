/*
 * Gives typed access to the views of the item_discover_all layout: three images, a header
 * RelativeLayout, and five text views under a LinearLayout root. The inflate overloads create the
 * tree, and bind resolves each child by id in a fixed order, throwing a NullPointerException that
 * names the first id it cannot find. llContent is not a separate child; it is the root itself, so
 * it and getRoot refer to one object.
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

public final class ItemDiscoverAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivShow;

  /**
   * bind fills this from the root, not from an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroundCommon;

  @NonNull
  public final TextView tvGroundGood;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemDiscoverAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadRight, @NonNull ImageView ivShow, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvContent, @NonNull TextView tvGroundCommon,
      @NonNull TextView tvGroundGood, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadRight = ivHeadRight;
    this.ivShow = ivShow;
    this.llContent = llContent;
    this.rlHead = rlHead;
    this.tvContent = tvContent;
    this.tvGroundCommon = tvGroundCommon;
    this.tvGroundGood = tvGroundGood;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverAllBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the result has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added by hand below. This requires a non-null
    // parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_discover_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a failed check leaves the matching id for the message after
      // the block. For example, if iv_show is missing, the message names iv_show even though
      // iv_head and iv_head_right were found.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      // Here id is not updated. A root of another type throws ClassCastException at this line
      // rather than the missing-view exception.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ground_common;
      TextView tvGroundCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundCommon == null) {
        break missingId;
      }

      id = R.id.tv_ground_good;
      TextView tvGroundGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundGood == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already
      // stored in llContent.
      return new ItemDiscoverAllBinding((LinearLayout) rootView, ivHead, ivHeadRight, ivShow,
          llContent, rlHead, tvContent, tvGroundCommon, tvGroundGood, tvName, tvTitle);
    }
    // This runs only when a break left the block. A successful bind returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
