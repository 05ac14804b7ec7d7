/*
 * Gives typed access to the six required children of the activity_emergency layout, whose root is
 * a RelativeLayout. The inflate overloads create the tree and pass it to bind, which finds each
 * child by id under the root and throws with the first absent id's resource name, so a built
 * instance holds all six views.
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

public final class ActivityEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final ImageView tel;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvSaomiao;

  private ActivityEmergencyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView img, @NonNull RelativeLayout relTop, @NonNull ImageView tel,
      @NonNull TextView titleName, @NonNull TextView tvSaomiao) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.img = img;
    this.relTop = relTop;
    this.tel = tel;
    this.titleName = titleName;
    this.tvSaomiao = tvSaomiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies LayoutParams; attaching is done by hand,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order is back_img, img, rel_top, tel, title_name, tv_saomiao; if both tel and
      // tv_saomiao are absent, the message names tel.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tel;
      ImageView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // R.id.title_name is the same constant the ensure-order binding looks up, but the search
      // covers only this root's subtree, so a view from another screen cannot be returned.
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_saomiao;
      TextView tvSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (tvSaomiao == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type shows up as ClassCastException
      // only once all six children were found.
      return new ActivityEmergencyBinding((RelativeLayout) rootView, backImg, img, relTop, tel,
          titleName, tvSaomiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
