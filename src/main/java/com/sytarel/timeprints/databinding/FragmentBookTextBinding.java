/*
 * Holds typed references to the views of the fragment_book_text layout, a RelativeLayout root with
 * sixteen views found by id beneath it. These include a MyWebView, a ProgressBar and several
 * RelativeLayout containers. Both inflate methods end in bind, which looks up each view once and
 * passes them all to the private constructor, so a returned instance has every field set. A
 * missing view stops construction with a NullPointerException naming that id, so callers never get
 * a partly bound object.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MyWebView;

public final class FragmentBookTextBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot with the layout's own root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView circleIvAll;

  @NonNull
  public final TextView imgMore;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RelativeLayout rlAddGood;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlRightBtn1;

  @NonNull
  public final RelativeLayout rlRightBtn2;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView textleft;

  @NonNull
  public final TextView tvCommonNumber;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final MyWebView webView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the fields need no checks
   * of their own.
   */
  private FragmentBookTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView circleIvAll, @NonNull TextView imgMore, @NonNull ImageView ivGood,
      @NonNull LinearLayout llOther, @NonNull ProgressBar pb, @NonNull RelativeLayout right,
      @NonNull RelativeLayout rlAddGood, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlRightBtn1, @NonNull RelativeLayout rlRightBtn2,
      @NonNull RelativeLayout rlShare, @NonNull TextView textleft, @NonNull TextView tvCommonNumber,
      @NonNull TextView tvStart, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.circleIvAll = circleIvAll;
    this.imgMore = imgMore;
    this.ivGood = ivGood;
    this.llOther = llOther;
    this.pb = pb;
    this.right = right;
    this.rlAddGood = rlAddGood;
    this.rlComment = rlComment;
    this.rlRightBtn1 = rlRightBtn1;
    this.rlRightBtn2 = rlRightBtn2;
    this.rlShare = rlShare;
    this.textleft = textleft;
    this.tvCommonNumber = tvCommonNumber;
    this.tvStart = tvStart;
    this.webView = webView;
  }

  /**
   * Returns the same RelativeLayout that was inflated or passed to bind, typed more narrowly than
   * the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentBookTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned view equal to the layout's root. With
    // true the inflater would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_book_text, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout and holds all sixteen ids.
   */
  @NonNull
  public static FragmentBookTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so when a break leaves this labeled block, id
    // still holds the one that failed. The order of lookups decides which id is reported: with
    // both img_more and tv_start absent, only img_more is named.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches beneath rootView and gives null when no view carries the id.
      // Its generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.circle_iv_all;
      ImageView circleIvAll = ViewBindings.findChildViewById(rootView, id);
      if (circleIvAll == null) {
        break missingId;
      }

      id = R.id.img_more;
      TextView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_add_good;
      RelativeLayout rlAddGood = ViewBindings.findChildViewById(rootView, id);
      if (rlAddGood == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_right_btn1;
      RelativeLayout rlRightBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBtn1 == null) {
        break missingId;
      }

      id = R.id.rl_right_btn2;
      RelativeLayout rlRightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBtn2 == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.textleft;
      TextView textleft = ViewBindings.findChildViewById(rootView, id);
      if (textleft == null) {
        break missingId;
      }

      id = R.id.tv_common_number;
      TextView tvCommonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNumber == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, not the NullPointerException below.
      return new FragmentBookTextBinding((RelativeLayout) rootView, backBtn, circleIvAll, imgMore,
          ivGood, llOther, pb, right, rlAddGood, rlComment, rlRightBtn1, rlRightBtn2, rlShare,
          textleft, tvCommonNumber, tvStart, webView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract of bind and both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
