/*
 * Binds the activity_edit_page_item layout, a RelativeLayout root holding a parent layout and an
 * image, to typed fields. inflate inflates that layout and calls bind. bind finds both ids below
 * the root and builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityEditPageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is kept apart from relItemParent, which is found by searching below
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relItemParent;

  @NonNull
  public final ImageView templateItemView;

  private ActivityEditPageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relItemParent, @NonNull ImageView templateItemView) {
    this.rootView = rootView;
    this.relItemParent = relItemParent;
    this.templateItemView = templateItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_edit_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The first failed lookup breaks out with id set; if both views are missing, rel_item_parent
    // is reported.
    missingId: {
      id = R.id.rel_item_parent;
      RelativeLayout relItemParent = ViewBindings.findChildViewById(rootView, id);
      if (relItemParent == null) {
        break missingId;
      }

      id = R.id.template_item_view;
      ImageView templateItemView = ViewBindings.findChildViewById(rootView, id);
      if (templateItemView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ActivityEditPageItemBinding((RelativeLayout) rootView, relItemParent,
          templateItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
