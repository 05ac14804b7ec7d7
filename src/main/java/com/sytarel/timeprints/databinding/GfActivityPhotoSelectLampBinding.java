/*
 * Binds the single-choice photo-select layout: a RelativeLayout root with the same eleven child
 * IDs as GfActivityPhotoSelectBinding. Here gv_photo_list is typed as SingleChoiceGridView.
 * inflate builds the tree from gf_activity_photo_select_lamp and passes it to bind. bind resolves
 * each child by ID, in alphabetical order, and either constructs the binding with all eleven or
 * throws a NullPointerException naming the first missing one.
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
import com.sytarel.timeprints.mview.SingleChoiceGridView;

public final class GfActivityPhotoSelectLampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * The declared type is what bind casts the found view to, so the layout must place a
   * SingleChoiceGridView, or a subclass, under gv_photo_list.
   */
  @NonNull
  public final SingleChoiceGridView gvPhotoList;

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
   * Argument order must match the call in bind exactly. Several parameters share a type, so a
   * mismatch compiles but binds the wrong view to a field.
   */
  private GfActivityPhotoSelectLampBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull SingleChoiceGridView gvPhotoList,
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
  public static GfActivityPhotoSelectLampBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfActivityPhotoSelectLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; the parent only provides layout
    // params, and attaching is handled next.
    View root = inflater.inflate(R.layout.gf_activity_photo_select_lamp, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfActivityPhotoSelectLampBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each lookup stores its ID before searching, and a null result breaks here. For example, with
    // cancel_layout found and gv_photo_list absent, id is R.id.gv_photo_list and later lookups are
    // skipped.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.gv_photo_list;
      SingleChoiceGridView gvPhotoList = ViewBindings.findChildViewById(rootView, id);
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

      // R.id.title is a short, shared ID; any view under the root with this ID is returned, so its
      // type must be TextView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // Succeeds only if the layout root is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new GfActivityPhotoSelectLampBinding((RelativeLayout) rootView, cancelLayout,
          gvPhotoList, ivBack, llFolderPanel, llTitle, lvFolderList, photoSelectCancel, title,
          titlebar, tvEmptyView, tvSubTitle);
    }
    // Built only on the failure path, turning the numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
