/*
 * Holds typed references to the views of the ac_image_pager layout so callers reach them without
 * repeated lookups. Control runs from inflate(inflater) to inflate(inflater, parent, attach) to
 * bind(root). The layout is inflated and optionally added to the parent, then bind finds each of
 * six required child views by id and hands them with the root to the private constructor. A layout
 * lacking any of those ids, or whose root is not a RelativeLayout, fails in bind instead of
 * yielding a partly filled binding.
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

public final class AcImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final ImageView select;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private AcImagePagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView currentPage, @NonNull RelativeLayout layoutBottom,
      @NonNull HackyViewPager pager, @NonNull RelativeLayout rlRight, @NonNull ImageView select) {
    this.rootView = rootView;
    this.back = back;
    this.currentPage = currentPage;
    this.layoutBottom = layoutBottom;
    this.pager = pager;
    this.rlRight = rlRight;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the addView below does the attaching, while
    // parent is still passed so the inflater can build layout params for the root from it. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcImagePagerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new AcImagePagerBinding((RelativeLayout) rootView, back, currentPage, layoutBottom,
          pager, rlRight, select);
    }
    // id still holds the lookup that failed, so the message names it: for a layout lacking pager,
    // the four earlier lookups succeed and the exception names the pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
