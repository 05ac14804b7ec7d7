/*
 * Wraps the activity_add_pic_gallery layout, exposing twelve required views under a RelativeLayout
 * root, among them a MultipleChoiceGridView, a ListView, an ImageView and several TextViews and
 * LinearLayouts. inflate produces the view tree and bind resolves all twelve ids in sequence,
 * handing them with the root to the private constructor. The fields are final and public, so
 * callers read views directly from the binding. Any id missing from the layout aborts bind with a
 * NullPointerException that names it.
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

public final class ActivityAddPicGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout completeLayout;

  /**
   * Typed as MultipleChoiceGridView, so the layout must declare that class at gv_photo_list; any
   * other view class there makes the assignment in bind throw ClassCastException.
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
  public final TextView photoSelectComplete;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; its only caller is bind, after every argument has passed its null check.
   */
  private ActivityAddPicGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout completeLayout,
      @NonNull MultipleChoiceGridView gvPhotoList, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFolderPanel, @NonNull LinearLayout llTitle,
      @NonNull ListView lvFolderList, @NonNull TextView photoSelectCancel,
      @NonNull TextView photoSelectComplete, @NonNull TextView title,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.completeLayout = completeLayout;
    this.gvPhotoList = gvPhotoList;
    this.ivBack = ivBack;
    this.llFolderPanel = llFolderPanel;
    this.llTitle = llTitle;
    this.lvFolderList = lvFolderList;
    this.photoSelectCancel = photoSelectCancel;
    this.photoSelectComplete = photoSelectComplete;
    this.title = title;
    this.titlebar = titlebar;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPicGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPicGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and applied by the addView below; true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_add_pic_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPicGalleryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each step reassigns id before its lookup, so when a break occurs id still identifies the
    // view that was not found.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.complete_layout;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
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

      id = R.id.photo_select_complete;
      TextView photoSelectComplete = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectComplete == null) {
        break missingId;
      }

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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // All twelve children were found; the cast of rootView to RelativeLayout matches getRoot's
      // return type and throws ClassCastException if the layout root is another class.
      return new ActivityAddPicGalleryBinding((RelativeLayout) rootView, cancelLayout,
          completeLayout, gvPhotoList, ivBack, llFolderPanel, llTitle, lvFolderList,
          photoSelectCancel, photoSelectComplete, title, titlebar, tvSubTitle);
    }
    // If lv_folder_list is missing, the first six lookups succeed, id is R.id.lv_folder_list at
    // the break, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
