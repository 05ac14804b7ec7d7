/*
 * Binds a list row whose RelativeLayout root contains an ImageView and a TextView. inflate expands
 * the layout and hands it to bind, which fetches both children by id and throws when either is
 * absent. The instance holds only those final references and does nothing else.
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

public final class ListActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHuodong;

  @NonNull
  public final TextView tvHuodong;

  private ListActivityItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHuodong,
      @NonNull TextView tvHuodong) {
    this.rootView = rootView;
    this.imgHuodong = imgHuodong;
    this.tvHuodong = tvHuodong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_activity_item, parent, false);
    // When true, parent must be non-null, since addView is then called on it. The inflater itself
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListActivityItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // img_huodong is looked up first, so if both ids are absent the exception names img_huodong.
    missingId: {
      id = R.id.img_huodong;
      ImageView imgHuodong = ViewBindings.findChildViewById(rootView, id);
      if (imgHuodong == null) {
        break missingId;
      }

      id = R.id.tv_huodong;
      TextView tvHuodong = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodong == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new ListActivityItemBinding((RelativeLayout) rootView, imgHuodong, tvHuodong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
