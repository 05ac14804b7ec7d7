/*
 * Wraps the activity_lamp_picker layout, whose RelativeLayout root must contain one required
 * RelativeLayout, contentFrameLayout; bind checks for it and throws if it is absent.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityLampPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentFrameLayout;

  private ActivityLampPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFrameLayout) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_lamp_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampPickerBinding bind(@NonNull View rootView) {
    // With a single required view, one null check is enough and id never changes.
    int id = R.id.contentFrameLayout;
    RelativeLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentFrameLayout == null) {
      // Resource name of contentFrameLayout, used so the NullPointerException message names the
      // absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the root given to bind is itself a
    // RelativeLayout.
    return new ActivityLampPickerBinding((RelativeLayout) rootView, contentFrameLayout);
  }
}
