/*
 * Gathers the views of the fragment_message layout into one object with final typed fields: the
 * two list rows, their unread counters, the title bar, the SpringView and four content and time
 * labels. inflate builds the layout and passes the root to bind. Code that already has the root
 * can call bind directly. bind resolves all ten children one at a time in a fixed order, then
 * builds the object through the private constructor. No field can be null, because any failed
 * lookup throws before the constructor runs.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llNotic;

  @NonNull
  public final TextView rcUnreadCommentMessageRight;

  @NonNull
  public final TextView rcUnreadSystemMessageRight;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final SpringView sv;

  @NonNull
  public final TextView tvSystemContent;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserTime;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llNotic, @NonNull TextView rcUnreadCommentMessageRight,
      @NonNull TextView rcUnreadSystemMessageRight, @NonNull RelativeLayout relTitle,
      @NonNull SpringView sv, @NonNull TextView tvSystemContent, @NonNull TextView tvSystemTime,
      @NonNull TextView tvUserContent, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llNotic = llNotic;
    this.rcUnreadCommentMessageRight = rcUnreadCommentMessageRight;
    this.rcUnreadSystemMessageRight = rcUnreadSystemMessageRight;
    this.relTitle = relTitle;
    this.sv = sv;
    this.tvSystemContent = tvSystemContent;
    this.tvSystemTime = tvSystemTime;
    this.tvUserContent = tvUserContent;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand just below, so the result is a
    // fresh root whether or not it ends up in parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still names the view that was missing. The block is left normally only
    // through the return at its end.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView. A child that exists but is of a different
      // class fails with a ClassCastException at the assignment rather than taking the
      // missing-view path.
      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_notic;
      LinearLayout llNotic = ViewBindings.findChildViewById(rootView, id);
      if (llNotic == null) {
        break missingId;
      }

      id = R.id.rc_unread_comment_message_right;
      TextView rcUnreadCommentMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadCommentMessageRight == null) {
        break missingId;
      }

      id = R.id.rc_unread_system_message_right;
      TextView rcUnreadSystemMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadSystemMessageRight == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      // Example: if every view up to rel_title is found but no view has R.id.sv, the break here
      // skips the remaining four lookups. The exception then reports the sv resource name.
      id = R.id.sv;
      SpringView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_system_content;
      TextView tvSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast fails for any other root type.
      return new FragmentMessageBinding((LinearLayout) rootView, llComment, llNotic,
          rcUnreadCommentMessageRight, rcUnreadSystemMessageRight, relTitle, sv, tvSystemContent,
          tvSystemTime, tvUserContent, tvUserTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable. The exception type is NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
