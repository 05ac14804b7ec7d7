/*
 * Binds the bb_bottom_bar_item_fixed_tablet layout, a FrameLayout root holding one required
 * ImageView. inflate hands the inflated root to bind, which finds the icon by id. If the icon is
 * absent, bind throws NullPointerException carrying the id's resource name; unlike the non-tablet
 * fixed binding, there is no title field.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class BbBottomBarItemFixedTabletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bbBottomBarIcon;

  private BbBottomBarItemFixedTabletBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bbBottomBarIcon) {
    this.rootView = rootView;
    this.bbBottomBarIcon = bbBottomBarIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbBottomBarItemFixedTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbBottomBarItemFixedTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_bottom_bar_item_fixed_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbBottomBarItemFixedTabletBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can leave for the error message is
    // bb_bottom_bar_icon.
    missingId: {
      id = R.id.bb_bottom_bar_icon;
      ImageView bbBottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // icon was found.
      return new BbBottomBarItemFixedTabletBinding((FrameLayout) rootView, bbBottomBarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
