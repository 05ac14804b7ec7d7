/*
 * Binds the item_craft_info layout. inflate builds the tree, and bind pulls the radio group and
 * the title text view from under its LinearLayout root, throwing if either is absent. The binding
 * keeps those references unchanged for its whole life.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemCraftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgTag;

  @NonNull
  public final TextView tvTitle;

  private ItemCraftInfoBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rgTag = rgTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCraftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCraftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached even when attachToParent is true, then adds the view itself, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_craft_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCraftInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rg_tag is checked before tv_title, so when both are missing the message names rg_tag.
      id = R.id.rg_tag;
      RadioGroup rgTag = ViewBindings.findChildViewById(rootView, id);
      if (rgTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // instead of the missing-view exception.
      return new ItemCraftInfoBinding((LinearLayout) rootView, rgTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
