/*
 * Wraps an inflated activity_gallery_vertical view tree, keeping typed references to eleven views
 * plus its RelativeLayout root, among them llGalleryGrid. Construction runs one way: an inflate
 * overload creates the tree, bind validates it, and the private constructor stores what bind
 * found. Because bind aborts on the first absent view, callers may use any public field without a
 * null check.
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
 * Implements ViewBinding, so code written against that interface can reach the root view through
 * getRoot.
 */
public final class ActivityGalleryVerticalBinding implements ViewBinding {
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
  public final LinearLayout llFolderPanel;

  @NonNull
  public final LinearLayout llGalleryGrid;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvFolderList;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Argument order must match the call at the end of bind, since several parameters share a type
   * and a swap would compile yet wire the wrong views.
   */
  private ActivityGalleryVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseBackBtn, @NonNull TextView chooseCancelBtn,
      @NonNull RelativeLayout choosePhotoTitle, @NonNull CheckBox chose,
      @NonNull GridView galleryGrid, @NonNull LinearLayout llFolderPanel,
      @NonNull LinearLayout llGalleryGrid, @NonNull LinearLayout llTitle,
      @NonNull ListView lvFolderList, @NonNull TextView titleName, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.chooseBackBtn = chooseBackBtn;
    this.chooseCancelBtn = chooseCancelBtn;
    this.choosePhotoTitle = choosePhotoTitle;
    this.chose = chose;
    this.galleryGrid = galleryGrid;
    this.llFolderPanel = llFolderPanel;
    this.llGalleryGrid = llGalleryGrid;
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
  public static ActivityGalleryVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that belongs to no parent; the caller is responsible for placing getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps bind working on the new
    // layout root; letting the inflater attach would make it return parent instead.
    View root = inflater.inflate(R.layout.activity_gallery_vertical, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, when a null result breaks out of this block,
    // the exception below names the view that failed rather than an earlier one.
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

      id = R.id.ll_folder_panel;
      LinearLayout llFolderPanel = ViewBindings.findChildViewById(rootView, id);
      if (llFolderPanel == null) {
        break missingId;
      }

      // If ll_gallery_grid is the first missing view, the six views before it have been found, the
      // four after it are never looked up, and the message names ll_gallery_grid.
      id = R.id.ll_gallery_grid;
      LinearLayout llGalleryGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryGrid == null) {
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

      // Only reached after every lookup returned a view; the root itself must be a RelativeLayout
      // or the cast fails with ClassCastException.
      return new ActivityGalleryVerticalBinding((RelativeLayout) rootView, chooseBackBtn,
          chooseCancelBtn, choosePhotoTitle, chose, galleryGrid, llFolderPanel, llGalleryGrid,
          llTitle, lvFolderList, titleName, tvSubTitle);
    }
    // Skipped when bind returns normally; the resource name is looked up only to build the message
    // of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
