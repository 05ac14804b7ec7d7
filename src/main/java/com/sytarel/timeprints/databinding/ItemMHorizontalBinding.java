/*
 * Binds item_m_horizontal, a RelativeLayout root with an ImageView, a BGABadgeRelativeLayout and a
 * TextView. Each inflate path ends in bind, which finds the three ids in a fixed order and builds
 * the binding only after all are found. The binding only holds references and adds no listeners or
 * state of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;

public final class ItemMHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final BGABadgeRelativeLayout rlBadge;

  @NonNull
  public final TextView tvItemName;

  private ItemMHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItem,
      @NonNull BGABadgeRelativeLayout rlBadge, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.rlBadge = rlBadge;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_m_horizontal, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMHorizontalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The variable is typed as BGABadgeRelativeLayout, so a view with this id of another class
      // fails with a ClassCastException at the assignment, not with a null.
      id = R.id.rl_badge;
      BGABadgeRelativeLayout rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast needs the bound view to be a RelativeLayout.
      return new ItemMHorizontalBinding((RelativeLayout) rootView, imgItem, rlBadge, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
