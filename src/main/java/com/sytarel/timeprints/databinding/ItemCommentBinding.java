/*
 * Holds typed references to the views of the item_comment layout, so callers read them as fields
 * instead of searching by id. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child and throws if one is absent, and it can also be called
 * directly on a tree inflated elsewhere. All references are fixed at construction, and getRoot
 * returns the RelativeLayout at the top of the tree, which rlMateCommentBase also points to.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivItemMateDetailsComment;

  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * bind does not look this up by id; it assigns the root itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlMateCommentBase;

  @NonNull
  public final TextView tvItemMateDetailsCommentContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserBereply;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * that every argument was found.
   */
  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadRight,
      @NonNull ImageView ivItemMateDetailsComment, @NonNull RelativeLayout llUser,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlMateCommentBase,
      @NonNull TextView tvItemMateDetailsCommentContent, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull TextView tvUserBereply, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadRight = ivHeadRight;
    this.ivItemMateDetailsComment = ivItemMateDetailsComment;
    this.llUser = llUser;
    this.rlHead = rlHead;
    this.rlMateCommentBase = rlMateCommentBase;
    this.tvItemMateDetailsCommentContent = tvItemMateDetailsCommentContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserBereply = tvUserBereply;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the view below instead. Passing parent still lets
    // the inflater build layout params that suit that container.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both tv_reply and tv_time are missing, the
      // exception names tv_reply because it is checked first.
      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_item_mate_details_comment;
      ImageView ivItemMateDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMateDetailsComment == null) {
        break missingId;
      }

      id = R.id.ll_user;
      RelativeLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // The root is taken as it is, with no lookup and no change to id. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout rlMateCommentBase = (RelativeLayout) rootView;

      id = R.id.tv_item_mate_details_comment_content;
      TextView tvItemMateDetailsCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMateDetailsCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_bereply;
      TextView tvUserBereply = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBereply == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCommentBinding((RelativeLayout) rootView, ivHeadRight, ivItemMateDetailsComment,
          llUser, rlHead, rlMateCommentBase, tvItemMateDetailsCommentContent, tvReply, tvTime,
          tvUserBereply, tvUserName);
    }
    // id still holds the value set just before the lookup that failed, so the name reported is
    // that of the missing view. For example, it is the full resource name of iv_head_right when
    // the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
