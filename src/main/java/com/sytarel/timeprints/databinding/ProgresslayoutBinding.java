/*
 * Binds the progresslayout layout, a RelativeLayout root holding the single loadingprogressimg
 * ImageView. inflate builds the tree and bind checks that the image exists, throwing with the
 * resource name if it does not.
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

public final class ProgresslayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingprogressimg;

  private ProgresslayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingprogressimg) {
    this.rootView = rootView;
    this.loadingprogressimg = loadingprogressimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgresslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgresslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the addView below handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.progresslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgresslayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup: if it returns null, the break leaves id at R.id.loadingprogressimg and the
    // error names it.
    missingId: {
      id = R.id.loadingprogressimg;
      ImageView loadingprogressimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingprogressimg == null) {
        break missingId;
      }

      return new ProgresslayoutBinding((RelativeLayout) rootView, loadingprogressimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
