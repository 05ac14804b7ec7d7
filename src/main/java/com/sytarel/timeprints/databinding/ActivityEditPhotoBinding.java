/*
 * Gives typed access to the views of the activity_edit_photo layout through one final field per
 * required child. The inflate methods build the view tree and pass its root to bind, which looks
 * up all nineteen children in a fixed order and only then calls the private constructor. Since the
 * constructor is private and bind checks every lookup for null, every instance holds a non-null
 * view in every field. A layout lacking any listed id makes bind throw, so no partly filled
 * binding is ever returned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.crop.CropImageView;

public final class ActivityEditPhotoBinding implements ViewBinding {
  /**
   * Root of the tree every other field was found under; private, and handed out only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final RelativeLayout completeLayout;

  /**
   * Declared as the project's CropImageView, so the view with id cv_crop_image must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CropImageView cvCropImage;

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
  public final RelativeLayout layoutCancel;

  @NonNull
  public final RelativeLayout layoutChoose;

  @NonNull
  public final RelativeLayout layoutDel;

  @NonNull
  public final RelativeLayout layoutRatate;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final TextView textviewChoose;

  @NonNull
  public final TextView textviewDel;

  @NonNull
  public final TextView textviewRotate;

  @NonNull
  public final TextView textviewXuanzhuan;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set exactly
   * once to the view bind found.
   */
  private ActivityEditPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull RelativeLayout completeLayout,
      @NonNull CropImageView cvCropImage, @NonNull TextView dimensionTv,
      @NonNull ImageView imgAdapt, @NonNull ImageView imgChoose, @NonNull ImageView imgRotate,
      @NonNull ImageView imgviewDel, @NonNull RelativeLayout layoutAdapt,
      @NonNull RelativeLayout layoutCancel, @NonNull RelativeLayout layoutChoose,
      @NonNull RelativeLayout layoutDel, @NonNull RelativeLayout layoutRatate,
      @NonNull LinearLayout linearLeft, @NonNull LinearLayout linearRight,
      @NonNull TextView textviewChoose, @NonNull TextView textviewDel,
      @NonNull TextView textviewRotate, @NonNull TextView textviewXuanzhuan) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.completeLayout = completeLayout;
    this.cvCropImage = cvCropImage;
    this.dimensionTv = dimensionTv;
    this.imgAdapt = imgAdapt;
    this.imgChoose = imgChoose;
    this.imgRotate = imgRotate;
    this.imgviewDel = imgviewDel;
    this.layoutAdapt = layoutAdapt;
    this.layoutCancel = layoutCancel;
    this.layoutChoose = layoutChoose;
    this.layoutDel = layoutDel;
    this.layoutRatate = layoutRatate;
    this.linearLeft = linearLeft;
    this.linearRight = linearRight;
    this.textviewChoose = textviewChoose;
    this.textviewDel = textviewDel;
    this.textviewRotate = textviewRotate;
    this.textviewXuanzhuan = textviewXuanzhuan;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters are not applied, so the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, not the parent, while
    // still using a non-null parent to create the root's layout params; attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // A failed lookup leaves this block and skips the return, with id still set to the id that
    // failed; for example, if btn_complete is found but complete_layout is not, id equals
    // R.id.complete_layout at the throw.
    missingId: {
      id = R.id.btn_complete;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.complete_layout;
      RelativeLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.cv_crop_image;
      CropImageView cvCropImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_cancel;
      RelativeLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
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

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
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

      // Reached only once all nineteen lookups succeed; the cast then requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityEditPhotoBinding((RelativeLayout) rootView, btnComplete, completeLayout,
          cvCropImage, dimensionTv, imgAdapt, imgChoose, imgRotate, imgviewDel, layoutAdapt,
          layoutCancel, layoutChoose, layoutDel, layoutRatate, linearLeft, linearRight,
          textviewChoose, textviewDel, textviewRotate, textviewXuanzhuan);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; only
    // the first missing id in lookup order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so a caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
