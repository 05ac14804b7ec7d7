/*
 * Binds the activity_account layout, whose root is a LinearLayout, to five typed fields, among
 * them a MyTitle and two RelativeLayout rows. Inflation delegates to bind, which looks up
 * img_arrow, mt_account, rl_update_phone, rl_update_pwd and tv_phone in that order and stops at
 * the first one absent. Only a fully resolved set reaches the private constructor, so every public
 * field is non-null after a successful call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final MyTitle mtAccount;

  @NonNull
  public final RelativeLayout rlUpdatePhone;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final TextView tvPhone;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull MyTitle mtAccount, @NonNull RelativeLayout rlUpdatePhone,
      @NonNull RelativeLayout rlUpdatePwd, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.mtAccount = mtAccount;
    this.rlUpdatePhone = rlUpdatePhone;
    this.rlUpdatePwd = rlUpdatePwd;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach step in one place;
    // when attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.mt_account;
      MyTitle mtAccount = ViewBindings.findChildViewById(rootView, id);
      if (mtAccount == null) {
        break missingId;
      }

      id = R.id.rl_update_phone;
      RelativeLayout rlUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePhone == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd;
      RelativeLayout rlUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwd == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // getRoot returns this same rootView as a LinearLayout, so a layout root of another type
      // throws ClassCastException at this cast.
      return new ActivityAccountBinding((LinearLayout) rootView, imgArrow, mtAccount, rlUpdatePhone,
          rlUpdatePwd, tvPhone);
    }
    // getResourceName turns the failing int id into its readable resource name, so a missing
    // tv_phone is reported by name and not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
