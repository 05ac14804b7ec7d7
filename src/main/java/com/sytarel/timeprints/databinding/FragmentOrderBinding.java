/*
 * Holds typed references to the order fragment's views: a RelativeLayout root with an EmptyView, a
 * MyRecycleView and a SwipeRefreshLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by ID and either returns a binding with all three set or
 * throws, naming the first ID it could not find.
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final MyRecycleView lvFragmentOrder;

  @NonNull
  public final SwipeRefreshLayout srlFragmentOrder;

  /**
   * Only bind calls this, after it has checked every view for null, so no field of a built binding
   * is ever null.
   */
  private FragmentOrderBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView empty,
      @NonNull MyRecycleView lvFragmentOrder, @NonNull SwipeRefreshLayout srlFragmentOrder) {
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
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root, which bind needs. A non-null
    // parent only shapes that root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to that view. If empty and
    // lv_fragment_order resolve but srl_fragment_order does not, id is R.id.srl_fragment_order at
    // the throw.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lv_fragment_order;
      MyRecycleView lvFragmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentOrder == null) {
        break missingId;
      }

      id = R.id.srl_fragment_order;
      SwipeRefreshLayout srlFragmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (srlFragmentOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOrderBinding((RelativeLayout) rootView, empty, lvFragmentOrder,
          srlFragmentOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
