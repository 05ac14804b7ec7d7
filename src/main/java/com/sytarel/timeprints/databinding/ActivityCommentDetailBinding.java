/*
 * Binds the activity_comment_detail layout, a comment screen with a RecyclerView inside a
 * SwipeRefreshLayout, an EditText with send and emoticon controls, and an EaseEmojiconMenu. The
 * root RelativeLayout itself carries the id rootView, so it is exposed twice: privately as
 * rootView_, returned by getRoot, and as the public field rootView. inflate creates the tree and
 * passes the root to bind, which looks up thirteen child views in a fixed order and casts the
 * root. If any lookup returns null, bind throws and no binding is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconMenu;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Named with a trailing underscore because the public field rootView already uses the plain
   * name; after bind both fields point to the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView commentIvAll;

  @NonNull
  public final RelativeLayout commentTitle;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgTitleLeft;

  @NonNull
  public final EaseEmojiconMenu inputMenu;

  @NonNull
  public final RecyclerView listviewContent;

  @NonNull
  public final ImageView rcEmoticonToggle;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlSmill;

  @NonNull
  public final RelativeLayout rlToggle;

  /**
   * Unlike the other public fields, this is the layout root itself rather than a child, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlActivityComment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommentDetailBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView commentIvAll, @NonNull RelativeLayout commentTitle,
      @NonNull EditText etComment, @NonNull ImageView imgTitleLeft,
      @NonNull EaseEmojiconMenu inputMenu, @NonNull RecyclerView listviewContent,
      @NonNull ImageView rcEmoticonToggle, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlSmill, @NonNull RelativeLayout rlToggle,
      @NonNull RelativeLayout rootView, @NonNull SwipeRefreshLayout srlActivityComment,
      @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.commentIvAll = commentIvAll;
    this.commentTitle = commentTitle;
    this.etComment = etComment;
    this.imgTitleLeft = imgTitleLeft;
    this.inputMenu = inputMenu;
    this.listviewContent = listviewContent;
    this.rcEmoticonToggle = rcEmoticonToggle;
    this.rlComment = rlComment;
    this.rlSmill = rlSmill;
    this.rlToggle = rlToggle;
    this.rootView = rootView;
    this.srlActivityComment = srlActivityComment;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, which bind sets to the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater size the root for parent without adding it; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the break leaves id naming the first missing view.
    // The order here decides which id is reported when several are absent.
    missingId: {
      id = R.id.comment_iv_all;
      ImageView commentIvAll = ViewBindings.findChildViewById(rootView, id);
      if (commentIvAll == null) {
        break missingId;
      }

      id = R.id.comment_title;
      RelativeLayout commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_title_left;
      ImageView imgTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLeft == null) {
        break missingId;
      }

      id = R.id.input_menu;
      EaseEmojiconMenu inputMenu = ViewBindings.findChildViewById(rootView, id);
      if (inputMenu == null) {
        break missingId;
      }

      id = R.id.listview_content;
      RecyclerView listviewContent = ViewBindings.findChildViewById(rootView, id);
      if (listviewContent == null) {
        break missingId;
      }

      id = R.id.rc_emoticon_toggle;
      ImageView rcEmoticonToggle = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonToggle == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_smill;
      RelativeLayout rlSmill = ViewBindings.findChildViewById(rootView, id);
      if (rlSmill == null) {
        break missingId;
      }

      id = R.id.rl_toggle;
      RelativeLayout rlToggle = ViewBindings.findChildViewById(rootView, id);
      if (rlToggle == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, because it is the view that carries the
      // rootView id. The cast runs between the rl_toggle and srl_activity_comment lookups, so a
      // root that is not a RelativeLayout throws ClassCastException before the remaining three
      // lookups.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.srl_activity_comment;
      SwipeRefreshLayout srlActivityComment = ViewBindings.findChildViewById(rootView, id);
      if (srlActivityComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView_ is passed twice, once for the private root and once for the public rootView
      // field, so both fields hold the same view.
      return new ActivityCommentDetailBinding(rootView_, commentIvAll, commentTitle, etComment,
          imgTitleLeft, inputMenu, listviewContent, rcEmoticonToggle, rlComment, rlSmill, rlToggle,
          rootView_, srlActivityComment, tvSend, tvTitle);
    }
    // Example: with no tv_send in the layout, id stays at R.id.tv_send and the message ends with
    // its resource name, id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
