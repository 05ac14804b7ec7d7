/*
 * Exposes the icon and title of the bb_bottom_bar_item_shifting layout through final fields on a
 * LinearLayout root. Instances are built only through bind, either directly on an existing view or
 * after an inflate method inflates the layout. bind checks the icon and then the title, and throws
 * NullPointerException with the missing view's resource name before any instance exists.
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

public final class BbBottomBarItemShiftingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bbBottomBarIcon;

  @NonNull
  public final TextView bbBottomBarTitle;

  private BbBottomBarItemShiftingBinding(@NonNull LinearLayout rootView,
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
  public static BbBottomBarItemShiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbBottomBarItemShiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so bind
    // always sees the layout root and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.bb_bottom_bar_item_shifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbBottomBarItemShiftingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the view that failed. If the
    // title is missing but the icon is present, the message names bb_bottom_bar_title.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new BbBottomBarItemShiftingBinding((LinearLayout) rootView, bbBottomBarIcon,
          bbBottomBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
