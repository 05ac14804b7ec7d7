/*
 * Binds one row of a folder list: a FrameLayout root holding a GFImageView cover, an ImageView
 * check mark and two TextViews for the folder name and photo count. inflate builds the row from
 * gf_adapter_folder_list_item and hands it to bind. bind finds the four children by ID and returns
 * a binding, or throws a NullPointerException naming the first ID it could not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.GFImageView;

public final class GfAdapterFolderListItemBinding implements ViewBinding {
  /**
   * Unlike the screen bindings, the root here is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GFImageView ivCover;

  @NonNull
  public final ImageView ivFolderCheck;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Private; bind is the only caller, after all four lookups have succeeded.
   */
  private GfAdapterFolderListItemBinding(@NonNull FrameLayout rootView,
      @NonNull GFImageView ivCover, @NonNull ImageView ivFolderCheck,
      @NonNull TextView tvFolderName, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFolderCheck = ivFolderCheck;
    this.tvFolderName = tvFolderName;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfAdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfAdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the row's own root comes back for bind. When a parent
    // is given, it still supplies layout params suited to that container.
    View root = inflater.inflate(R.layout.gf_adapter_folder_list_item, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfAdapterFolderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still set to that view. If iv_cover and
    // iv_folder_check resolve but tv_folder_name does not, the message names tv_folder_name, and
    // tv_photo_count is not checked.
    missingId: {
      id = R.id.iv_cover;
      GFImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_folder_check;
      ImageView ivFolderCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderCheck == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a FrameLayout, or it throws ClassCastException.
      return new GfAdapterFolderListItemBinding((FrameLayout) rootView, ivCover, ivFolderCheck,
          tvFolderName, tvPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
