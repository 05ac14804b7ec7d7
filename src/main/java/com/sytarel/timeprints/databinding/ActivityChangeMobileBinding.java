/*
 * Binds the activity_change_mobile layout, a LinearLayout root with six required children: a
 * button, two EditTexts, a MyTitle, a VerificationCodeButton and a TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks each child in a fixed order
 * and constructs the binding only if all six are found. Otherwise it throws with the resource name
 * of the first ID that was absent.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityChangeMobileBinding implements ViewBinding {
  /**
   * Private, reached through getRoot. The other fields are public and final, so callers read them
   * but cannot replace them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNextChangeMobile;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etOldPwdChangeMobile;

  @NonNull
  public final MyTitle mtActivityChangeMobile;

  /**
   * Held as VerificationCodeButton, so callers use that class's own members without casting.
   */
  @NonNull
  public final VerificationCodeButton tvGetCode;

  @NonNull
  public final TextView tvTipChangeMobile;

  /**
   * Private. bind calls it only after all six lookups return non-null views.
   */
  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNextChangeMobile, @NonNull EditText etCode,
      @NonNull EditText etOldPwdChangeMobile, @NonNull MyTitle mtActivityChangeMobile,
      @NonNull VerificationCodeButton tvGetCode, @NonNull TextView tvTipChangeMobile) {
    this.rootView = rootView;
    this.btnNextChangeMobile = btnNextChangeMobile;
    this.etCode = etCode;
    this.etOldPwdChangeMobile = etOldPwdChangeMobile;
    this.mtActivityChangeMobile = mtActivityChangeMobile;
    this.tvGetCode = tvGetCode;
    this.tvTipChangeMobile = tvTipChangeMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. When a parent is given, it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block, so the throw after it can read the last ID tried.
    int id;
    missingId: {
      // Order matters only for which ID is reported. Example: if both et_code and tv_get_code are
      // missing, et_code is checked first and is the one named.
      id = R.id.btn_next_change_mobile;
      AppCompatButton btnNextChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnNextChangeMobile == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_old_pwd_change_mobile;
      EditText etOldPwdChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwdChangeMobile == null) {
        break missingId;
      }

      id = R.id.mt_activity_change_mobile;
      MyTitle mtActivityChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (mtActivityChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // A view under tv_get_code that is not a VerificationCodeButton fails the implicit cast with
      // ClassCastException.
      VerificationCodeButton tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tip_change_mobile;
      TextView tvTipChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipChangeMobile == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, btnNextChangeMobile, etCode,
          etOldPwdChangeMobile, mtActivityChangeMobile, tvGetCode, tvTipChangeMobile);
    }
    // The int ID becomes a full resource name for the message. An unknown ID would make
    // getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
