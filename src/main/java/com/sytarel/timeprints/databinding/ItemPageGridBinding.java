/*
 * Binds item_page_grid, a RelativeLayout root holding a MyLongPressView, a delete ImageView and an
 * inner RelativeLayout. inflate builds the tree, and bind finds the three ids in the order img,
 * img_delete, img_layout. bind returns the binding only when all three exist; otherwise it throws
 * with the name of the first missing one.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MyLongPressView;

public final class ItemPageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyLongPressView img;

  @NonNull
  public final ImageView imgDelete;

  /**
   * A child found by id under the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout imgLayout;

  private ItemPageGridBinding(@NonNull RelativeLayout rootView, @NonNull MyLongPressView img,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout imgLayout) {
    this.rootView = rootView;
    this.img = img;
    this.imgDelete = imgDelete;
    this.imgLayout = imgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when requested, the root is added to it on the
    // next lines, before bind runs.
    View root = inflater.inflate(R.layout.item_page_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.img;
      // Declared as MyLongPressView, so the view with id img must be that class or a subclass.
      MyLongPressView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_layout;
      // The view with id img_layout must itself be a RelativeLayout, since the variable's type
      // fixes the cast.
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      return new ItemPageGridBinding((RelativeLayout) rootView, img, imgDelete, imgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
