/*
 * Binds the message_empty layout, whose root is itself a SwipeRefreshLayout holding an image view
 * and a text view. The inflate methods create the tree and call bind. bind looks up the image,
 * takes the root as the refresh layout, then looks up the text. It throws a NullPointerException
 * naming whichever required ID is missing.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * 没有数据页面
 */

public final class MessageEmptyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as the private root; bind fills both from one cast of rootView.
   */
  @NonNull
  public final SwipeRefreshLayout srlEmpty;

  @NonNull
  public final TextView tvEmpty;

  private MessageEmptyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull SwipeRefreshLayout srlEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.srlEmpty = srlEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Taken by cast, with no lookup and no update to id; a root of another type throws
      // ClassCastException.
      SwipeRefreshLayout srlEmpty = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // At this point both children exist, so all the fields are non-null.
      return new MessageEmptyBinding((SwipeRefreshLayout) rootView, ivEmpty, srlEmpty, tvEmpty);
    }
    // id names the first view not found, iv_empty or tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
