/*
 * Binds item_page_lamp_grid, a RelativeLayout root holding a MyLongPressView, a delete ImageView
 * and an inner RelativeLayout. Its fields and lookup order match item_page_grid exactly; only the
 * inflated layout differs. bind returns a full binding or throws a NullPointerException naming the
 * first missing view.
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

public final class ItemPageLampGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyLongPressView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout imgLayout;

  private ItemPageLampGridBinding(@NonNull RelativeLayout rootView, @NonNull MyLongPressView img,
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
  public static ItemPageLampGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageLampGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds layout params of the parent's type for the root.
    // Passing false keeps the root unattached until the optional addView below.
    View root = inflater.inflate(R.layout.item_page_lamp_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageLampGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The checks run in the order img, img_delete, img_layout; if img and img_layout are both
      // missing, the message names img.
      id = R.id.img;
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
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // The cast root and the three found children are stored as given, as plain references.
      return new ItemPageLampGridBinding((RelativeLayout) rootView, img, imgDelete, imgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
