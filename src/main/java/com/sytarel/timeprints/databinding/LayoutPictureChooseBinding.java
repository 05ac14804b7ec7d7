/*
 * Wraps the picture-choose layout, exposing its add, share and cancel text views as typed final
 * fields. The inflate overloads produce a root view and pass it to bind, which looks up the three
 * children in order and throws on the first one missing.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutPictureChooseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAdd;

  public final TextView tvLayoutInviteShareCancel;

  public final TextView tvShare;

  private LayoutPictureChooseBinding(LinearLayout rootView, TextView tvAdd,
      TextView tvLayoutInviteShareCancel, TextView tvShare) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvLayoutInviteShareCancel = tvLayoutInviteShareCancel;
    this.tvShare = tvShare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPictureChooseBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutPictureChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params here; attaching happens on the next step, and a null
    // parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.layout_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPictureChooseBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the child that was not found.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_layout_invite_share_cancel;
      TextView tvLayoutInviteShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInviteShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LayoutPictureChooseBinding((LinearLayout) rootView, tvAdd,
          tvLayoutInviteShareCancel, tvShare);
    }
    // The failing id becomes its resource name, so a missing tv_share yields a message ending in
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
