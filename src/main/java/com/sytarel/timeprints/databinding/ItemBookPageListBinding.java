/*
 * Binds the item_book_page_list layout: a RelativeLayout root with five child views, all typed
 * RelativeLayout, held as final fields. inflate builds the layout detached, attaches it if asked,
 * then hands it to bind. bind looks up iv_add, iv_delete, iv_drag, rl_operation and rl_page in
 * that order and builds the binding only when all five are present, so no field is ever null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemBookPageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout like every child here. findChildViewById returns the type the caller asks
   * for, so a view of another class under iv_add would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout ivAdd;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final RelativeLayout ivDrag;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout rlPage;

  private ItemBookPageListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ivAdd,
      @NonNull RelativeLayout ivDelete, @NonNull RelativeLayout ivDrag,
      @NonNull RelativeLayout rlOperation, @NonNull RelativeLayout rlPage) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.rlOperation = rlOperation;
    this.rlPage = rlPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params. Attaching happens through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPageListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed to be found.
    int id;
    missingId: {
      id = R.id.iv_add;
      RelativeLayout ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      RelativeLayout ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      RelativeLayout ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPage == null) {
        break missingId;
      }

      return new ItemBookPageListBinding((RelativeLayout) rootView, ivAdd, ivDelete, ivDrag,
          rlOperation, rlPage);
    }
    // If only rl_page is missing, the first four lookups succeed, id ends as R.id.rl_page, and the
    // message reports that name. When several views are absent, only the earliest one in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
