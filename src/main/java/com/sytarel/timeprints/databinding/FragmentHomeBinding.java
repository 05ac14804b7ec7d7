/*
 * Binds the fragment_home layout, a RelativeLayout root with six views found by id: a
 * HorizontalScrollView, a NestedScrollView, a RelativeLayout, two RecyclerViews and a plain View.
 * inflate builds the tree and hands it to bind. bind resolves each view by id in order and
 * constructs the instance only when all are present. A missing view stops bind with a
 * NullPointerException naming that id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the layout's RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvTopTab;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RecyclerView rlOther;

  @NonNull
  public final RecyclerView rlTop;

  /**
   * Plain View type, so any view class with the v_line id is accepted.
   */
  @NonNull
  public final View vLine;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvTopTab, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout relTitle, @NonNull RecyclerView rlOther,
      @NonNull RecyclerView rlTop, @NonNull View vLine) {
    this.rootView = rootView;
    this.hsvTopTab = hsvTopTab;
    this.nsv = nsv;
    this.relTitle = relTitle;
    this.rlOther = rlOther;
    this.rlTop = rlTop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's root as the inflated result, which bind needs; attaching by addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first failed lookup leaves the block with id naming it. For example, if only rl_top is
    // missing, four lookups pass and the message names rl_top.
    missingId: {
      id = R.id.hsv_top_tab;
      HorizontalScrollView hsvTopTab = ViewBindings.findChildViewById(rootView, id);
      if (hsvTopTab == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // rel_title, rl_other and v_line are id constants also used by other layouts; the search
      // covers only this root's tree, so views in other layouts are never matched.
      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RecyclerView rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RecyclerView rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six views exist; a non-RelativeLayout root throws ClassCastException
      // here.
      return new FragmentHomeBinding((RelativeLayout) rootView, hsvTopTab, nsv, relTitle, rlOther,
          rlTop, vLine);
    }
    // getResourceName makes the failed id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
