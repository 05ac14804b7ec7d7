/*
 * Wraps the prompt-dialog layout, exposing its dismiss, negative and positive buttons, container
 * layouts, logo image, title and content text through typed final fields. The inflate overloads
 * build the root view and pass it to bind. bind checks each required child in declaration order
 * and builds the holder only when all are present, otherwise it throws naming the first one
 * missing. The loading field is the root view itself, so it and getRoot return the same object.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutPromptdialogBinding implements ViewBinding {
  /**
   * Same object as the loading field, since bind passes the one root view for both.
   */
  private final LinearLayout rootView;

  public final TextView btnDismiss;

  public final TextView btnNegative;

  public final TextView btnPositive;

  public final LinearLayout llBtnGroup;

  public final LinearLayout llTop;

  /**
   * Not looked up by id: bind assigns it the root view directly, so changing its visibility
   * changes the whole dialog layout.
   */
  public final LinearLayout loading;

  public final ImageView logoIv;

  public final LinearLayout topLayout;

  public final TextView tvContent;

  public final TextView tvTitle;

  private LayoutPromptdialogBinding(LinearLayout rootView, TextView btnDismiss,
      TextView btnNegative, TextView btnPositive, LinearLayout llBtnGroup, LinearLayout llTop,
      LinearLayout loading, ImageView logoIv, LinearLayout topLayout, TextView tvContent,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llBtnGroup = llBtnGroup;
    this.llTop = llTop;
    this.loading = loading;
    this.logoIv = logoIv;
    this.topLayout = topLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPromptdialogBinding inflate(LayoutInflater inflater) {
    // Creates the layout detached with no parent, leaving the caller to place the root, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  public static LayoutPromptdialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_promptdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPromptdialogBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup so the single error path below always knows which child
    // was missing.
    missingId: {
      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.llBtnGroup;
      LinearLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Bound to the root rather than searched for, because findChildViewById looks only at
      // descendants; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight child lookups found their views; the root is passed twice, once as rootView and
      // once as loading.
      return new LayoutPromptdialogBinding((LinearLayout) rootView, btnDismiss, btnNegative,
          btnPositive, llBtnGroup, llTop, loading, logoIv, topLayout, tvContent, tvTitle);
    }
    // The last assigned id is turned into its resource name. For example, if tvContent were
    // absent, the lookups before it pass and the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because binding throws instead of returning null, callers can use every field of a returned
    // holder without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
