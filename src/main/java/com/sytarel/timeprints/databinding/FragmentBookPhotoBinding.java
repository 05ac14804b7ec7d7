/*
 * Binds fragment_book_photo, a LinearLayout root with seven required children: a
 * HeadZoomScrollView hsv, an ImageView ivHead, a RecyclerView rlPhoto, three RelativeLayouts and a
 * TextView. Inflation feeds the root to bind, which resolves the children one by one in
 * declaration order and builds the holder only when none is missing. The holder stores every
 * reference in a final field, so later code reads views through it without further lookups.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.HeadZoomScrollView;

public final class FragmentBookPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final HeadZoomScrollView hsv;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rlPhoto;

  @NonNull
  public final RelativeLayout rlRightBtn2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textleft;

  private FragmentBookPhotoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back,
      @NonNull HeadZoomScrollView hsv, @NonNull ImageView ivHead, @NonNull RecyclerView rlPhoto,
      @NonNull RelativeLayout rlRightBtn2, @NonNull RelativeLayout rlTitle,
      @NonNull TextView textleft) {
    this.rootView = rootView;
    this.back = back;
    this.hsv = hsv;
    this.ivHead = ivHead;
    this.rlPhoto = rlPhoto;
    this.rlRightBtn2 = rlRightBtn2;
    this.rlTitle = rlTitle;
    this.textleft = textleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attachment. The addView below handles attachment and
    // throws if it is requested with a null parent.
    View root = inflater.inflate(R.layout.fragment_book_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // The checks run in this order: back, hsv, iv_head, rl_photo, rl_right_btn2, rl_title,
    // textleft. The first null one ends the block, so a layout lacking only rl_title passes five
    // checks and reports rl_title.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hsv;
      HeadZoomScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RecyclerView rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_right_btn2;
      RelativeLayout rlRightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBtn2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.textleft;
      TextView textleft = ViewBindings.findChildViewById(rootView, id);
      if (textleft == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentBookPhotoBinding((LinearLayout) rootView, back, hsv, ivHead, rlPhoto,
          rlRightBtn2, rlTitle, textleft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
