/*
 * Gives typed access to the views of the activity_edit_text layout, one final field per required
 * child under a RelativeLayout root. inflate builds the view tree and hands its root to bind,
 * which looks up fifteen children in a fixed order and calls the private constructor only if none
 * is missing. Among them are one EditText, six ImageButtons and one ImageView, so callers reach
 * each with its concrete type without casting. If any id is absent, bind throws instead of
 * returning, so every instance holds a non-null view in each field.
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

public final class ActivityEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires the view with id back_btn to be an ImageView or a subclass, or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton downBtn;

  /**
   * Typed as EditText, so the edit_et view must be an EditText or subclass; callers get its
   * editing API without casting.
   */
  @NonNull
  public final EditText editEt;

  @NonNull
  public final RelativeLayout editTextTitle;

  @NonNull
  public final ImageButton horizontalBtn;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final RelativeLayout relate;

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
   * Called only from bind after all fifteen lookups succeed; it stores each view once in its final
   * field.
   */
  private ActivityEditTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton downBtn, @NonNull EditText editEt,
      @NonNull RelativeLayout editTextTitle, @NonNull ImageButton horizontalBtn,
      @NonNull ImageButton leftBtn, @NonNull RelativeLayout relate,
      @NonNull ImageButton rightImgBtn, @NonNull TextView rightText, @NonNull TextView textleft,
      @NonNull ImageButton topBtn, @NonNull TextView tvSuggest,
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
    this.relate = relate;
    this.rightImgBtn = rightImgBtn;
    this.rightText = rightText;
    this.textleft = textleft;
    this.topBtn = topBtn;
    this.tvSuggest = tvSuggest;
    this.verticalBtn = verticalBtn;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root; parent, when given, only
    // shapes the root's layout params before the explicit addView.
    View root = inflater.inflate(R.layout.activity_edit_text, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Any failed lookup jumps out of this block with id left at that lookup's id; a layout lacking
    // only tv_suggest, for example, reaches the throw with id equal to R.id.tv_suggest after
    // thirteen successful lookups.
    missingId: {
      id = R.id.back_btn;
      // Each lookup searches below rootView only, so the root's own id never matches.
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

      id = R.id.relate;
      RelativeLayout relate = ViewBindings.findChildViewById(rootView, id);
      if (relate == null) {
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

      // Reached once all fifteen views are found; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityEditTextBinding((RelativeLayout) rootView, backBtn, backLayout,
          bottomLayout, downBtn, editEt, editTextTitle, horizontalBtn, leftBtn, relate, rightImgBtn,
          rightText, textleft, topBtn, tvSuggest, verticalBtn);
    }
    // Converts the numeric id to its package:type/entry resource name so the message names the
    // first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
