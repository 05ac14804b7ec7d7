/*
 * Binds the item_craft_info_vertical layout and exposes its radio group and title TextView from
 * under a LinearLayout root. inflate creates the tree and delegates to bind, which stops at the
 * first required id it cannot find and reports that id.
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

public final class ItemCraftInfoVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgTag;

  @NonNull
  public final TextView tvTitle;

  private ItemCraftInfoVerticalBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgTag,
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
  public static ItemCraftInfoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCraftInfoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request. parent then has to be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_craft_info_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCraftInfoVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rg_tag;
      RadioGroup rgTag = ViewBindings.findChildViewById(rootView, id);
      if (rgTag == null) {
        break missingId;
      }

      // This is reached only if rg_tag was found. id now names tv_title, so a failure below
      // reports tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise a
      // ClassCastException escapes here.
      return new ItemCraftInfoVerticalBinding((LinearLayout) rootView, rgTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
