/*
 * Binds default_foot, a LinearLayout with no child views exposed, so the binding carries only its
 * root. inflate hands the inflated root to bind, which checks for null and casts.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytarel.timeprints.R;

public final class DefaultFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There are no children to resolve, so bind only validates and wraps the root.
    return bind(root);
  }

  @NonNull
  public static DefaultFootBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is reported with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new DefaultFootBinding((LinearLayout) rootView);
  }
}
