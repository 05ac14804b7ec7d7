/*
 * Binds a list row laid out in a LinearLayout with an image, four TextViews and a divider View.
 * inflate expands the layout and hands the root to bind, which resolves each child by id and
 * constructs the binding once all are found. The root is held in two fields, private rootView_ for
 * getRoot and public rootView, both the same object. A missing child ends bind with a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ListItemMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivHead;

  /**
   * Same object as rootView_ and getRoot, exposed under this public name.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final View vLine;

  private ListItemMasterBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivHead,
      @NonNull LinearLayout rootView, @NonNull TextView tvHot, @NonNull TextView tvName,
      @NonNull TextView tvRanking, @NonNull TextView tvWork, @NonNull View vLine) {
    this.rootView_ = rootView_;
    this.ivHead = ivHead;
    this.rootView = rootView;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvWork = tvWork;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMasterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after iv_head succeeds and before tv_hot is
      // tried. A root that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as plain View, so any view class with id v_line passes.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The first argument and rootView1 are both the root, filling rootView_ and rootView
      // respectively.
      return new ListItemMasterBinding((LinearLayout) rootView, ivHead, rootView1, tvHot, tvName,
          tvRanking, tvWork, vLine);
    }
    // Example: if tv_ranking and tv_work are both absent, tv_ranking is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
