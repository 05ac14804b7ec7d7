/*
 * Binds the activity_regulations layout. inflate builds the tree and passes its root to bind,
 * which finds my_title, tv_top and webView by id in that order and stores them with the root cast
 * to LinearLayout. A missing view stops the lookups and raises a NullPointerException that names
 * that view's resource.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityRegulationsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitle myTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final WebView webView;

  /**
   * Reached only through bind, so every argument has already been checked as non-null.
   */
  private ActivityRegulationsBinding(@NonNull LinearLayout rootView, @NonNull MyTitle myTitle,
      @NonNull TextView tvTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.myTitle = myTitle;
    this.tvTop = tvTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_regulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegulationsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first required view that is missing.
    int id;
    // Example: when my_title and tv_top exist but webView does not, id ends as R.id.webView and
    // the message names that entry.
    missingId: {
      id = R.id.my_title;
      MyTitle myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityRegulationsBinding((LinearLayout) rootView, myTitle, tvTop, webView);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
