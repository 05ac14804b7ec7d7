/*
 * Binds the photo-select screen layout, whose RelativeLayout root contains eleven typed child
 * views. These include a MultipleChoiceGridView for photos, a ListView for folders, and several
 * LinearLayouts and TextViews. inflate creates the tree and calls bind, which looks up all eleven
 * children by ID in alphabetical ID order before calling the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException carrying its resource
 * name, so a returned binding never holds a null field. GfActivityPhotoSelectLampBinding uses the
 * same IDs but expects a SingleChoiceGridView under gv_photo_list.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sytarel.timeprints.mview.MultipleChoiceGridView;

public final class GfActivityPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * Declared as MultipleChoiceGridView, so the view under gv_photo_list must be that class or a
   * subclass. Any other type throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MultipleChoiceGridView gvPhotoList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFolderPanel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvFolderList;

  @NonNull
  public final TextView photoSelectCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * One parameter per field, in the same order bind passes them. Reordering either side would
   * silently swap same-typed views, such as the four TextViews or the three LinearLayouts.
   */
  private GfActivityPhotoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull MultipleChoiceGridView gvPhotoList,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFolderPanel,
      @NonNull LinearLayout llTitle, @NonNull ListView lvFolderList,
      @NonNull TextView photoSelectCancel, @NonNull TextView title,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvEmptyView,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.gvPhotoList = gvPhotoList;
    this.ivBack = ivBack;
    this.llFolderPanel = llFolderPanel;
    this.llTitle = llTitle;
    this.lvFolderList = lvFolderList;
    this.photoSelectCancel = photoSelectCancel;
    this.title = title;
    this.titlebar = titlebar;
    this.tvEmptyView = tvEmptyView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the call returns the layout root that bind needs; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.gf_activity_photo_select, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfActivityPhotoSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and the first null breaks out with id still holding that
    // view's ID. Only the earliest missing view is reported even when several are absent: if
    // ll_title and tv_sub_title are both missing, the message names ll_title.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.gv_photo_list;
      MultipleChoiceGridView gvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotoList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.photo_select_cancel;
      TextView photoSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // titlebar is a RelativeLayout found among the root's children by ID, separate from the root
      // that getRoot returns.
      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout, or it throws
      // ClassCastException.
      return new GfActivityPhotoSelectBinding((RelativeLayout) rootView, cancelLayout, gvPhotoList,
          ivBack, llFolderPanel, llTitle, lvFolderList, photoSelectCancel, title, titlebar,
          tvEmptyView, tvSubTitle);
    }
    // The message text comes from the id set by the failed lookup, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
