/*
 * Wraps the bb_bottom_bar_item_container_tablet layout so callers reach its RelativeLayout root
 * and four child views through typed final fields instead of repeated lookups. Both static inflate
 * methods end in bind, and bind can also be called on a view that is already inflated. bind
 * resolves every child and only then calls the private constructor, so an instance exists only
 * when all four views were found. The fields are set once and never reassigned.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class BbBottomBarItemContainerTabletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bbBottomBarItemContainer;

  @NonNull
  public final FrameLayout bbBottomBarOuterContainer;

  @NonNull
  public final View bbTabletRightBorder;

  @NonNull
  public final FrameLayout bbUserContentContainer;

  private BbBottomBarItemContainerTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bbBottomBarItemContainer,
      @NonNull FrameLayout bbBottomBarOuterContainer, @NonNull View bbTabletRightBorder,
      @NonNull FrameLayout bbUserContentContainer) {
    this.rootView = rootView;
    this.bbBottomBarItemContainer = bbBottomBarItemContainer;
    this.bbBottomBarOuterContainer = bbBottomBarOuterContainer;
    this.bbTabletRightBorder = bbTabletRightBorder;
    this.bbUserContentContainer = bbUserContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbBottomBarItemContainerTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbBottomBarItemContainerTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params and bind receives the layout's own root rather than the parent. Adding is done
    // by hand below, which means a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bb_bottom_bar_item_container_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbBottomBarItemContainerTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view. For example, if the item container is present but the outer
    // container is absent, id is bb_bottom_bar_outer_container and the message names it.
    missingId: {
      id = R.id.bb_bottom_bar_item_container;
      LinearLayout bbBottomBarItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarItemContainer == null) {
        break missingId;
      }

      id = R.id.bb_bottom_bar_outer_container;
      FrameLayout bbBottomBarOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarOuterContainer == null) {
        break missingId;
      }

      id = R.id.bb_tablet_right_border;
      View bbTabletRightBorder = ViewBindings.findChildViewById(rootView, id);
      if (bbTabletRightBorder == null) {
        break missingId;
      }

      id = R.id.bb_user_content_container;
      FrameLayout bbUserContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbUserContentContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all four children exist.
      return new BbBottomBarItemContainerTabletBinding((RelativeLayout) rootView,
          bbBottomBarItemContainer, bbBottomBarOuterContainer, bbTabletRightBorder,
          bbUserContentContainer);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
