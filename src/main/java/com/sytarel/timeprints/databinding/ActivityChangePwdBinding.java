/*
 * Binds the activity_change_pwd layout, whose root is a LinearLayout, to eight typed fields: the
 * verification-code button, the finish button, the MyTitle bar and five EditText inputs. inflate
 * builds the view tree and hands its root to bind. bind looks each view up in a fixed order and
 * stops at the first one it cannot find. The private constructor runs only after every lookup has
 * succeeded, so the fields are set once and never hold null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeButton code;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final AppCompatButton finish;

  @NonNull
  public final MyTitle myTitle;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText reNewPwd;

  /**
   * Called only from bind, and only after all eight lookups have returned non-null views.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeButton code, @NonNull EditText etCode,
      @NonNull AppCompatButton finish, @NonNull MyTitle myTitle, @NonNull EditText newPwd,
      @NonNull EditText oldPwd, @NonNull EditText phone, @NonNull EditText reNewPwd) {
    this.rootView = rootView;
    this.code = code;
    this.etCode = etCode;
    this.finish = finish;
    this.myTitle = myTitle;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.phone = phone;
    this.reNewPwd = reNewPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment
    // happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows one pattern: assign id, look up, break on null. After a break, id is
    // the id of the failed lookup, and that id is what the error reports.
    missingId: {
      // The code lookup runs first, so if the layout lacks several of these ids, the exception
      // names the earliest in this order, not all of them.
      id = R.id.code;
      VerificationCodeButton code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.my_title;
      MyTitle myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.re_new_pwd;
      EditText reNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (reNewPwd == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout, matching the type getRoot declares.
      return new ActivityChangePwdBinding((LinearLayout) rootView, code, etCode, finish, myTitle,
          newPwd, oldPwd, phone, reNewPwd);
    }
    // The id is turned into its resource name so the message reads as a layout id, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
