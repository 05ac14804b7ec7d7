/*
 * Binds the item_discover_image_list_item layout and exposes a CardView, three images, a header
 * RelativeLayout, five text views and a divider-like View beneath a RelativeLayout root. inflate
 * inflates the tree and passes it to bind. bind checks each id in turn and throws on the first
 * absent view, naming its resource. llBase is assigned from the root rather than looked up, so
 * llBase and getRoot return the same RelativeLayout.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemDiscoverImageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivShow;

  /**
   * This is the root itself, stored under a second name; bind never searches for it.
   */
  @NonNull
  public final RelativeLayout llBase;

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
   * This is typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vLine;

  private ItemDiscoverImageListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadRight, @NonNull ImageView ivShow,
      @NonNull RelativeLayout llBase, @NonNull RelativeLayout rlHead, @NonNull TextView tvContent,
      @NonNull TextView tvGroundCommon, @NonNull TextView tvGroundGood, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivHead = ivHead;
    this.ivHeadRight = ivHeadRight;
    this.ivShow = ivShow;
    this.llBase = llBase;
    this.rlHead = rlHead;
    this.tvContent = tvContent;
    this.tvGroundCommon = tvGroundCommon;
    this.tvGroundGood = tvGroundGood;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached lets the inflater derive layout params. The manual
    // addView below does the attaching only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverImageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // cv is the first lookup, so a layout missing every child reports cv.
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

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

      // This has no lookup and no id change. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout llBase = (RelativeLayout) rootView;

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

      // v_line is the last check. Reaching the return below means all eleven looked-up views were
      // found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as llBase.
      return new ItemDiscoverImageListItemBinding((RelativeLayout) rootView, cv, ivHead,
          ivHeadRight, ivShow, llBase, rlHead, tvContent, tvGroundCommon, tvGroundGood, tvName,
          tvTitle, vLine);
    }
    // id holds whichever lookup failed, so the name given is the first missing view in check
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
