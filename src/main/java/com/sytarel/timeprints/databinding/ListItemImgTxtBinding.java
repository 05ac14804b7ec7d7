/*
 * Binds a list row with two images, a TextView, a divider View and an inner RelativeLayout.
 * inflate expands the layout, bind looks up the children by id, and the constructor stores them.
 * The root is stored twice: in the private rootView_ that getRoot returns and in the public
 * rootView field, both the same view object. A missing child makes bind throw a
 * NullPointerException naming that id.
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

public final class ListItemImgTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Holds the same object as rootView_, so changes made through either field affect the single
   * root view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvFocusName;

  /**
   * Typed as plain View, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private ListItemImgTxtBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadRight, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rootView, @NonNull TextView tvFocusName, @NonNull View vLine) {
    this.rootView_ = rootView_;
    this.ivHead = ivHead;
    this.ivHeadRight = ivHeadRight;
    this.rlHead = rlHead;
    this.rootView = rootView;
    this.tvFocusName = tvFocusName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_img_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImgTxtBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // No lookup happens for this value; it is the root itself cast to RelativeLayout. A root of
      // another class throws ClassCastException here, after the first three lookups have
      // succeeded.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_focus_name;
      TextView tvFocusName = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView_ and once as rootView1, and both are the same
      // object.
      return new ListItemImgTxtBinding((RelativeLayout) rootView, ivHead, ivHeadRight, rlHead,
          rootView1, tvFocusName, vLine);
    }
    // id holds the lookup that failed. For instance, an absent tv_focus_name is reported only if
    // iv_head, iv_head_right and rl_head were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
