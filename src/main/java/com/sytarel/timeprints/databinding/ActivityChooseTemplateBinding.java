/*
 * Wraps the activity_choose_template layout: a RelativeLayout root holding the MyTitle header, a
 * ScrollView and a GridLayout, each exposed as a public final field. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves the three ids in turn and throws on
 * the first one missing, so a returned binding always has all three views.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTitle chooseTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final GridLayout templateContainer;

  private ActivityChooseTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTitle chooseTitle, @NonNull ScrollView scroll,
      @NonNull GridLayout templateContainer) {
    this.rootView = rootView;
    this.chooseTitle = chooseTitle;
    this.scroll = scroll;
    this.templateContainer = templateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the optional addView below then attaches exactly once,
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.choose_title;
      MyTitle chooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.template_container;
      GridLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout whose root is of another type fails here
      // with ClassCastException.
      return new ActivityChooseTemplateBinding((RelativeLayout) rootView, chooseTitle, scroll,
          templateContainer);
    }
    // getResourceName turns the failed id into its package:id/name form, for example ending in
    // id/template_container if the grid is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
