/*
 * Binds circle_list_comment_item, whose RelativeLayout root is also exposed as llUser, plus one
 * comment TextView. The inflate methods lead to bind, which performs a single child lookup. As a
 * result, the only id it can report missing is tv_item_mate_details_comment_content.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class CircleListCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final TextView tvItemMateDetailsCommentContent;

  private CircleListCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llUser, @NonNull TextView tvItemMateDetailsCommentContent) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.tvItemMateDetailsCommentContent = tvItemMateDetailsCommentContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by the explicit addView below, so
    // a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.circle_list_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the ll_user layout
      RelativeLayout llUser = (RelativeLayout) rootView;

      // id is first assigned here, after llUser is taken from the root. A root that is not a
      // RelativeLayout therefore throws ClassCastException before any lookup, rather than reaching
      // the missing-id path.
      id = R.id.tv_item_mate_details_comment_content;
      TextView tvItemMateDetailsCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMateDetailsCommentContent == null) {
        break missingId;
      }

      // The root and llUser refer to the same object, so changes through either field affect the
      // same view.
      return new CircleListCommentItemBinding((RelativeLayout) rootView, llUser,
          tvItemMateDetailsCommentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
