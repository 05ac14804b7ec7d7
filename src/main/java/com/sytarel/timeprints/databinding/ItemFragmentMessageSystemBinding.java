/*
 * Binds the item_fragment_message_system layout, whose LinearLayout root holds seven required
 * views: a CheckBox, two ImageViews, a LinearLayout and three TextViews. The inflate overloads
 * build the tree and pass its root to bind, which checks each ID in declaration order and either
 * returns a fully populated holder or throws, never a partial one. Several IDs such as chose,
 * iv_message_head and tv_message_content also appear in item_fragment_message, but each lookup
 * runs only within the tree passed to bind, so they resolve to that layout's own views.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemFragmentMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final ImageView ivMessageHead;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvSystemTime;

  private ItemFragmentMessageSystemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chose,
      @NonNull ImageView ivMessageHead, @NonNull ImageView ivRed, @NonNull LinearLayout llTop,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageName,
      @NonNull TextView tvSystemTime) {
    this.rootView = rootView;
    this.chose = chose;
    this.ivMessageHead = ivMessageHead;
    this.ivRed = ivRed;
    this.llTop = llTop;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageName = tvMessageName;
    this.tvSystemTime = tvSystemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_message_system, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view the row itself; parent is dereferenced
      // here, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMessageSystemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in this order; if both ll_top and tv_system_time are absent, the error
    // reports ll_top because the first break wins.
    missingId: {
      id = R.id.chose;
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.tv_system_time;
      TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which the NonNull annotations on
      // the fields rely on.
      return new ItemFragmentMessageSystemBinding((LinearLayout) rootView, chose, ivMessageHead,
          ivRed, llTop, tvMessageContent, tvMessageName, tvSystemTime);
    }
    // id here is the last R.id constant assigned, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
