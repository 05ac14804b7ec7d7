/*
 * Binds the activity_withdraw layout: a LinearLayout root with a completion button, four
 * EditTexts, a clear ImageView, a MyTitle and a VerificationCodeButton. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves all eight children in a fixed
 * order and builds the instance only if every one is present. After construction the references
 * never change, so code holding this object can read the fields at any time without checking for
 * null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btComplete;

  @NonNull
  public final EditText etBankNum;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIncome;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final MyTitle mtWithdraw;

  /**
   * The field is typed VerificationCodeButton even though its id starts with tv_. The field type,
   * not the id, sets the cast that bind applies to this view.
   */
  @NonNull
  public final VerificationCodeButton tvCode;

  /**
   * Private constructor; every argument comes from a successful lookup in bind.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btComplete, @NonNull EditText etBankNum,
      @NonNull EditText etCardName, @NonNull EditText etCode, @NonNull EditText etIncome,
      @NonNull ImageView ivCodeClear, @NonNull MyTitle mtWithdraw,
      @NonNull VerificationCodeButton tvCode) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.etBankNum = etBankNum;
    this.etCardName = etCardName;
    this.etCode = etCode;
    this.etIncome = etIncome;
    this.ivCodeClear = ivCodeClear;
    this.mtWithdraw = mtWithdraw;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. The parent, if any, only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // attachToParent true needs a non-null parent, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block used as an early exit: any null lookup jumps to the throw after it, and no
    // instance is created.
    missingId: {
      id = R.id.bt_complete;
      AppCompatButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.et_bank_num;
      EditText etBankNum = ViewBindings.findChildViewById(rootView, id);
      if (etBankNum == null) {
        break missingId;
      }

      id = R.id.et_cardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      // Example: if et_code is missing, the three earlier lookups succeed, the break leaves id at
      // R.id.et_code, the message names that id, and iv_code_clear, mt_withdraw and tv_code are
      // never checked.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_income;
      EditText etIncome = ViewBindings.findChildViewById(rootView, id);
      if (etIncome == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.mt_withdraw;
      MyTitle mtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mtWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_code;
      VerificationCodeButton tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout root is of
      // another type.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btComplete, etBankNum, etCardName,
          etCode, etIncome, ivCodeClear, mtWithdraw, tvCode);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
