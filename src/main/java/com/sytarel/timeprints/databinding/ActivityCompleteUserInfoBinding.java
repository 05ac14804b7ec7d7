/*
 * Binds the activity_complete_user_info layout, whose root is a LinearLayout, to nine required
 * views: a confirm button, a name EditText, clear and head ImageViews, a MyTitle bar, two
 * RelativeLayout choices, a hint TextView and a plain View. inflate builds the view tree and
 * passes its root to bind. bind searches for each id in turn and either returns a binding with
 * every field set or throws naming the first id it could not find. The fields are final and set
 * only by the private constructor, so a binding always refers to the views of the tree it was
 * bound to.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityCompleteUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCompleteSure;

  @NonNull
  public final EditText etCompleteName;

  @NonNull
  public final ImageView ivCompleteClear;

  @NonNull
  public final ImageView ivCompleteHead;

  @NonNull
  public final MyTitle mtCompleteInfo;

  @NonNull
  public final RelativeLayout rlCompleteMan;

  @NonNull
  public final RelativeLayout rlCompleteWoman;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as plain View, so any widget with the id view satisfies the lookup; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only through bind, which calls it after all nine lookups succeed; the argument order
   * must match the field order bind passes.
   */
  private ActivityCompleteUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCompleteSure, @NonNull EditText etCompleteName,
      @NonNull ImageView ivCompleteClear, @NonNull ImageView ivCompleteHead,
      @NonNull MyTitle mtCompleteInfo, @NonNull RelativeLayout rlCompleteMan,
      @NonNull RelativeLayout rlCompleteWoman, @NonNull TextView tvHint, @NonNull View view) {
    this.rootView = rootView;
    this.btCompleteSure = btCompleteSure;
    this.etCompleteName = etCompleteName;
    this.ivCompleteClear = ivCompleteClear;
    this.ivCompleteHead = ivCompleteHead;
    this.mtCompleteInfo = mtCompleteInfo;
    this.rlCompleteMan = rlCompleteMan;
    this.rlCompleteWoman = rlCompleteWoman;
    this.tvHint = tvHint;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here; the addView below does, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complete_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return, leaving id set to the lookup that just
    // failed.
    missingId: {
      id = R.id.bt_complete_sure;
      AppCompatButton btCompleteSure = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteSure == null) {
        break missingId;
      }

      id = R.id.et_complete_name;
      EditText etCompleteName = ViewBindings.findChildViewById(rootView, id);
      if (etCompleteName == null) {
        break missingId;
      }

      id = R.id.iv_complete_clear;
      ImageView ivCompleteClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteClear == null) {
        break missingId;
      }

      id = R.id.iv_complete_head;
      ImageView ivCompleteHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteHead == null) {
        break missingId;
      }

      id = R.id.mt_complete_info;
      MyTitle mtCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (mtCompleteInfo == null) {
        break missingId;
      }

      id = R.id.rl_complete_man;
      RelativeLayout rlCompleteMan = ViewBindings.findChildViewById(rootView, id);
      if (rlCompleteMan == null) {
        break missingId;
      }

      id = R.id.rl_complete_woman;
      RelativeLayout rlCompleteWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlCompleteWoman == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This is the last of the nine lookups, so a layout missing only this id fails after the
      // other eight have been found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the type getRoot declares; a different root type throws
      // ClassCastException here.
      return new ActivityCompleteUserInfoBinding((LinearLayout) rootView, btCompleteSure,
          etCompleteName, ivCompleteClear, ivCompleteHead, mtCompleteInfo, rlCompleteMan,
          rlCompleteWoman, tvHint, view);
    }
    // Example: if et_complete_name is missing, the lookup loop breaks at the second step and the
    // message ends with its package:id/et_complete_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
