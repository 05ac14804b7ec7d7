/*
 * Holds typed references to the ten views of the item_fragment_message layout under a LinearLayout
 * root. Either inflate overload ends in bind, which searches beneath the root for each ID in a
 * fixed order and constructs the holder only once all ten are found. All fields are final and set
 * once in the private constructor, so a binding always refers to one inflated tree; binding a
 * different row means calling bind again on that row's root.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final ImageView ivMessageHead;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llCk;

  @NonNull
  public final RelativeLayout relBook;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvMessageTime;

  private ItemFragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookCover,
      @NonNull CheckBox chose, @NonNull ImageView ivMessageHead, @NonNull ImageView ivRed,
      @NonNull LinearLayout llCk, @NonNull RelativeLayout relBook, @NonNull RelativeLayout relHead,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageName,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.chose = chose;
    this.ivMessageHead = ivMessageHead;
    this.ivRed = ivRed;
    this.llCk = llCk;
    this.relBook = relBook;
    this.relHead = relHead;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageName = tvMessageName;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached tree that the caller must add
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is deferred to addView so bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: any null lookup breaks out with id still holding
    // the ID that failed, skipping the remaining searches.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.chose;
      // The result is cast to the declared type, so a view with this ID that is not a CheckBox
      // fails with a ClassCastException rather than reaching the missing-ID path.
      CheckBox chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      id = R.id.iv_message_head;
      ImageView ivMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageHead == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ll_ck;
      LinearLayout llCk = ViewBindings.findChildViewById(rootView, id);
      if (llCk == null) {
        break missingId;
      }

      id = R.id.rel_book;
      RelativeLayout relBook = ViewBindings.findChildViewById(rootView, id);
      if (relBook == null) {
        break missingId;
      }

      id = R.id.rel_head;
      RelativeLayout relHead = ViewBindings.findChildViewById(rootView, id);
      if (relHead == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_name;
      TextView tvMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageName == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout; any other
      // root type throws ClassCastException here, after all lookups have passed.
      return new ItemFragmentMessageBinding((LinearLayout) rootView, bookCover, chose,
          ivMessageHead, ivRed, llCk, relBook, relHead, tvMessageContent, tvMessageName,
          tvMessageTime);
    }
    // getResourceName yields the package-qualified form package:type/entry, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
