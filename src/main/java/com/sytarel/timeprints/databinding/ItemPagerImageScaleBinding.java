/*
 * Binds item_pager_image_scale, which has the same FrameLayout root, image and loading views as
 * item_pager_image, except that its image field is a DragPhotoView. inflate builds the tree, and
 * bind finds image and then loading. It returns the binding only if both are found.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.DragPhotoView;

public final class ItemPagerImageScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * For the lookup's assignment to succeed, the view with id image in this layout must be a
   * DragPhotoView.
   */
  @NonNull
  public final DragPhotoView image;

  @NonNull
  public final ProgressBar loading;

  private ItemPagerImageScaleBinding(@NonNull FrameLayout rootView,
      @NonNull DragPhotoView image, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets layout params from it, but it is added to the parent
    // only by the addView below.
    View root = inflater.inflate(R.layout.item_pager_image_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageScaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.image;
      DragPhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only if image was found, so a missing loading view is the one named in the
      // exception.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ItemPagerImageScaleBinding((FrameLayout) rootView, image, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
