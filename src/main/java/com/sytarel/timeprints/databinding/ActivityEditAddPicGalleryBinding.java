/*
 * Binds the gallery screen's layout for adding pictures. inflate builds the view tree from
 * R.layout.activity_edit_add_pic_gallery and passes its root to bind, which finds ten required
 * children by id. These include a MultipleChoiceGridView, a ListView, the title bar and its text
 * views, and they are handed with the root to the private constructor. The binding is immutable,
 * and because bind throws on the first missing child, every field of a returned binding refers to
 * a real view.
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

public final class ActivityEditAddPicGalleryBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to RelativeLayout only after all
   * lookups succeed, so a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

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
  public final TextView tvSubTitle;

  private ActivityEditAddPicGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull MultipleChoiceGridView gvPhotoList,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFolderPanel,
      @NonNull LinearLayout llTitle, @NonNull ListView lvFolderList,
      @NonNull TextView photoSelectCancel, @NonNull TextView title,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvSubTitle) {
    // Only called from bind once every lookup has returned non-null, so no field is ever null.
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
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddPicGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddPicGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater only derives layout params from
    // it. Attaching is left to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_add_pic_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView in the written order, so that order decides which id is
   * reported when several are missing. For example, with cancel_layout present and both iv_back
   * and title absent, the message names iv_back.
   */
  @NonNull
  public static ActivityEditAddPicGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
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

      // R.id.title and R.id.titlebar are separate ids; each is resolved by its own lookup and must
      // be found.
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

      // Reached only after all ten lookups succeeded.
      return new ActivityEditAddPicGalleryBinding((RelativeLayout) rootView, cancelLayout,
          gvPhotoList, ivBack, llFolderPanel, llTitle, lvFolderList, photoSelectCancel, title,
          titlebar, tvSubTitle);
    }
    // Only reached through a break, so id still holds the id that was not found; getResourceName
    // expands it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.sytarel.timeprints:id/gv_photo_list".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
