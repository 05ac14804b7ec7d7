/*
 * Wraps the list_item_top layout so callers get typed references to its views without looking each
 * one up themselves. Either inflate method builds the view tree and hands it to bind. bind finds
 * the three numbered image views, three small head images, three LinearLayouts and three
 * name/value text pairs under the root, in a fixed order. If every view is present, bind stores
 * them all in final fields; otherwise it throws and names the first missing ID.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ListItemTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout for this field and for the public
   * rootView field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView iivNum1;

  @NonNull
  public final ImageView iivNum2;

  @NonNull
  public final ImageView iivNum3;

  @NonNull
  public final ImageView ivHeadSmall1;

  @NonNull
  public final ImageView ivHeadSmall2;

  @NonNull
  public final ImageView ivHeadSmall3;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llS;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ListItemTopBinding(@NonNull LinearLayout rootView_, @NonNull ImageView iivNum1,
      @NonNull ImageView iivNum2, @NonNull ImageView iivNum3, @NonNull ImageView ivHeadSmall1,
      @NonNull ImageView ivHeadSmall2, @NonNull ImageView ivHeadSmall3, @NonNull LinearLayout llC,
      @NonNull LinearLayout llG, @NonNull LinearLayout llS, @NonNull LinearLayout rootView,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
    this.rootView_ = rootView_;
    this.iivNum1 = iivNum1;
    this.iivNum2 = iivNum2;
    this.iivNum3 = iivNum3;
    this.ivHeadSmall1 = ivHeadSmall1;
    this.ivHeadSmall2 = ivHeadSmall2;
    this.ivHeadSmall3 = ivHeadSmall3;
    this.llC = llC;
    this.llG = llG;
    this.llS = llS;
    this.rootView = rootView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params; the view is
    // added on the next lines, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.list_item_top, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this block, so the lookup order decides which ID is
    // reported: if both tv_name1 and tv_value3 are absent, only tv_name1 appears in the message.
    missingId: {
      id = R.id.iiv_num1;
      // findChildViewById searches below rootView and returns null when nothing matches, which
      // leads to the break.
      ImageView iivNum1 = ViewBindings.findChildViewById(rootView, id);
      if (iivNum1 == null) {
        break missingId;
      }

      id = R.id.iiv_num2;
      ImageView iivNum2 = ViewBindings.findChildViewById(rootView, id);
      if (iivNum2 == null) {
        break missingId;
      }

      id = R.id.iiv_num3;
      ImageView iivNum3 = ViewBindings.findChildViewById(rootView, id);
      if (iivNum3 == null) {
        break missingId;
      }

      id = R.id.iv_head_small1;
      ImageView ivHeadSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSmall1 == null) {
        break missingId;
      }

      id = R.id.iv_head_small2;
      ImageView ivHeadSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSmall2 == null) {
        break missingId;
      }

      id = R.id.iv_head_small3;
      ImageView ivHeadSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSmall3 == null) {
        break missingId;
      }

      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.ll_g;
      LinearLayout llG = ViewBindings.findChildViewById(rootView, id);
      if (llG == null) {
        break missingId;
      }

      id = R.id.ll_s;
      LinearLayout llS = ViewBindings.findChildViewById(rootView, id);
      if (llS == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and id is not updated; a root that is not a
      // LinearLayout throws ClassCastException, not the missing-ID error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // rootView appears twice, first as the private root and then as the public rootView field.
      return new ListItemTopBinding((LinearLayout) rootView, iivNum1, iivNum2, iivNum3,
          ivHeadSmall1, ivHeadSmall2, ivHeadSmall3, llC, llG, llS, rootView_, tvName1, tvName2,
          tvName3, tvValue1, tvValue2, tvValue3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
