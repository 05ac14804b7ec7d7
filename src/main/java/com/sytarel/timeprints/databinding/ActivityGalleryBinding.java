/*
 * Wraps an inflated activity_gallery view tree and holds typed references to eleven of its views
 * alongside the RelativeLayout root. Either inflate overload builds the tree and passes it to
 * bind, and a caller that already has the tree can call bind directly. bind searches for every
 * required view in a fixed order and throws on the first one it cannot find, so a returned object
 * never holds a null reference.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Objects come only from bind, because the constructor is private, which is what lets every public
 * field be declared non-null.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseBackBtn;

  @NonNull
  public final TextView chooseCancelBtn;

  @NonNull
  public final RelativeLayout choosePhotoTitle;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final GridView galleryGrid;

  @NonNull
  public final LinearLayout linearChose;

  @NonNull
  public final LinearLayout llFolderPanel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvFolderList;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Performs no checks of its own; it relies on bind having confirmed every argument is non-null
   * before calling it.
   */
  private ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseBackBtn, @NonNull TextView chooseCancelBtn,
      @NonNull RelativeLayout choosePhotoTitle, @NonNull CheckBox chose,
      @NonNull GridView galleryGrid, @NonNull LinearLayout linearChose,
      @NonNull LinearLayout llFolderPanel, @NonNull LinearLayout llTitle,
      @NonNull ListView lvFolderList, @NonNull TextView titleName, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.chooseBackBtn = chooseBackBtn;
    this.chooseCancelBtn = chooseCancelBtn;
    this.choosePhotoTitle = choosePhotoTitle;
    this.chose = chose;
    this.galleryGrid = galleryGrid;
    this.linearChose = linearChose;
    this.llFolderPanel = llFolderPanel;
    this.llTitle = llTitle;
    this.lvFolderList = lvFolderList;
    this.titleName = titleName;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; parent only lets the inflater give the root layout params
    // that suit that container, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // Passing true with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the identifier just
    // tried, letting the code after the block report exactly which view was missing.
    missingId: {
      id = R.id.choose_back_btn;
      ImageView chooseBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBackBtn == null) {
        break missingId;
      }

      id = R.id.choose_cancel_btn;
      TextView chooseCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCancelBtn == null) {
        break missingId;
      }

      // Order matters for the error message: if choose_back_btn and choose_cancel_btn are found
      // but choose_photo_title is not, id equals R.id.choose_photo_title on exit and the remaining
      // eight views are never searched.
      id = R.id.choose_photo_title;
      RelativeLayout choosePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoTitle == null) {
        break missingId;
      }

      id = R.id.chose;
      CheckBox chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      id = R.id.gallery_grid;
      GridView galleryGrid = ViewBindings.findChildViewById(rootView, id);
      if (galleryGrid == null) {
        break missingId;
      }

      id = R.id.linear_chose;
      LinearLayout linearChose = ViewBindings.findChildViewById(rootView, id);
      if (linearChose == null) {
        break missingId;
      }

      id = R.id.ll_folder_panel;
      LinearLayout llFolderPanel = ViewBindings.findChildViewById(rootView, id);
      if (llFolderPanel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_folder_list;
      ListView lvFolderList = ViewBindings.findChildViewById(rootView, id);
      if (lvFolderList == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout.
      return new ActivityGalleryBinding((RelativeLayout) rootView, chooseBackBtn, chooseCancelBtn,
          choosePhotoTitle, chose, galleryGrid, linearChose, llFolderPanel, llTitle, lvFolderList,
          titleName, tvSubTitle);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the
    // exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
