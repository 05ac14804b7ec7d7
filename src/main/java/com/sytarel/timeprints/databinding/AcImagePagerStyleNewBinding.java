/*
 * Gives typed access to the six required child views of the ac_image_pager_style_new layout plus
 * its RelativeLayout root. The one-argument inflate delegates with no parent, and the
 * three-argument inflate inflates and optionally attaches. Both end in bind, which resolves each
 * id in turn and builds the binding only when every lookup succeeds. Because the fields are final
 * and set once by the private constructor, a binding never changes which views it refers to.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.picker.photoView.HackyViewPager;

public final class AcImagePagerStyleNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleIvAll;

  @NonNull
  public final TextView currentIndex;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RelativeLayout tvShare;

  private AcImagePagerStyleNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleIvAll, @NonNull TextView currentIndex, @NonNull TextView currentPage,
      @NonNull RelativeLayout layoutBottom, @NonNull HackyViewPager pager,
      @NonNull RelativeLayout tvShare) {
    this.rootView = rootView;
    this.circleIvAll = circleIvAll;
    this.currentIndex = currentIndex;
    this.currentPage = currentPage;
    this.layoutBottom = layoutBottom;
    this.pager = pager;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcImagePagerStyleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and gets no layout params derived from a
    // parent, so it must be placed in a hierarchy afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcImagePagerStyleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_image_pager_style_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcImagePagerStyleNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.circle_iv_all;
      ImageView circleIvAll = ViewBindings.findChildViewById(rootView, id);
      if (circleIvAll == null) {
        break missingId;
      }

      id = R.id.current_index;
      TextView currentIndex = ViewBindings.findChildViewById(rootView, id);
      if (currentIndex == null) {
        break missingId;
      }

      id = R.id.currentPage;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_share;
      RelativeLayout tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, even though all six children were found.
      return new AcImagePagerStyleNewBinding((RelativeLayout) rootView, circleIvAll, currentIndex,
          currentPage, layoutBottom, pager, tvShare);
    }
    // Reached only through a break, with id set to the first lookup that returned null; a missing
    // tv_share, for example, is reported by that id after the five earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
