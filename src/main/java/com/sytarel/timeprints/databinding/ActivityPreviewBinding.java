/*
 * Wraps the activity_preview layout, whose root is itself a CurlView, so there are no child
 * lookups at all. inflate builds the tree, and bind casts the root into the curl field. getRoot
 * and curl return the same object.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.pageturn.CurlView;

public final class ActivityPreviewBinding implements ViewBinding {

  @NonNull
  private final CurlView rootView;

  @NonNull
  public final CurlView curl;

  private ActivityPreviewBinding(@NonNull CurlView rootView, @NonNull CurlView curl) {
    this.rootView = rootView;
    this.curl = curl;
  }

  @Override
  @NonNull
  public CurlView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Explicit guard for callers that ignore the NonNull annotation; the exception message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CurlView.
    CurlView curl = (CurlView) rootView;

    return new ActivityPreviewBinding((CurlView) rootView, curl);
  }
}
