/*
 * Binds the item_circle_top_list_item layout: a LinearLayout root holding a LinearLayout, ll_all,
 * and a RecyclerView, rl_top. The inflate overloads inflate it detached, optionally attach it,
 * then call bind. bind looks up ll_all, then rl_top, and builds the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemCircleTopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Typed RecyclerView despite the rl prefix, following the lookup type in bind. The binding only
   * holds it, and setting an adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView rlTop;

  private ItemCircleTopListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull RecyclerView rlTop) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params because attach is false. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleTopListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed to be found.
    int id;
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RecyclerView rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      return new ItemCircleTopListItemBinding((LinearLayout) rootView, llAll, rlTop);
    }
    // If ll_all is found and rl_top is not, id is R.id.rl_top here. If ll_all itself is missing,
    // rl_top is never searched and ll_all is reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
