/*
 * Inflates the activity_forget_pwd layout and binds eleven of its views to final fields. These are
 * an AppCompatButton, four EditTexts, three ImageViews, a LinearLayout, a MyTitle and a
 * VerificationCodeButton. The two inflate overloads pass the root to bind. bind searches for all
 * eleven ids in a fixed order and constructs the binding only if each one is found; the first
 * absent id stops the search and is reported by name in a NullPointerException. The root is cast
 * to RelativeLayout, and the fields stay fixed after construction.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot with the RelativeLayout type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btReRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final EditText etRegister;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivPwdClear2;

  @NonNull
  public final ImageView ivRegisterClear;

  @NonNull
  public final LinearLayout llRegisterEt;

  @NonNull
  public final MyTitle mtRegister;

  @NonNull
  public final VerificationCodeButton tvCode;

  /**
   * Only bind calls this constructor, after all eleven lookups are non-null, so every field
   * satisfies its NonNull annotation.
   */
  private ActivityForgetPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btReRegister, @NonNull EditText etCode, @NonNull EditText etPwd,
      @NonNull EditText etPwd2, @NonNull EditText etRegister, @NonNull ImageView ivPwdClear,
      @NonNull ImageView ivPwdClear2, @NonNull ImageView ivRegisterClear,
      @NonNull LinearLayout llRegisterEt, @NonNull MyTitle mtRegister,
      @NonNull VerificationCodeButton tvCode) {
    this.rootView = rootView;
    this.btReRegister = btReRegister;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.etRegister = etRegister;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdClear2 = ivPwdClear2;
    this.ivRegisterClear = ivRegisterClear;
    this.llRegisterEt = llRegisterEt;
    this.mtRegister = mtRegister;
    this.tvCode = tvCode;
  }

  /**
   * Returns the root given to bind, so any view reached from it is the same instance as those in
   * the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves placing the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the root is added to parent at most once, by the addView
    // below; a non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from bt_re_register to tv_code in the same order as the constructor
    // parameters. Each one sets id before searching, so a break leaves id on the failed view. For
    // example, if iv_pwd_clear_2 is missing, the six lookups before it succeed, the remaining ones
    // are skipped, and the exception names iv_pwd_clear_2.
    missingId: {
      id = R.id.bt_re_register;
      AppCompatButton btReRegister = ViewBindings.findChildViewById(rootView, id);
      if (btReRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.et_register;
      EditText etRegister = ViewBindings.findChildViewById(rootView, id);
      if (etRegister == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear_2;
      ImageView ivPwdClear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear2 == null) {
        break missingId;
      }

      id = R.id.iv_register_clear;
      ImageView ivRegisterClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterClear == null) {
        break missingId;
      }

      id = R.id.ll_register_et;
      LinearLayout llRegisterEt = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterEt == null) {
        break missingId;
      }

      id = R.id.mt_register;
      MyTitle mtRegister = ViewBindings.findChildViewById(rootView, id);
      if (mtRegister == null) {
        break missingId;
      }

      // A view under tv_code that is not a VerificationCodeButton fails here with
      // ClassCastException, because the generic lookup casts to the declared type.
      id = R.id.tv_code;
      VerificationCodeButton tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root handed to bind is a RelativeLayout.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, btReRegister, etCode, etPwd,
          etPwd2, etRegister, ivPwdClear, ivPwdClear2, ivRegisterClear, llRegisterEt, mtRegister,
          tvCode);
    }
    // Turns the id into its resource name so the exception points to the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
