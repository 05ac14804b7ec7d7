/*
 * Binds the item_home_other_list_item layout, a CardView root with two ImageViews, a LinearLayout
 * and two TextViews. The inflate overloads inflate the layout and funnel into bind, which resolves
 * the five IDs in order and builds the holder only when all exist, otherwise throwing with the
 * first missing ID. The fields are final references into the tree passed to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemHomeOtherListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llIntroduc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeOtherListItemBinding(@NonNull CardView rootView, @NonNull ImageView detail,
      @NonNull ImageView ivShow, @NonNull LinearLayout llIntroduc, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detail = detail;
    this.ivShow = ivShow;
    this.llIntroduc = llIntroduc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOtherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent layout params; the caller attaches getRoot wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOtherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params while returning the card
    // itself, the only root type bind accepts.
    View root = inflater.inflate(R.layout.item_home_other_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOtherListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if detail and tv_title are both absent, the message
    // names detail, since the block exits on the first null.
    missingId: {
      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_introduc;
      LinearLayout llIntroduc = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast is not checked until here, so a layout with a different root type passes
      // all lookups and fails at this line.
      return new ItemHomeOtherListItemBinding((CardView) rootView, detail, ivShow, llIntroduc,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
