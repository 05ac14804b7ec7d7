/*
 * Binds the fragment_circle layout, a RelativeLayout root with seven views found by id, among them
 * a RecyclerView, a SpringView, an EmptyView and a FrameLayout. The inflate overloads produce a
 * root view and hand it to bind. bind resolves every view and builds the instance through the
 * private constructor. A view that cannot be found aborts with a NullPointerException naming its
 * id, so a returned binding has no null fields.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleIvAll;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ImageView imgAddFriend;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final SpringView sv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentCircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleIvAll,
      @NonNull FrameLayout contentLayout, @NonNull EmptyView empty,
      @NonNull ImageView imgAddFriend, @NonNull RecyclerView lv,
      @NonNull RelativeLayout relTitle, @NonNull SpringView sv) {
    this.rootView = rootView;
    this.circleIvAll = circleIvAll;
    this.contentLayout = contentLayout;
    this.empty = empty;
    this.imgAddFriend = imgAddFriend;
    this.lv = lv;
    this.relTitle = relTitle;
    this.sv = sv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because true would make the inflater return the parent
    // and bind would search the wrong tree. The root is added to parent afterwards instead.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss, so each call reports at most
    // one missing id.
    missingId: {
      id = R.id.circle_iv_all;
      ImageView circleIvAll = ViewBindings.findChildViewById(rootView, id);
      if (circleIvAll == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      // EmptyView is checked by the cast on assignment; a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_add_friend;
      ImageView imgAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFriend == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.sv;
      SpringView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass.
      return new FragmentCircleBinding((RelativeLayout) rootView, circleIvAll, contentLayout, empty,
          imgAddFriend, lv, relTitle, sv);
    }
    // Converts the failed id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
