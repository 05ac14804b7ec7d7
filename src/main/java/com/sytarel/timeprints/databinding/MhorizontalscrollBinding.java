/*
 * Binds the mhorizontalscroll layout: a LinearLayout root holding a HorizontalScrollView and a
 * LinearLayout. The inflate methods create the tree, and bind finds both children in order. If
 * either is missing, bind throws a NullPointerException naming the first absent ID.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class MhorizontalscrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsMHorizontal;

  @NonNull
  public final LinearLayout llMHorizontal;

  private MhorizontalscrollBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsMHorizontal, @NonNull LinearLayout llMHorizontal) {
    this.rootView = rootView;
    this.hsMHorizontal = hsMHorizontal;
    this.llMHorizontal = llMHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MhorizontalscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhorizontalscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only provides layout params; when attachToParent is true, addView
    // attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.mhorizontalscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhorizontalscrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hs_m_horizontal;
      // A null result means no view with this ID exists below the root, and control breaks to the
      // error path.
      HorizontalScrollView hsMHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (hsMHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_m_horizontal;
      LinearLayout llMHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llMHorizontal == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MhorizontalscrollBinding((LinearLayout) rootView, hsMHorizontal, llMHorizontal);
    }
    // id is left on the ID that failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
