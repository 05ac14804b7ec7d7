/*
 * Wraps the title-bar layout in a holder of typed final fields for its back control, right-side
 * buttons and text views. The inflate overloads produce the root view and hand it to bind. bind
 * resolves every child in declaration order and returns the holder only when all of them are
 * present. The root doubles as the layoutTitle field, so the root and that field are the same
 * object.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutMyTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView backBtn;

  public final RelativeLayout backLayout;

  public final RelativeLayout layoutTitle;

  public final RelativeLayout right;

  public final ImageView rightBtn;

  public final ImageView rightBtn2;

  public final TextView rightText;

  public final TextView textleft;

  public final TextView titleName;

  private LayoutMyTitleBinding(RelativeLayout rootView, ImageView backBtn,
      RelativeLayout backLayout, RelativeLayout layoutTitle, RelativeLayout right,
      ImageView rightBtn, ImageView rightBtn2, TextView rightText, TextView textleft,
      TextView titleName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.layoutTitle = layoutTitle;
    this.right = right;
    this.rightBtn = rightBtn;
    this.rightBtn2 = rightBtn2;
    this.rightText = rightText;
    this.textleft = textleft;
    this.titleName = titleName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMyTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params; the
    // manual addView then attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMyTitleBinding bind(View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: each step assigns id first, so a
    // break carries the offending id out to the throw.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // The root itself is used here rather than a lookup, since findChildViewById searches below
      // the root; the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn2;
      ImageView rightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn2 == null) {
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

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups found a view; the root is cast again for the
      // rootView field, so rootView and layoutTitle refer to the same view.
      return new LayoutMyTitleBinding((RelativeLayout) rootView, backBtn, backLayout, layoutTitle,
          right, rightBtn, rightBtn2, rightText, textleft, titleName);
    }
    // The id left by the last failed step is turned into its resource name, so the exception
    // reports exactly one view, the first missing in the order above, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
