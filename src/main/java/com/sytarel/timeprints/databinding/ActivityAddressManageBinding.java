/*
 * Provides typed references to the activity_address_manage layout: a SwipeRefreshLayout, a
 * MyTitle, a ListView, an EmptyView and a TextView under a RelativeLayout root. Inflation leads
 * into bind, which finds the five views by id in order and builds the binding only if all of them
 * are present. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityAddressManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from androidx SwipeRefreshLayout; like every field, it is final and non-null once bind
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout addressManageRefresh;

  @NonNull
  public final MyTitle addressTitle;

  @NonNull
  public final ListView addresslist;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView tvAdd;

  private ActivityAddressManageBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout addressManageRefresh, @NonNull MyTitle addressTitle,
      @NonNull ListView addresslist, @NonNull EmptyView empty, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.addressManageRefresh = addressManageRefresh;
    this.addressTitle = addressTitle;
    this.addresslist = addresslist;
    this.empty = empty;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can derive layout params, but attaching is done by the
    // addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.address_manage_refresh;
      SwipeRefreshLayout addressManageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addressManageRefresh == null) {
        break missingId;
      }

      id = R.id.address_title;
      MyTitle addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addresslist;
      ListView addresslist = ViewBindings.findChildViewById(rootView, id);
      if (addresslist == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ActivityAddressManageBinding((RelativeLayout) rootView, addressManageRefresh,
          addressTitle, addresslist, empty, tvAdd);
    }
    // For a layout without empty, the first three lookups succeed and the message names the empty
    // id, not the later tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
