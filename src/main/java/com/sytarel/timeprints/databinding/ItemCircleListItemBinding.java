/*
 * Binds the item_circle_list_item layout: a LinearLayout root and 22 child views of mixed types,
 * among them ImageViews, TextViews, LinearLayouts, RelativeLayouts, a RecyclerView and a
 * NoScroolListView. Both inflate overloads inflate the layout detached, attach it if asked and
 * call bind. bind looks up each id in the order the fields are declared, breaking out at the first
 * null, and only when all 22 are found does it pass them to the private constructor. A built
 * binding therefore never has a null field, and a layout that drops any of these ids fails at bind
 * time, not later at use.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.NoScroolListView;

public final class ItemCircleListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLike;

  /**
   * Declared as TextView, and bind asks findChildViewById for a TextView under img_more, so the
   * view with that id must be a TextView or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final TextView imgMore;

  @NonNull
  public final ImageView ivHeadRight;

  /**
   * Obtained by a RecyclerView-typed lookup of like_rv. The binding only holds the view, and no
   * adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView likeRv;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Held as the project's NoScroolListView type. The lookup of lv_comment fails with a
   * ClassCastException if the view under that id is of another class.
   */
  @NonNull
  public final NoScroolListView lvComment;

  @NonNull
  public final RelativeLayout relFollow;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView tvBookShareContent;

  @NonNull
  public final TextView tvBookSubTitle;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvCommonNumber;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private: bind is the only caller, and it passes only views already checked to be non-null, in
   * declaration order.
   */
  private ItemCircleListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgFollow, @NonNull ImageView imgHead, @NonNull ImageView imgLike,
      @NonNull TextView imgMore, @NonNull ImageView ivHeadRight, @NonNull RecyclerView likeRv,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llName, @NonNull LinearLayout llOther,
      @NonNull NoScroolListView lvComment, @NonNull RelativeLayout relFollow,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlNum,
      @NonNull TextView tvBookShareContent, @NonNull TextView tvBookSubTitle,
      @NonNull TextView tvBookTitle, @NonNull TextView tvCommonNumber,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvLikeCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFollow = imgFollow;
    this.imgHead = imgHead;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.ivHeadRight = ivHeadRight;
    this.likeRv = likeRv;
    this.llBottom = llBottom;
    this.llName = llName;
    this.llOther = llOther;
    this.lvComment = lvComment;
    this.relFollow = relFollow;
    this.rlAdd = rlAdd;
    this.rlHead = rlHead;
    this.rlNum = rlNum;
    this.tvBookShareContent = tvBookShareContent;
    this.tvBookSubTitle = tvBookSubTitle;
    this.tvBookTitle = tvBookTitle;
    this.tvCommonNumber = tvCommonNumber;
    this.tvDynamicTime = tvDynamicTime;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, no layout params from a parent, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent lends only layout params. The addView below attaches the view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed to be found.
    int id;
    missingId: {
      // Lookups run in field order from img_cover to tv_user_name. Each assigns id first, so at
      // any break id names the view that was just missed.
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_more;
      TextView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.like_rv;
      // Generic lookup: the RecyclerView type comes from the variable it is assigned to, so a view
      // of another class under like_rv throws here and not at the null check.
      RecyclerView likeRv = ViewBindings.findChildViewById(rootView, id);
      if (likeRv == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.lv_comment;
      NoScroolListView lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.rel_follow;
      RelativeLayout relFollow = ViewBindings.findChildViewById(rootView, id);
      if (relFollow == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_book_share_content;
      TextView tvBookShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookShareContent == null) {
        break missingId;
      }

      id = R.id.tv_book_sub_title;
      TextView tvBookSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_number;
      TextView tvCommonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNumber == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root cast is the last remaining
      // way for bind to fail, with a ClassCastException.
      return new ItemCircleListItemBinding((LinearLayout) rootView, imgCover, imgFollow, imgHead,
          imgLike, imgMore, ivHeadRight, likeRv, llBottom, llName, llOther, lvComment, relFollow,
          rlAdd, rlHead, rlNum, tvBookShareContent, tvBookSubTitle, tvBookTitle, tvCommonNumber,
          tvDynamicTime, tvLikeCount, tvUserName);
    }
    // If, say, img_cover through rl_num are all found but tv_book_share_content is not, id is
    // R.id.tv_book_share_content, the later seven lookups are skipped, and only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
