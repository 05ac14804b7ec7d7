/*
 * Binds the master_all layout: a LinearLayout root holding a MyTitle header, a TabLayout and a
 * ViewPager. The inflate methods create the view tree and pass it to bind. bind finds the three
 * children in order, and if all are present it wraps them in a binding. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class MasterAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MyTitle is the app's own view class; bind checks only that a view with this ID exists under
   * the root.
   */
  @NonNull
  public final MyTitle reportTitle;

  @NonNull
  public final TabLayout tabtop;

  @NonNull
  public final ViewPager vptop;

  private MasterAllBinding(@NonNull LinearLayout rootView, @NonNull MyTitle reportTitle,
      @NonNull TabLayout tabtop, @NonNull ViewPager vptop) {
    this.rootView = rootView;
    this.reportTitle = reportTitle;
    this.tabtop = tabtop;
    this.vptop = vptop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.master_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterAllBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: report_title, tabtop, vptop. A break leaves id on the one that
    // was not found.
    missingId: {
      id = R.id.report_title;
      MyTitle reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.tabtop;
      TabLayout tabtop = ViewBindings.findChildViewById(rootView, id);
      if (tabtop == null) {
        break missingId;
      }

      id = R.id.vptop;
      ViewPager vptop = ViewBindings.findChildViewById(rootView, id);
      if (vptop == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new MasterAllBinding((LinearLayout) rootView, reportTitle, tabtop, vptop);
    }
    // Runs only after a break and reports the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
