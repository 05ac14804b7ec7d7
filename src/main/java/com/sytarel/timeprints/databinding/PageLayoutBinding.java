/*
 * Binds the page_layout layout, a RelativeLayout root holding a MyGridLayout, several images,
 * index and number texts, nested containers and a toast text. The inflate methods build the tree
 * and pass it to bind. bind looks up all eleven children one after another, stopping at the first
 * absent ID and throwing a NullPointerException that names it. A returned binding therefore has
 * every field non-null, and getRoot gives back the cast root.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MyGridLayout;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MyGridLayout is the app's own view class; bind checks only that a view with this ID exists
   * below the root.
   */
  @NonNull
  public final MyGridLayout gridLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDeletePage;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView indexHelp;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout linearIndex;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout pageContainer;

  @NonNull
  public final RelativeLayout relChoiceImg;

  @NonNull
  public final TextView tvToast;

  private PageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MyGridLayout gridLayout,
      @NonNull ImageView img, @NonNull ImageView imgDeletePage, @NonNull TextView index,
      @NonNull ImageView indexHelp, @NonNull RelativeLayout infoLayout,
      @NonNull LinearLayout linearIndex, @NonNull TextView number,
      @NonNull RelativeLayout pageContainer, @NonNull RelativeLayout relChoiceImg,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.img = img;
    this.imgDeletePage = imgDeletePage;
    this.index = index;
    this.indexHelp = indexHelp;
    this.infoLayout = infoLayout;
    this.linearIndex = linearIndex;
    this.number = number;
    this.pageContainer = pageContainer;
    this.relChoiceImg = relChoiceImg;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only supplies layout params; with attachToParent true, addView
    // attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the error path can report it.
    int id;
    // Lookups go in this order: gridLayout, img, img_delete_page, index, index_help, info_layout,
    // linear_index, number, page_container, rel_choice_img, tv_toast. If number and tv_toast are
    // both absent, only number is reported.
    missingId: {
      id = R.id.gridLayout;
      // findChildViewById returns null when no descendant of rootView has this ID, which sends
      // control to the error path.
      MyGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete_page;
      ImageView imgDeletePage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePage == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.index_help;
      ImageView indexHelp = ViewBindings.findChildViewById(rootView, id);
      if (indexHelp == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linear_index;
      LinearLayout linearIndex = ViewBindings.findChildViewById(rootView, id);
      if (linearIndex == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.page_container;
      RelativeLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.rel_choice_img;
      RelativeLayout relChoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (relChoiceImg == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The root is cast without a check, so a top element that is not a RelativeLayout throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new PageLayoutBinding((RelativeLayout) rootView, gridLayout, img, imgDeletePage, index,
          indexHelp, infoLayout, linearIndex, number, pageContainer, relChoiceImg, tvToast);
    }
    // Reached only by break; getResourceName turns the failing ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
