/*
 * Holds typed references to the five LinearLayout children of the popup_edit_book_picture_choose
 * layout. inflate builds the layout and passes the result to bind. bind finds each child under the
 * given root and throws if any is absent, so a returned binding always has all five views.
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

public final class PopupEditBookPictureChooseBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so the layout root must be a
   * LinearLayout.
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

  private PopupEditBookPictureChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFriend, @NonNull LinearLayout addPhoneFriend,
      @NonNull LinearLayout groupChat, @NonNull LinearLayout llCraft,
      @NonNull LinearLayout sweep) {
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
  public static PopupEditBookPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root keeps no XML layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditBookPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the layout params, and the addView
    // below attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_edit_book_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditBookPictureChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its search so that, when a lookup returns null and breaks out,
    // the code after this block knows which view was missing. For example, if ll_craft is absent,
    // id is R.id.ll_craft when the break fires.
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

      // Reached only after all five lookups succeed, which upholds the NonNull fields.
      return new PopupEditBookPictureChooseBinding((LinearLayout) rootView, addFriend,
          addPhoneFriend, groupChat, llCraft, sweep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
