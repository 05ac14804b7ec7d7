/*
 * Wraps the popup_add layout, whose six children are all LinearLayouts, in typed fields. inflate
 * creates the view tree and hands it to bind. bind resolves the children in declaration order and
 * stops at the first missing one, so callers get either a complete binding or a
 * NullPointerException naming the absent ID.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class PopupAddBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the view it receives; binding a tree whose root is
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFriend;

  @NonNull
  public final LinearLayout addPhoneFriend;

  @NonNull
  public final LinearLayout groupChat;

  @NonNull
  public final LinearLayout llCraft;

  @NonNull
  public final LinearLayout shareFriend;

  @NonNull
  public final LinearLayout sweep;

  private PopupAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addFriend,
      @NonNull LinearLayout addPhoneFriend, @NonNull LinearLayout groupChat,
      @NonNull LinearLayout llCraft, @NonNull LinearLayout shareFriend,
      @NonNull LinearLayout sweep) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.addPhoneFriend = addPhoneFriend;
    this.groupChat = groupChat;
    this.llCraft = llCraft;
    this.shareFriend = shareFriend;
    this.sweep = sweep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's XML layout parameters are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when parent is given; parent only supplies layout
    // params, and attaching is handled just below when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the labeled break leaves id at the first failure. For
    // example, if group_chat is missing, add_friend and add_phone_friend are found, the break
    // fires, and the message reports group_chat even if later IDs are also missing.
    missingId: {
      id = R.id.add_friend;
      LinearLayout addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.add_phone_friend;
      LinearLayout addPhoneFriend = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneFriend == null) {
        break missingId;
      }

      id = R.id.group_chat;
      LinearLayout groupChat = ViewBindings.findChildViewById(rootView, id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.ll_craft;
      LinearLayout llCraft = ViewBindings.findChildViewById(rootView, id);
      if (llCraft == null) {
        break missingId;
      }

      id = R.id.share_friend;
      LinearLayout shareFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareFriend == null) {
        break missingId;
      }

      id = R.id.sweep;
      LinearLayout sweep = ViewBindings.findChildViewById(rootView, id);
      if (sweep == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what lets the fields
      // be marked NonNull.
      return new PopupAddBinding((LinearLayout) rootView, addFriend, addPhoneFriend, groupChat,
          llCraft, shareFriend, sweep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
