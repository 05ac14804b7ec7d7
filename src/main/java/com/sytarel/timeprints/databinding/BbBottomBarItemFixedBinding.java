/*
 * Gives typed access to the icon and title inside the bb_bottom_bar_item_fixed layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which looks up the icon first and then the
 * title. It builds an instance only when both are found, and otherwise throws NullPointerException
 * naming the missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class BbBottomBarItemFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bbBottomBarIcon;

  @NonNull
  public final TextView bbBottomBarTitle;

  private BbBottomBarItemFixedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bbBottomBarIcon, @NonNull TextView bbBottomBarTitle) {
    this.rootView = rootView;
    this.bbBottomBarIcon = bbBottomBarIcon;
    this.bbBottomBarTitle = bbBottomBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbBottomBarItemFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbBottomBarItemFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is attached below with addView when
    // asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bb_bottom_bar_item_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbBottomBarItemFixedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message. If both views are absent, only bb_bottom_bar_icon is
    // reported, because the block breaks at the first failure and the title is never searched.
    missingId: {
      id = R.id.bb_bottom_bar_icon;
      ImageView bbBottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarIcon == null) {
        break missingId;
      }

      id = R.id.bb_bottom_bar_title;
      TextView bbBottomBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new BbBottomBarItemFixedBinding((LinearLayout) rootView, bbBottomBarIcon,
          bbBottomBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
