/*
 * Binds the add_pic_to_book layout: a LinearLayout root holding an ImageView, a GridLayout, a
 * ScrollView and a MyTitle. Either inflate overload inflates the layout and calls bind. bind finds
 * each child by id and stores it in a final field, or throws an exception naming the first child
 * that is missing. The root is reachable only through getRoot.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class AddPicToBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPage;

  @NonNull
  public final GridLayout myPage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MyTitle title;

  private AddPicToBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPage,
      @NonNull GridLayout myPage, @NonNull ScrollView scrollView, @NonNull MyTitle title) {
    this.rootView = rootView;
    this.addPage = addPage;
    this.myPage = myPage;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPicToBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPicToBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. Any attaching happens in the
    // separate addView step.
    View root = inflater.inflate(R.layout.add_pic_to_book, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPicToBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id that failed, so the error names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.add_page;
      ImageView addPage = ViewBindings.findChildViewById(rootView, id);
      if (addPage == null) {
        break missingId;
      }

      id = R.id.myPage;
      GridLayout myPage = ViewBindings.findChildViewById(rootView, id);
      if (myPage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The search covers only views under rootView, so a view with the same title id elsewhere in
      // the window is never picked up.
      id = R.id.title;
      MyTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new AddPicToBookBinding((LinearLayout) rootView, addPage, myPage, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
