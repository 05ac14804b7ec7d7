/*
 * Wraps the activity_share_dynamic layout, whose binding exposes only its LinearLayout root and
 * looks up no child views by id.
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

public final class ActivityShareDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShareDynamicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.activity_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDynamicBinding bind(@NonNull View rootView) {
    // With no ids to look up, this check is the only thing that rejects a null root, throwing
    // NullPointerException with the message rootView rather than storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityShareDynamicBinding((LinearLayout) rootView);
  }
}
