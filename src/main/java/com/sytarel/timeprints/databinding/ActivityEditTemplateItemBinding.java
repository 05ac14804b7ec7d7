/*
 * Binds the activity_edit_template_item layout, whose RelativeLayout root is exposed both by
 * getRoot and by relItemParent, with one ImageView looked up by id.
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

public final class ActivityEditTemplateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relItemParent;

  @NonNull
  public final ImageView templateItemView;

  private ActivityEditTemplateItemBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEditTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTemplateItemBinding bind(@NonNull View rootView) {
    // relItemParent is the root itself, not a child lookup, so it and getRoot() return the same
    // object; a root of another type fails this cast before any lookup.
    RelativeLayout relItemParent = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.template_item_view;
      // The only required child; if template_item_view is missing, id still holds its value and
      // the block is left for the throw below.
      ImageView templateItemView = ViewBindings.findChildViewById(rootView, id);
      if (templateItemView == null) {
        break missingId;
      }

      // Casts rootView again; this succeeds because the cast at the top already passed.
      return new ActivityEditTemplateItemBinding((RelativeLayout) rootView, relItemParent,
          templateItemView);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
