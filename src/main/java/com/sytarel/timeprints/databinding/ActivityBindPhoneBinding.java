/*
 * Binds the activity_bind_phone layout, whose root is a RelativeLayout, and exposes its ten
 * required children as final fields. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child in a fixed order and stops at the first one absent. That ID is
 * turned into its resource name and thrown in a NullPointerException. The constructor is reached
 * only after every lookup succeeds, so getRoot and all fields are non-null on any instance.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCompleteBind;

  @NonNull
  public final EditText etBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final ImageView ivBindClear;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivInviteClear;

  @NonNull
  public final LinearLayout llBindEt;

  @NonNull
  public final MyTitle mtBind;

  /**
   * Typed as the custom VerificationCodeButton, so callers can use that class's members without
   * casting.
   */
  @NonNull
  public final VerificationCodeButton tvCode;

  /**
   * Private constructor. Instances come only from bind, which supplies each argument after a null
   * check.
   */
  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btCompleteBind, @NonNull EditText etBind, @NonNull EditText etCode,
      @NonNull EditText etInviteCode, @NonNull ImageView ivBindClear,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivInviteClear,
      @NonNull LinearLayout llBindEt, @NonNull MyTitle mtBind, @NonNull VerificationCodeButton tvCode) {
    this.rootView = rootView;
    this.btCompleteBind = btCompleteBind;
    this.etBind = etBind;
    this.etCode = etCode;
    this.etInviteCode = etInviteCode;
    this.ivBindClear = ivBindClear;
    this.ivCodeClear = ivCodeClear;
    this.ivInviteClear = ivInviteClear;
    this.llBindEt = llBindEt;
    this.mtBind = mtBind;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is then left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params.
    // This keeps the returned view as the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Attaching requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so its value at a break is the ID that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order. Example: with et_bind missing and bt_complete_bind
      // present, the loop breaks at the second lookup and reports et_bind, even if later IDs are
      // missing too.
      id = R.id.bt_complete_bind;
      AppCompatButton btCompleteBind = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteBind == null) {
        break missingId;
      }

      id = R.id.et_bind;
      EditText etBind = ViewBindings.findChildViewById(rootView, id);
      if (etBind == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_bind_clear;
      ImageView ivBindClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBindClear == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_invite_clear;
      ImageView ivInviteClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteClear == null) {
        break missingId;
      }

      id = R.id.ll_bind_et;
      LinearLayout llBindEt = ViewBindings.findChildViewById(rootView, id);
      if (llBindEt == null) {
        break missingId;
      }

      id = R.id.mt_bind;
      MyTitle mtBind = ViewBindings.findChildViewById(rootView, id);
      if (mtBind == null) {
        break missingId;
      }

      id = R.id.tv_code;
      // The lookup result is cast to VerificationCodeButton. A view of another class under tv_code
      // fails with ClassCastException, not the missing-view error.
      VerificationCodeButton tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only roots of that type; any other root
      // throws ClassCastException.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btCompleteBind, etBind, etCode,
          etInviteCode, ivBindClear, ivCodeClear, ivInviteClear, llBindEt, mtBind, tvCode);
    }
    // Resources.getResourceName gives the full package:type/entry name, which is clearer in the
    // message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
