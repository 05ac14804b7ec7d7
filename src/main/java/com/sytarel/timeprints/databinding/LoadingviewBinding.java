/*
 * Gives typed access to the loadingview layout: a RelativeLayout root holding a text view, an edit
 * field, an image, a description text and a plain view. The inflate methods build the tree, and
 * bind looks up each child in a fixed order. bind throws a NullPointerException naming the first
 * ID it cannot find, so a returned binding always holds all five views.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LoadingviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvDesp;

  /**
   * Typed as a plain View, so a widget of any class with this ID passes the check.
   */
  @NonNull
  public final View view;

  private LoadingviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCode,
      @NonNull EditText etCode, @NonNull ImageView ivCode, @NonNull TextView tvDesp,
      @NonNull View view) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.tvDesp = tvDesp;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used even when attaching: the parent only provides layout params, and addView below
    // does the attaching. attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.loadingview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingviewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return; id still holds the failing ID, for example
    // et_code if the edit field is absent.
    missingId: {
      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_desp;
      TextView tvDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvDesp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoadingviewBinding((RelativeLayout) rootView, btCode, etCode, ivCode, tvDesp,
          view);
    }
    // getResourceName converts the ID that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
