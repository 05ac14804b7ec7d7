/*
 * Collects the six named child views of edit_list_item, a RelativeLayout row holding a
 * BookCoverView, two FrameLayouts and three ImageViews. Creation runs through inflate into bind,
 * which looks the views up in a fixed order and stops at the first gap. The holder keeps every
 * reference final, so a row's views are found once and then reused through these fields.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.BookCoverView;

public final class EditListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookCoverView bookCover;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flBcv;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView ivOpenState;

  @NonNull
  public final ImageView ivPublish;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private EditListItemBinding(@NonNull RelativeLayout rootView, @NonNull BookCoverView bookCover,
      @NonNull FrameLayout fl, @NonNull FrameLayout flBcv, @NonNull ImageView imgDel,
      @NonNull ImageView ivOpenState, @NonNull ImageView ivPublish) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.fl = fl;
    this.flBcv = flBcv;
    this.imgDel = imgDel;
    this.ivOpenState = ivOpenState;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment waits for the check below.
    View root = inflater.inflate(R.layout.edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // Lookups run in this order: book_cover, fl, fl_bcv, img_del, iv_open_state, iv_publish. If fl
    // and img_del were both absent, the error would name fl and the later lookups would not be
    // tried.
    missingId: {
      id = R.id.book_cover;
      BookCoverView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_bcv;
      FrameLayout flBcv = ViewBindings.findChildViewById(rootView, id);
      if (flBcv == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.iv_open_state;
      ImageView ivOpenState = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenState == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      return new EditListItemBinding((RelativeLayout) rootView, bookCover, fl, flBcv, imgDel,
          ivOpenState, ivPublish);
    }
    // id is the last one assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
