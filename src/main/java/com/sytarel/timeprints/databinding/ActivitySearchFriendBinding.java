/*
 * Holds typed references to the LinearLayout root of the activity_search_friend layout and to
 * eight views inside it, so callers read fields instead of repeating id lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds each view by id and builds
 * the instance through the private constructor, and it can also wrap a tree inflated elsewhere.
 * Every field is final and set once, so a binding keeps referring to the tree it was built from.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final SwipeRefreshLayout swipeFriend;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vLine;

  private ActivitySearchFriendBinding(@NonNull LinearLayout rootView, @NonNull EmptyView empty,
      @NonNull EditText etSearch, @NonNull ImageView imgClear, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relSearch, @NonNull SwipeRefreshLayout swipeFriend,
      @NonNull TextView tvCancel, @NonNull View vLine) {
    this.rootView = rootView;
    this.empty = empty;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.recyclerview = recyclerview;
    this.relSearch = relSearch;
    this.swipeFriend = swipeFriend;
    this.tvCancel = tvCancel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent only supplies layout params, and attaching
    // happens below with addView, so bind receives the layout's own root rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup returns null and the block is
      // left, id still names the view that failed. Lookups run in this order, and only the first
      // missing view is reported.
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.swipe_friend;
      SwipeRefreshLayout swipeFriend = ViewBindings.findChildViewById(rootView, id);
      if (swipeFriend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySearchFriendBinding((LinearLayout) rootView, empty, etSearch, imgClear,
          recyclerview, relSearch, swipeFriend, tvCancel, vLine);
    }
    // Reached only through a break. For example, if et_search is absent, id still holds
    // R.id.et_search and the message ends with a resource name of the form package:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
