/*
 * Binds the popup_bottom layout: four LinearLayout rows plus five TextViews for price, paper,
 * technology and test values. The two inflate overloads funnel into bind, which walks the nine
 * required IDs in a fixed order. bind either builds the binding from them all or throws for the
 * first one it could not resolve. Callers then read and write the views through the public final
 * fields, which never change after construction.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class PopupBottomBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; a non-LinearLayout root makes bind fail with
   * ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhoneFriend;

  @NonNull
  public final LinearLayout groupChat;

  @NonNull
  public final LinearLayout llCraft;

  @NonNull
  public final LinearLayout sweep;

  /**
   * The five TextViews have no default content set here; whatever text they show comes from the
   * layout XML until a caller sets it.
   */
  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvEachPrice;

  @NonNull
  public final TextView tvPaper;

  @NonNull
  public final TextView tvTechnology;

  @NonNull
  public final TextView tvTest;

  /**
   * Private so that bind is the only path to an instance, and bind calls it only after every
   * argument was found.
   */
  private PopupBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPhoneFriend, @NonNull LinearLayout groupChat,
      @NonNull LinearLayout llCraft, @NonNull LinearLayout sweep, @NonNull TextView tvAllPrice,
      @NonNull TextView tvEachPrice, @NonNull TextView tvPaper, @NonNull TextView tvTechnology,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.addPhoneFriend = addPhoneFriend;
    this.groupChat = groupChat;
    this.llCraft = llCraft;
    this.sweep = sweep;
    this.tvAllPrice = tvAllPrice;
    this.tvEachPrice = tvEachPrice;
    this.tvPaper = tvPaper;
    this.tvTechnology = tvTechnology;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, yielding a detached tree without XML layout
    // params on its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent is used only to generate matching layout params; the
    // explicit addView below does the attaching, which fails if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: the break exits the labeled block with id still holding the
    // ID just searched. For example, if tv_paper is missing, six lookups succeed, id is
    // R.id.tv_paper, and only that name appears in the exception.
    missingId: {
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

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_each_price;
      TextView tvEachPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEachPrice == null) {
        break missingId;
      }

      id = R.id.tv_paper;
      TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.tv_technology;
      TextView tvTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnology == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new PopupBottomBinding((LinearLayout) rootView, addPhoneFriend, groupChat, llCraft,
          sweep, tvAllPrice, tvEachPrice, tvPaper, tvTechnology, tvTest);
    }
    // Converts the numeric ID into its package:type/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
