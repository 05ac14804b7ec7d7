/*
 * Binds the popup_other_add layout's five LinearLayout children to public fields. inflate creates
 * the tree and defers to bind. bind resolves the IDs in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first ID not found.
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

public final class PopupOtherAddBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the supplied view; any other root type throws
   * ClassCastException in bind.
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
  public final LinearLayout sweep;

  private PopupOtherAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addFriend,
      @NonNull LinearLayout addPhoneFriend, @NonNull LinearLayout groupChat,
      @NonNull LinearLayout llCraft, @NonNull LinearLayout sweep) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.addPhoneFriend = addPhoneFriend;
    this.groupChat = groupChat;
    this.llCraft = llCraft;
    this.sweep = sweep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOtherAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root has no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOtherAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still deriving layout params from
    // parent; attachToParent true then requires parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_other_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOtherAddBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order. A null result breaks out of the labeled block, leaving id at
    // the missing view, so with sweep absent the first four are found and the error names sweep.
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

      id = R.id.sweep;
      LinearLayout sweep = ViewBindings.findChildViewById(rootView, id);
      if (sweep == null) {
        break missingId;
      }

      // Only reachable when all five lookups have returned views, so none of the fields can be
      // null.
      return new PopupOtherAddBinding((LinearLayout) rootView, addFriend, addPhoneFriend,
          groupChat, llCraft, sweep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
