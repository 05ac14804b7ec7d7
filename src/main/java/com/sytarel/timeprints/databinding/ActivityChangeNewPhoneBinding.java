/*
 * Binds the activity_change_new_phone layout, a LinearLayout root with five required children: a
 * VerificationCodeButton, two EditTexts, a MyTitle and a button. Both inflate overloads pass the
 * inflated root to bind. bind finds each child by ID in order and throws naming the first one
 * absent, so every field of an instance is non-null.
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

public final class ActivityChangeNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as VerificationCodeButton. The lookup in bind casts to this type, so a view of another
   * class under R.id.code throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeButton code;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final MyTitle myTitle;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final EditText phone;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityChangeNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeButton code, @NonNull EditText etCode, @NonNull MyTitle myTitle,
      @NonNull AppCompatButton next, @NonNull EditText phone) {
    this.rootView = rootView;
    this.code = code;
    this.etCode = etCode;
    this.myTitle = myTitle;
    this.next = next;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout's root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_new_phone, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNewPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, with id still set to the ID just tried.
    missingId: {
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

      id = R.id.my_title;
      MyTitle myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      // Example: if code, et_code and my_title are found but next is not, the block breaks here.
      // phone is never looked up, and next is reported.
      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException on this cast.
      return new ActivityChangeNewPhoneBinding((LinearLayout) rootView, code, etCode, myTitle, next,
          phone);
    }
    // Resources.getResourceName turns the failing ID into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
