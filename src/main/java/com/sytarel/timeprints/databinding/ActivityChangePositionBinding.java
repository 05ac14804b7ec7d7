/*
 * Inflates or wraps the activity_change_position layout and exposes its six required child views
 * as typed final fields, with the RelativeLayout root held privately behind getRoot. Instances
 * come only from the static factories: the one-argument inflate delegates to the three-argument
 * inflate, which delegates to bind, so every path ends in the same lookup sequence. bind either
 * finds every view and builds the object, or throws, so a constructed instance never holds a
 * missing view.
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
import com.sytarel.timeprints.drag.DragSortGridView;

public final class ActivityChangePositionBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final DragSortGridView dragSortGridView1;

  @NonNull
  public final ImageView imgSaveChange;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvTip;

  private ActivityChangePositionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull DragSortGridView dragSortGridView1,
      @NonNull ImageView imgSaveChange, @NonNull RelativeLayout relTop,
      @NonNull TextView titleName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dragSortGridView1 = dragSortGridView1;
    this.imgSaveChange = imgSaveChange;
    this.relTop = relTop;
    this.titleName = titleName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_change_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePositionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before the lookup, so breaking out of this labelled
    // block leaves id naming the first view that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dragSortGridView1;
      DragSortGridView dragSortGridView1 = ViewBindings.findChildViewById(rootView, id);
      if (dragSortGridView1 == null) {
        break missingId;
      }

      id = R.id.img_save_change;
      ImageView imgSaveChange = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveChange == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityChangePositionBinding((RelativeLayout) rootView, backBtn,
          dragSortGridView1, imgSaveChange, relTop, titleName, tvTip);
    }
    // Example: if tv_tip is absent, getResourceName gives a name like package:id/tv_tip, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
