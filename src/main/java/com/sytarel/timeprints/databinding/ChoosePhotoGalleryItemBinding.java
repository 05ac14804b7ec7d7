/*
 * Binds the choose_photo_gallery_item layout: a RelativeLayout root with a CheckBox, two
 * ImageViews and a nested RelativeLayout, held in final fields. The inflate methods inflate the
 * layout and pass its root to bind. bind resolves the children in the order ch_check, image,
 * iv_see, rel_blur and creates the instance only if each one is present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ChoosePhotoGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chCheck;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final RelativeLayout relBlur;

  private ChoosePhotoGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chCheck, @NonNull ImageView image, @NonNull ImageView ivSee,
      @NonNull RelativeLayout relBlur) {
    this.rootView = rootView;
    this.chCheck = chCheck;
    this.image = image;
    this.ivSee = ivSee;
    this.relBlur = relBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching happens through the explicit
    // addView below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.choose_photo_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePhotoGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first gap is reported. For example, if both image and rel_blur are missing, the
    // block breaks with id still set to image, and rel_blur goes unreported until image is present
    // again.
    missingId: {
      id = R.id.ch_check;
      CheckBox chCheck = ViewBindings.findChildViewById(rootView, id);
      if (chCheck == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_see;
      ImageView ivSee = ViewBindings.findChildViewById(rootView, id);
      if (ivSee == null) {
        break missingId;
      }

      id = R.id.rel_blur;
      // relBlur is a nested RelativeLayout found by its own id, separate from the root, which is
      // cast rather than looked up.
      RelativeLayout relBlur = ViewBindings.findChildViewById(rootView, id);
      if (relBlur == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all four lookups succeed; any other root type
      // throws ClassCastException here.
      return new ChoosePhotoGalleryItemBinding((RelativeLayout) rootView, chCheck, image, ivSee,
          relBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
