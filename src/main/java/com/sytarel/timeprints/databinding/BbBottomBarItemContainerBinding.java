/*
 * Binds the bb_bottom_bar_item_container layout: a RelativeLayout root with six required children,
 * two plain Views, a LinearLayout, two FrameLayouts and an ImageView. Each inflate overload
 * inflates the layout and passes its root to bind. bind finds every child by id and either builds
 * the instance or throws an exception naming the first child not found. Fields are final and
 * assigned once, so the references stay fixed for the binding's lifetime.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class BbBottomBarItemContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so this field and the next expose only the base View API. Their lookups
   * can fail only when the view is absent, never because of its class.
   */
  @NonNull
  public final View bbBottomBarBackgroundOverlay;

  @NonNull
  public final View bbBottomBarBackgroundView;

  @NonNull
  public final LinearLayout bbBottomBarItemContainer;

  @NonNull
  public final FrameLayout bbBottomBarOuterContainer;

  @NonNull
  public final ImageView bbBottomBarShadow;

  @NonNull
  public final FrameLayout bbUserContentContainer;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private BbBottomBarItemContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull View bbBottomBarBackgroundOverlay, @NonNull View bbBottomBarBackgroundView,
      @NonNull LinearLayout bbBottomBarItemContainer,
      @NonNull FrameLayout bbBottomBarOuterContainer, @NonNull ImageView bbBottomBarShadow,
      @NonNull FrameLayout bbUserContentContainer) {
    this.rootView = rootView;
    this.bbBottomBarBackgroundOverlay = bbBottomBarBackgroundOverlay;
    this.bbBottomBarBackgroundView = bbBottomBarBackgroundView;
    this.bbBottomBarItemContainer = bbBottomBarItemContainer;
    this.bbBottomBarOuterContainer = bbBottomBarOuterContainer;
    this.bbBottomBarShadow = bbBottomBarShadow;
    this.bbUserContentContainer = bbUserContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbBottomBarItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbBottomBarItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned View is its RelativeLayout root. A supplied
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.bb_bottom_bar_item_container, parent, false);
    // attachToParent true requires a non-null parent, because addView is called without a check;
    // the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbBottomBarItemContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: the first null lookup breaks to the throw with id naming that view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.bb_bottom_bar_background_overlay;
      View bbBottomBarBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bb_bottom_bar_background_view;
      View bbBottomBarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarBackgroundView == null) {
        break missingId;
      }

      id = R.id.bb_bottom_bar_item_container;
      // Unlike the two lookups above, this assignment casts to LinearLayout, so a view of another
      // class under this id raises ClassCastException here.
      LinearLayout bbBottomBarItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarItemContainer == null) {
        break missingId;
      }

      id = R.id.bb_bottom_bar_outer_container;
      FrameLayout bbBottomBarOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarOuterContainer == null) {
        break missingId;
      }

      id = R.id.bb_bottom_bar_shadow;
      ImageView bbBottomBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (bbBottomBarShadow == null) {
        break missingId;
      }

      id = R.id.bb_user_content_container;
      FrameLayout bbUserContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbUserContentContainer == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root and throws ClassCastException for any other
      // type.
      return new BbBottomBarItemContainerBinding((RelativeLayout) rootView,
          bbBottomBarBackgroundOverlay, bbBottomBarBackgroundView, bbBottomBarItemContainer,
          bbBottomBarOuterContainer, bbBottomBarShadow, bbUserContentContainer);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
