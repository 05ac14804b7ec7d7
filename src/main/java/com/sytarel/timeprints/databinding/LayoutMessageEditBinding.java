/*
 * Wraps the message-edit layout so callers reach its two text views through typed final fields
 * rather than repeated lookups. Both inflate overloads end in bind, which finds each required
 * child in a fixed order and either builds the holder or throws, naming the first child it could
 * not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutMessageEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAboutAll;

  public final TextView tvDelete;

  private LayoutMessageEditBinding(LinearLayout rootView, TextView tvAboutAll, TextView tvDelete) {
    this.rootView = rootView;
    this.tvAboutAll = tvAboutAll;
    this.tvDelete = tvDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMessageEditBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  public static LayoutMessageEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the next step; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMessageEditBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the view that
    // was missing, for the error message below.
    missingId: {
      id = R.id.tv_about_all;
      TextView tvAboutAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new LayoutMessageEditBinding((LinearLayout) rootView, tvAboutAll, tvDelete);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing
    // tv_delete yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
