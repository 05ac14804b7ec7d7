/*
 * Binds the discover_comment_all layout, exposing its RelativeLayout root and eleven view fields.
 * These are an EditText, the project's EaseEmojiconMenu and MyTitle views, a RecyclerView, an
 * ImageView, four RelativeLayouts, a SwipeRefreshLayout and a TextView. Ten of them are found by
 * id under the root; the eleventh, rlRoot, is the root itself. inflate creates the tree and always
 * finishes through bind, which either returns a binding with every field set or throws, naming the
 * first missing id.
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
import com.sytarel.timeprints.mview.title.MyTitle;

public final class DiscoverCommentAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EaseEmojiconMenu inputMenu;

  @NonNull
  public final RecyclerView listviewContent;

  @NonNull
  public final ImageView rcEmoticonToggle;

  @NonNull
  public final MyTitle reportTitle;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Same object as rootView, so changes made through rlRoot act on the view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSmill;

  @NonNull
  public final RelativeLayout rlToggle;

  @NonNull
  public final SwipeRefreshLayout srlActivityComment;

  @NonNull
  public final TextView tvSend;

  /**
   * Takes rootView and rlRoot as separate parameters, although bind passes the same view for both.
   */
  private DiscoverCommentAllBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull EaseEmojiconMenu inputMenu, @NonNull RecyclerView listviewContent,
      @NonNull ImageView rcEmoticonToggle, @NonNull MyTitle reportTitle,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlSmill, @NonNull RelativeLayout rlToggle,
      @NonNull SwipeRefreshLayout srlActivityComment, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.inputMenu = inputMenu;
    this.listviewContent = listviewContent;
    this.rcEmoticonToggle = rcEmoticonToggle;
    this.reportTitle = reportTitle;
    this.rlComment = rlComment;
    this.rlRoot = rlRoot;
    this.rlSmill = rlSmill;
    this.rlToggle = rlToggle;
    this.srlActivityComment = srlActivityComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the RelativeLayout root that bind casts,
    // not parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.discover_comment_all, parent, false);
    if (attachToParent) {
      // Manual attach: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommentAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.input_menu;
      // The generic lookup casts to the declared type. A view with this id that is not an
      // EaseEmojiconMenu throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.report_title;
      MyTitle reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this field is taken from the root
      // itself with no lookup or null check. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      id = R.id.srl_activity_comment;
      // Like the other children, this is searched for anywhere below the root rather than only
      // among its direct children.
      SwipeRefreshLayout srlActivityComment = ViewBindings.findChildViewById(rootView, id);
      if (srlActivityComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DiscoverCommentAllBinding((RelativeLayout) rootView, etComment, inputMenu,
          listviewContent, rcEmoticonToggle, reportTitle, rlComment, rlRoot, rlSmill, rlToggle,
          srlActivityComment, tvSend);
    }
    // id still holds the last one tried. For example, if every view up to rl_toggle was found and
    // srl_activity_comment was not, that resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
