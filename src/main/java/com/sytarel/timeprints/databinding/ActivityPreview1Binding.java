/*
 * Holds typed references to the views of the activity_preview1 layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload turns the layout resource into a view
 * tree and passes its root to bind. bind looks up each required child by id, wraps the included
 * book layout in its own binding, and builds the object through the private constructor. A caller
 * that already has the tree can skip inflate and call bind directly. Every field is final, and
 * each view field points into the tree returned by getRoot.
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
import com.sytarel.timeprints.mview.FlikerProgressBar;
import com.sytarel.timeprints.mview.circleprogress.WaterWaveProgress;

public final class ActivityPreview1Binding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; bind casts the same object into preview1Main
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout keng;

  /**
   * Nested binding for the layout included under layout_book_land, so its inner views are reached
   * through this object rather than through a raw View.
   */
  @NonNull
  public final LayoutPreviewBookBinding layoutBookLand;

  @NonNull
  public final LinearLayout linearProgressLayout;

  @NonNull
  public final LinearLayout preview1Content;

  @NonNull
  public final ImageView preview1IvAll;

  @NonNull
  public final LinearLayout preview1LinearProgressNew;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout preview1Main;

  @NonNull
  public final FlikerProgressBar preview1ProgressNew;

  @NonNull
  public final TextView preview1TvCancelNew;

  @NonNull
  public final ImageView previewClose;

  @NonNull
  public final RelativeLayout rlPreviewTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPageDesp;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final WaterWaveProgress waterWaveProgress;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ActivityPreview1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout keng, @NonNull LayoutPreviewBookBinding layoutBookLand,
      @NonNull LinearLayout linearProgressLayout, @NonNull LinearLayout preview1Content,
      @NonNull ImageView preview1IvAll, @NonNull LinearLayout preview1LinearProgressNew,
      @NonNull RelativeLayout preview1Main, @NonNull FlikerProgressBar preview1ProgressNew,
      @NonNull TextView preview1TvCancelNew, @NonNull ImageView previewClose,
      @NonNull RelativeLayout rlPreviewTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvPageDesp, @NonNull TextView tvPreview,
      @NonNull WaterWaveProgress waterWaveProgress) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.keng = keng;
    this.layoutBookLand = layoutBookLand;
    this.linearProgressLayout = linearProgressLayout;
    this.preview1Content = preview1Content;
    this.preview1IvAll = preview1IvAll;
    this.preview1LinearProgressNew = preview1LinearProgressNew;
    this.preview1Main = preview1Main;
    this.preview1ProgressNew = preview1ProgressNew;
    this.preview1TvCancelNew = preview1TvCancelNew;
    this.previewClose = previewClose;
    this.rlPreviewTitle = rlPreviewTitle;
    this.tvCancel = tvCancel;
    this.tvPageDesp = tvPageDesp;
    this.tvPreview = tvPreview;
    this.waterWaveProgress = waterWaveProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreview1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, and attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same lookups run on it, so a layout lacking a
    // required id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityPreview1Binding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first required view that is missing.
    int id;
    // Example: if iv_more is found but keng is not, id holds R.id.keng when control jumps past the
    // block, and none of the later lookups run.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.keng;
      LinearLayout keng = ViewBindings.findChildViewById(rootView, id);
      if (keng == null) {
        break missingId;
      }

      id = R.id.layout_book_land;
      View layoutBookLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookLand == null) {
        break missingId;
      }
      // Reached only once the included root is known to be non-null; the nested binding object,
      // not the raw view, is what gets stored.
      LayoutPreviewBookBinding binding_layoutBookLand = LayoutPreviewBookBinding.bind(layoutBookLand);

      id = R.id.linear_progress_layout;
      LinearLayout linearProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressLayout == null) {
        break missingId;
      }

      id = R.id.preview1_content;
      LinearLayout preview1Content = ViewBindings.findChildViewById(rootView, id);
      if (preview1Content == null) {
        break missingId;
      }

      id = R.id.preview1_iv_all;
      ImageView preview1IvAll = ViewBindings.findChildViewById(rootView, id);
      if (preview1IvAll == null) {
        break missingId;
      }

      id = R.id.preview1_linear_progress_new;
      LinearLayout preview1LinearProgressNew = ViewBindings.findChildViewById(rootView, id);
      if (preview1LinearProgressNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout; the
      // constructor call repeats the same cast for rootView.
      RelativeLayout preview1Main = (RelativeLayout) rootView;

      id = R.id.preview1_progress_new;
      FlikerProgressBar preview1ProgressNew = ViewBindings.findChildViewById(rootView, id);
      if (preview1ProgressNew == null) {
        break missingId;
      }

      id = R.id.preview1_tv_cancel_new;
      TextView preview1TvCancelNew = ViewBindings.findChildViewById(rootView, id);
      if (preview1TvCancelNew == null) {
        break missingId;
      }

      id = R.id.preview_close;
      ImageView previewClose = ViewBindings.findChildViewById(rootView, id);
      if (previewClose == null) {
        break missingId;
      }

      id = R.id.rl_preview_title;
      RelativeLayout rlPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_page_desp;
      TextView tvPageDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDesp == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.waterWaveProgress;
      WaterWaveProgress waterWaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveProgress == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found a view.
      return new ActivityPreview1Binding((RelativeLayout) rootView, ivMore, keng,
          binding_layoutBookLand, linearProgressLayout, preview1Content, preview1IvAll,
          preview1LinearProgressNew, preview1Main, preview1ProgressNew, preview1TvCancelNew,
          previewClose, rlPreviewTitle, tvCancel, tvPageDesp, tvPreview, waterWaveProgress);
    }
    // Turns the numeric id into its full resource name, so the error names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a partly filled binding, so callers never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
