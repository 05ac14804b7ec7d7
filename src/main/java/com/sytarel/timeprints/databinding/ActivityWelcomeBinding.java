/*
 * Binds the activity_welcome layout, whose RelativeLayout root holds a nested RelativeLayout, a
 * ViewPager, a skip TextView and a WelcomeIndicator. Inflating through either overload ends in
 * bind, which finds the four children by id and keeps them in final fields. If a child is absent,
 * bind throws instead of returning a partly filled instance. getRoot returns the root narrowed to
 * RelativeLayout.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.indicator.WelcomeIndicator;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutOut;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final WelcomeIndicator viewIndicator;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOut, @NonNull ViewPager mViewPager, @NonNull TextView tvSkip,
      @NonNull WelcomeIndicator viewIndicator) {
    this.rootView = rootView;
    this.layoutOut = layoutOut;
    this.mViewPager = mViewPager;
    this.tvSkip = tvSkip;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root and not the parent. Attaching,
    // when requested, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup leaves the block with id pointing at the missing view. Only the first
    // missing view in this order is ever reported.
    missingId: {
      id = R.id.layout_out;
      RelativeLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // findChildViewById is generic, so the cast to WelcomeIndicator happens at this assignment.
      // A view of another class under this id raises ClassCastException here rather than returning
      // null.
      WelcomeIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, layoutOut, mViewPager, tvSkip,
          viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id naming the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
