/*
 * Binds the activity_report layout, exposing a ListView and a title view found under the root.
 * inflate builds the tree and delegates to bind, which checks lv_reason first and report_title
 * second. bind throws with the resource name of the first missing id, and it succeeds only with a
 * LinearLayout root.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityReportBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvReason;

  @NonNull
  public final MyTitle reportTitle;

  /**
   * Reached only from bind, after both lookups have returned views.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ListView lvReason,
      @NonNull MyTitle reportTitle) {
    this.rootView = rootView;
    this.lvReason = lvReason;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first required view that is missing.
    int id;
    // Because lv_reason is checked first, a layout lacking both ids reports lv_reason, not
    // report_title.
    missingId: {
      id = R.id.lv_reason;
      ListView lvReason = ViewBindings.findChildViewById(rootView, id);
      if (lvReason == null) {
        break missingId;
      }

      id = R.id.report_title;
      MyTitle reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, lvReason, reportTitle);
    }
    // Resolves the id to its resource name, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
