/*
 * Binds the views of the activity_edit_book_vertical layout, which mixes framework widgets, a
 * TabLayout and a MyVerticalPageView, to typed final fields. The inflate overloads inflate that
 * layout and forward its root to bind. bind can also wrap a tree that already exists. bind checks
 * the required ids one by one in a fixed order. When all are found, it passes them to the private
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.utils.MyVerticalPageView;

public final class ActivityEditBookVerticalBinding implements ViewBinding {
  /**
   * Same object as editBookMain; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox cbShowData;

  @NonNull
  public final MyVerticalPageView chooseTemplateView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout editBackLayout;

  /**
   * Set from the root by cast, not found by id.
   */
  @NonNull
  public final RelativeLayout editBookMain;

  @NonNull
  public final RelativeLayout editBookTitle;

  @NonNull
  public final RelativeLayout editPageLayout;

  @NonNull
  public final RelativeLayout editPhotoContainer;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTopLeft;

  @NonNull
  public final RelativeLayout rlTopRight;

  @NonNull
  public final TabLayout tabtop;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Keeps the stub object. After inflation, the stub leaves the hierarchy, so this field no longer
   * refers to a displayed view.
   */
  @NonNull
  public final ViewStub vsSplash;

  private ActivityEditBookVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull CheckBox cbShowData,
      @NonNull MyVerticalPageView chooseTemplateView, @NonNull FrameLayout container,
      @NonNull RelativeLayout editBackLayout, @NonNull RelativeLayout editBookMain,
      @NonNull RelativeLayout editBookTitle, @NonNull RelativeLayout editPageLayout,
      @NonNull RelativeLayout editPhotoContainer, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivTopRight, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlTopLeft,
      @NonNull RelativeLayout rlTopRight, @NonNull TabLayout tabtop, @NonNull TextView titleName,
      @NonNull View vLine, @NonNull ViewStub vsSplash) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cbShowData = cbShowData;
    this.chooseTemplateView = chooseTemplateView;
    this.container = container;
    this.editBackLayout = editBackLayout;
    this.editBookMain = editBookMain;
    this.editBookTitle = editBookTitle;
    this.editPageLayout = editPageLayout;
    this.editPhotoContainer = editPhotoContainer;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llBottom = llBottom;
    this.rlCenter = rlCenter;
    this.rlTopLeft = rlTopLeft;
    this.rlTopRight = rlTopRight;
    this.tabtop = tabtop;
    this.titleName = titleName;
    this.vLine = vLine;
    this.vsSplash = vsSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only provides layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_edit_book_vertical, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookVerticalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving early through break keeps id at the failing lookup. For example, if cb_show_data and
    // tabtop are both missing, only cb_show_data is reported.
    missingId: {
      id = R.id.back_btn;
      // Searches below the root only. A root that is not a ViewGroup yields null here, so back_btn
      // is reported missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cb_show_data;
      CheckBox cbShowData = ViewBindings.findChildViewById(rootView, id);
      if (cbShowData == null) {
        break missingId;
      }

      id = R.id.choose_template_view;
      MyVerticalPageView chooseTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTemplateView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_back_layout;
      RelativeLayout editBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBackLayout == null) {
        break missingId;
      }

      // The root itself is used. The layout must have a RelativeLayout at the top, or a
      // ClassCastException is thrown.
      RelativeLayout editBookMain = (RelativeLayout) rootView;

      id = R.id.edit_book_title;
      RelativeLayout editBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBookTitle == null) {
        break missingId;
      }

      id = R.id.edit_page_layout;
      RelativeLayout editPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPageLayout == null) {
        break missingId;
      }

      id = R.id.edit_photo_container;
      RelativeLayout editPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoContainer == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_top_left;
      RelativeLayout rlTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLeft == null) {
        break missingId;
      }

      id = R.id.rl_top_right;
      RelativeLayout rlTopRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRight == null) {
        break missingId;
      }

      id = R.id.tabtop;
      // Must resolve to a material TabLayout; a view of another class with this id fails the
      // inferred cast.
      TabLayout tabtop = ViewBindings.findChildViewById(rootView, id);
      if (tabtop == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.v_line_;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vs_splash;
      ViewStub vsSplash = ViewBindings.findChildViewById(rootView, id);
      if (vsSplash == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; many are RelativeLayout or
      // ImageView, so a swap would still compile and bind the wrong views.
      return new ActivityEditBookVerticalBinding((RelativeLayout) rootView, backBtn, cbShowData,
          chooseTemplateView, container, editBackLayout, editBookMain, editBookTitle,
          editPageLayout, editPhotoContainer, ivTopLeft, ivTopRight, llBottom, rlCenter, rlTopLeft,
          rlTopRight, tabtop, titleName, vLine, vsSplash);
    }
    // Runs only after a break. The message carries the full resource name, for example
    // "com.sytarel.timeprints:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
