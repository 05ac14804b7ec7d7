/*
 * Gives typed access to the footer layout: a LinearLayout root holding a LinearLayout loadFooter,
 * a TextView loadtext and a ProgressBar progressbar. bind finds them in that order and returns a
 * holder only if all three exist. Otherwise it throws a NullPointerException naming the first one
 * not found.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadFooter;

  @NonNull
  public final TextView loadtext;

  @NonNull
  public final ProgressBar progressbar;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadFooter,
      @NonNull TextView loadtext, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.loadFooter = loadFooter;
    this.loadtext = loadtext;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the holder adds the root itself below, only when attachToParent is
    // true. Parent must then be non-null.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // Example: if progressbar is missing, the first two lookups pass and id is set to
    // progressbar's id. The break then leaves the block, and the message names progressbar.
    missingId: {
      id = R.id.load_footer;
      LinearLayout loadFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadFooter == null) {
        break missingId;
      }

      id = R.id.loadtext;
      TextView loadtext = ViewBindings.findChildViewById(rootView, id);
      if (loadtext == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, loadFooter, loadtext, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
