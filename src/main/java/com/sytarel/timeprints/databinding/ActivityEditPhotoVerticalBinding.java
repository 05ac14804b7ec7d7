/*
 * Gives typed access to the views of the activity_edit_photo_vertical layout, one final field per
 * required child, with a LinearLayout root. inflate builds the tree and hands its root to bind,
 * which finds seventeen children in a fixed order, stops at the first one absent and builds an
 * instance only when all are present. Many field names match ActivityEditPhotoBinding, but the
 * crop view type and root type differ and the field sets are not the same, so the two bindings are
 * separate types and not interchangeable.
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
import com.sytarel.timeprints.editbook.crop.CropImageViewVerticalEdit;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityEditPhotoVerticalBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; the only field not filled by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CropImageViewVerticalEdit, so the view with id cv_crop_image in this layout must be
   * that class or a subclass; the same id in activity_edit_photo is bound as CropImageView
   * instead.
   */
  @NonNull
  public final CropImageViewVerticalEdit cvCropImage;

  @NonNull
  public final TextView dimensionTv;

  @NonNull
  public final ImageView imgAdapt;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgviewDel;

  @NonNull
  public final RelativeLayout layoutAdapt;

  @NonNull
  public final RelativeLayout layoutChoose;

  @NonNull
  public final RelativeLayout layoutDel;

  @NonNull
  public final RelativeLayout layoutRatate;

  @NonNull
  public final LinearLayout linearLeft;

  /**
   * Typed as the project's MyTitle; the assignment in bind throws ClassCastException if the
   * report_title view is another class.
   */
  @NonNull
  public final MyTitle reportTitle;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final TextView textviewChoose;

  @NonNull
  public final TextView textviewDel;

  @NonNull
  public final TextView textviewRotate;

  @NonNull
  public final TextView textviewXuanzhuan;

  /**
   * Private so that bind is the only way to build an instance; each argument has already been
   * checked non-null there.
   */
  private ActivityEditPhotoVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageViewVerticalEdit cvCropImage, @NonNull TextView dimensionTv,
      @NonNull ImageView imgAdapt, @NonNull ImageView imgChoose, @NonNull ImageView imgRotate,
      @NonNull ImageView imgviewDel, @NonNull RelativeLayout layoutAdapt,
      @NonNull RelativeLayout layoutChoose, @NonNull RelativeLayout layoutDel,
      @NonNull RelativeLayout layoutRatate, @NonNull LinearLayout linearLeft,
      @NonNull MyTitle reportTitle, @NonNull RelativeLayout rlContain,
      @NonNull TextView textviewChoose, @NonNull TextView textviewDel,
      @NonNull TextView textviewRotate, @NonNull TextView textviewXuanzhuan) {
    this.rootView = rootView;
    this.cvCropImage = cvCropImage;
    this.dimensionTv = dimensionTv;
    this.imgAdapt = imgAdapt;
    this.imgChoose = imgChoose;
    this.imgRotate = imgRotate;
    this.imgviewDel = imgviewDel;
    this.layoutAdapt = layoutAdapt;
    this.layoutChoose = layoutChoose;
    this.layoutDel = layoutDel;
    this.layoutRatate = layoutRatate;
    this.linearLeft = linearLeft;
    this.reportTitle = reportTitle;
    this.rlContain = rlContain;
    this.textviewChoose = textviewChoose;
    this.textviewDel = textviewDel;
    this.textviewRotate = textviewRotate;
    this.textviewXuanzhuan = textviewXuanzhuan;
  }

  /**
   * Returns the same root passed to bind, as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityEditPhotoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself; a non-null
    // parent is still used to create the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_edit_photo_vertical, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Every failed lookup breaks here with id left at the failed id; if dimension_tv and img_adapt
    // were both absent, id would be R.id.dimension_tv, since the search stops there.
    missingId: {
      id = R.id.cv_crop_image;
      // Lookups search only descendants of rootView, so none of these ids may sit on the root
      // itself.
      CropImageViewVerticalEdit cvCropImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCropImage == null) {
        break missingId;
      }

      id = R.id.dimension_tv;
      TextView dimensionTv = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTv == null) {
        break missingId;
      }

      id = R.id.img_adapt;
      ImageView imgAdapt = ViewBindings.findChildViewById(rootView, id);
      if (imgAdapt == null) {
        break missingId;
      }

      id = R.id.img_choose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.imgview_del;
      ImageView imgviewDel = ViewBindings.findChildViewById(rootView, id);
      if (imgviewDel == null) {
        break missingId;
      }

      id = R.id.layout_adapt;
      RelativeLayout layoutAdapt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdapt == null) {
        break missingId;
      }

      id = R.id.layout_choose;
      RelativeLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.layout_del;
      RelativeLayout layoutDel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDel == null) {
        break missingId;
      }

      id = R.id.layout_ratate;
      RelativeLayout layoutRatate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatate == null) {
        break missingId;
      }

      id = R.id.linear_left;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.report_title;
      MyTitle reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.rl_contain;
      RelativeLayout rlContain = ViewBindings.findChildViewById(rootView, id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.textview_choose;
      TextView textviewChoose = ViewBindings.findChildViewById(rootView, id);
      if (textviewChoose == null) {
        break missingId;
      }

      id = R.id.textview_del;
      TextView textviewDel = ViewBindings.findChildViewById(rootView, id);
      if (textviewDel == null) {
        break missingId;
      }

      id = R.id.textview_rotate;
      TextView textviewRotate = ViewBindings.findChildViewById(rootView, id);
      if (textviewRotate == null) {
        break missingId;
      }

      id = R.id.textview_xuanzhuan;
      TextView textviewXuanzhuan = ViewBindings.findChildViewById(rootView, id);
      if (textviewXuanzhuan == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the cast needs a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new ActivityEditPhotoVerticalBinding((LinearLayout) rootView, cvCropImage, dimensionTv,
          imgAdapt, imgChoose, imgRotate, imgviewDel, layoutAdapt, layoutChoose, layoutDel,
          layoutRatate, linearLeft, reportTitle, rlContain, textviewChoose, textviewDel,
          textviewRotate, textviewXuanzhuan);
    }
    // The resource name, in package:type/entry form, names the one missing view in the message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
