/*
 * Binds one cell of a photo grid: a FrameLayout root with a GFImageView thumbnail and two
 * ImageViews under iv_check and iv_see. inflate creates the cell from gf_adapter_photo_list_item
 * and passes it to bind, which resolves the three children by ID. If one is absent, it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.GFImageView;

public final class GfAdapterPhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSee;

  /**
   * Typed as GFImageView, so the view under iv_thumb must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final GFImageView ivThumb;

  private GfAdapterPhotoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivSee, @NonNull GFImageView ivThumb) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivSee = ivSee;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfAdapterPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfAdapterPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the cell's root rather than the parent, which is what bind
    // works on.
    View root = inflater.inflate(R.layout.gf_adapter_photo_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfAdapterPhotoListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups go iv_check, iv_see, iv_thumb, and the first null leaves id at that view and skips
    // the rest. Only one missing ID is reported per call.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_see;
      ImageView ivSee = ViewBindings.findChildViewById(rootView, id);
      if (ivSee == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      GFImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type makes this cast throw ClassCastException.
      return new GfAdapterPhotoListItemBinding((FrameLayout) rootView, ivCheck, ivSee, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
