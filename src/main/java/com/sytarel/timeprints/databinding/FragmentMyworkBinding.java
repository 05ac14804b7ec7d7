/*
 * Binds the fragment_mywork layout, whose root is a RelativeLayout holding an EmptyView, a
 * MultiColumnListView and a SwipeRefreshLayout. inflate builds the layout and hands the root to
 * bind, or callers pass an existing root straight to bind. bind checks the three children in order
 * and throws on the first absent one. A returned instance therefore has all three fields set.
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
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;

public final class FragmentMyworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final MultiColumnListView lvFragmentOrder;

  @NonNull
  public final SwipeRefreshLayout srlFragmentOrder;

  private FragmentMyworkBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView empty,
      @NonNull MultiColumnListView lvFragmentOrder,
      @NonNull SwipeRefreshLayout srlFragmentOrder) {
    this.rootView = rootView;
    this.empty = empty;
    this.lvFragmentOrder = lvFragmentOrder;
    this.srlFragmentOrder = srlFragmentOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. The addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mywork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyworkBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the block can name the missing view.
    int id;
    missingId: {
      // Example: if empty resolves but lv_fragment_order does not, the break skips the
      // srl_fragment_order lookup, and the message names lv_fragment_order.
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lv_fragment_order;
      MultiColumnListView lvFragmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentOrder == null) {
        break missingId;
      }

      id = R.id.srl_fragment_order;
      SwipeRefreshLayout srlFragmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (srlFragmentOrder == null) {
        break missingId;
      }

      // Unlike the other layouts, this root is cast to RelativeLayout. A LinearLayout root would
      // fail here with a ClassCastException.
      return new FragmentMyworkBinding((RelativeLayout) rootView, empty, lvFragmentOrder,
          srlFragmentOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
