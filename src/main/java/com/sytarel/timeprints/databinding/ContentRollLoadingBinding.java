/*
 * Wraps content__roll_loading, a FrameLayout root holding one RollLoadingView from the app's mview
 * package. The inflate methods pass the inflated root to bind. bind finds roll_loading_view and
 * returns the binding, or throws NullPointerException with that id's resource name.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.RollLoadingView;

public final class ContentRollLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RollLoadingView rollLoadingView;

  private ContentRollLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull RollLoadingView rollLoadingView) {
    this.rootView = rootView;
    this.rollLoadingView = rollLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRollLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRollLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the explicit addView below attaches when asked, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content__roll_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRollLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roll_loading_view;
      // The lookup result is typed as RollLoadingView. A view under this id of a different type
      // would fail with a ClassCastException rather than take the missing-id path.
      RollLoadingView rollLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rollLoadingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ContentRollLoadingBinding((FrameLayout) rootView, rollLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
