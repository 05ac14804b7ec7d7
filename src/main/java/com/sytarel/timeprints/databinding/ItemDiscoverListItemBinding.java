/*
 * Binds the item_discover_list_item layout, exposing a LinearLayout, a ViewPager and a title
 * TextView under a LinearLayout root. The inflate overloads build the tree, then bind looks each
 * child up by id and stops with an exception at the first one it cannot find. The resulting
 * references stay fixed.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;

public final class ItemDiscoverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  /**
   * This is declared as a ViewPager. A view with id rl_other of another class makes the lookup's
   * implicit cast throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ViewPager rlOther;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscoverListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAll, @NonNull ViewPager rlOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.rlOther = rlOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is inflated unattached. When attachToParent is true it is added to parent below, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_discover_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run ll_all, then rl_other, then tv_title. The first missing one in that order
      // is the one reported.
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rl_other;
      ViewPager rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This needs a LinearLayout root. A different root type throws ClassCastException here after
      // every lookup has succeeded.
      return new ItemDiscoverListItemBinding((LinearLayout) rootView, llAll, rlOther, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
