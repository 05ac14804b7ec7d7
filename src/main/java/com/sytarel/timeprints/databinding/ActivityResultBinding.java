/*
 * Binds the activity_result layout: two text views, a grid and two linear containers, all found by
 * id under a LinearLayout root. inflate turns the layout resource into a tree and passes it to
 * bind, which checks back, chose_picture_grid, graview_layout, top_layout and tv_comit in that
 * order. The first view that cannot be found stops the chain and is named in a
 * NullPointerException. Otherwise the private constructor stores all five views along with the
 * root.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityResultBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final GridView chosePictureGrid;

  @NonNull
  public final LinearLayout graviewLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvComit;

  /**
   * Only bind invokes this, so instances come solely from inflate or bind.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull GridView chosePictureGrid, @NonNull LinearLayout graviewLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvComit) {
    this.rootView = rootView;
    this.back = back;
    this.chosePictureGrid = chosePictureGrid;
    this.graviewLayout = graviewLayout;
    this.topLayout = topLayout;
    this.tvComit = tvComit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters, and attaching happens next, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first required view that is missing.
    int id;
    // Example: if back is found but chose_picture_grid is not, id stays at
    // R.id.chose_picture_grid, and graview_layout through tv_comit are never searched.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chose_picture_grid;
      GridView chosePictureGrid = ViewBindings.findChildViewById(rootView, id);
      if (chosePictureGrid == null) {
        break missingId;
      }

      id = R.id.graview_layout;
      LinearLayout graviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (graviewLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_comit;
      TextView tvComit = ViewBindings.findChildViewById(rootView, id);
      if (tvComit == null) {
        break missingId;
      }

      // All five views were found; the root cast throws ClassCastException for a root that is not
      // a LinearLayout.
      return new ActivityResultBinding((LinearLayout) rootView, back, chosePictureGrid,
          graviewLayout, topLayout, tvComit);
    }
    // Resolving the id to its resource name makes the message show which view was absent, not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
