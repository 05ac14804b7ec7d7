/*
 * Wraps the views of the activity_edit_text_vertical layout, whose root is a LinearLayout, in
 * typed fields so callers need no id lookups. Either inflate overload builds the tree and hands it
 * to bind, which can also take a tree inflated elsewhere. bind finds all fourteen children under
 * the root and throws on the first one absent, so any returned instance holds every view, fixed in
 * final fields.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityEditTextVerticalBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot with the layout's own root
   * type, LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton downBtn;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final RelativeLayout editTextTitle;

  @NonNull
  public final ImageButton horizontalBtn;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final ImageButton rightImgBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView textleft;

  @NonNull
  public final ImageButton topBtn;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final ImageButton verticalBtn;

  /**
   * Called only from bind, after each argument was checked for null; the arguments are positional
   * and six share the ImageButton type, so swapping two of them would still compile and bind the
   * wrong views.
   */
  private ActivityEditTextVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton downBtn, @NonNull EditText editEt,
      @NonNull RelativeLayout editTextTitle, @NonNull ImageButton horizontalBtn,
      @NonNull ImageButton leftBtn, @NonNull ImageButton rightImgBtn, @NonNull TextView rightText,
      @NonNull TextView textleft, @NonNull ImageButton topBtn, @NonNull TextView tvSuggest,
      @NonNull ImageButton verticalBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.bottomLayout = bottomLayout;
    this.downBtn = downBtn;
    this.editEt = editEt;
    this.editTextTitle = editTextTitle;
    this.horizontalBtn = horizontalBtn;
    this.leftBtn = leftBtn;
    this.rightImgBtn = rightImgBtn;
    this.rightText = rightText;
    this.textleft = textleft;
    this.topBtn = topBtn;
    this.tvSuggest = tvSuggest;
    this.verticalBtn = verticalBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent turns the root's layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivityEditTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root that bind needs; the parent still supplies LayoutParams, and
    // attachToParent true needs a non-null parent since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_edit_text_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, alphabetical by id, so when several are absent the
   * message names the earliest: with top_btn and vertical_btn both gone, it reports top_btn in the
   * package:id/top_btn form that getResourceName returns.
   */
  @NonNull
  public static ActivityEditTextVerticalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // with this id but another class raises ClassCastException here, not the missing-view error.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.down_btn;
      ImageButton downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.edit_et;
      EditText editEt = ViewBindings.findChildViewById(rootView, id);
      if (editEt == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      RelativeLayout editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_btn;
      ImageButton horizontalBtn = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtn == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_img_btn;
      ImageButton rightImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightImgBtn == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.textleft;
      TextView textleft = ViewBindings.findChildViewById(rootView, id);
      if (textleft == null) {
        break missingId;
      }

      id = R.id.top_btn;
      ImageButton topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.vertical_btn;
      ImageButton verticalBtn = ViewBindings.findChildViewById(rootView, id);
      if (verticalBtn == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so an absent child is reported before
      // a root that is not a LinearLayout.
      return new ActivityEditTextVerticalBinding((LinearLayout) rootView, backBtn, backLayout,
          bottomLayout, downBtn, editEt, editTextTitle, horizontalBtn, leftBtn, rightImgBtn,
          rightText, textleft, topBtn, tvSuggest, verticalBtn);
    }
    // Reached only through a break, with id still holding the constant of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
