/*
 * Binds the views of the activity_edit_book_page layout to typed final fields for direct access. A
 * call to inflate turns the layout resource into a view tree and passes the root to bind. bind
 * resolves 27 children by id in a fixed order, exits at the first one it cannot find, and
 * otherwise hands them all to the private constructor. The root must be a RelativeLayout, and it
 * serves as both the private root returned by getRoot and the public editBookMain field. Nothing
 * beyond these view references is kept.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.FlikerProgressBar;
import com.sytarel.timeprints.mview.circleprogress.WaterWaveProgress;

/**
 * Final, with a private constructor, so instances come only from bind and always have every field
 * set.
 */
public final class ActivityEditBookPageBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it as RelativeLayout instead of the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bookNickName;

  @NonNull
  public final RelativeLayout editBackLayout;

  @NonNull
  public final ImageView editBookIvAll;

  /**
   * Filled with the root view itself, not a looked-up child, so it is the same object as the
   * private root.
   */
  @NonNull
  public final RelativeLayout editBookMain;

  @NonNull
  public final RelativeLayout editBookTitle;

  @NonNull
  public final ListView editLv;

  @NonNull
  public final GridLayout editPageContainer;

  @NonNull
  public final RelativeLayout editPageLayout;

  @NonNull
  public final FrameLayout flTransBottom;

  @NonNull
  public final FrameLayout fyTrans;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCenterArrow;

  @NonNull
  public final ScrollView leftScroll;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearProgressNew;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llEditPrice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FlikerProgressBar progressNew;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelNew;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the binding.
   */
  @NonNull
  public final View vLine;

  /**
   * References the stub as it was at bind time; inflating a ViewStub swaps it out of the hierarchy
   * for the inflated view, after which this field points at a detached stub.
   */
  @NonNull
  public final ViewStub vsSplash;

  @NonNull
  public final WaterWaveProgress waterWaveProgress;

  /**
   * Stores already-checked views without any lookup or null check, so the argument order must line
   * up with the order bind uses.
   */
  private ActivityEditBookPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView bookNickName,
      @NonNull RelativeLayout editBackLayout, @NonNull ImageView editBookIvAll,
      @NonNull RelativeLayout editBookMain, @NonNull RelativeLayout editBookTitle,
      @NonNull ListView editLv, @NonNull GridLayout editPageContainer,
      @NonNull RelativeLayout editPageLayout, @NonNull FrameLayout flTransBottom,
      @NonNull FrameLayout fyTrans, @NonNull ImageView imageView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCenterArrow, @NonNull ScrollView leftScroll,
      @NonNull LinearLayout linearProgress, @NonNull LinearLayout linearProgressNew,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llEditPrice, @NonNull LinearLayout llTop,
      @NonNull FlikerProgressBar progressNew, @NonNull TextView titleName,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelNew, @NonNull View vLine,
      @NonNull ViewStub vsSplash, @NonNull WaterWaveProgress waterWaveProgress) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookNickName = bookNickName;
    this.editBackLayout = editBackLayout;
    this.editBookIvAll = editBookIvAll;
    this.editBookMain = editBookMain;
    this.editBookTitle = editBookTitle;
    this.editLv = editLv;
    this.editPageContainer = editPageContainer;
    this.editPageLayout = editPageLayout;
    this.flTransBottom = flTransBottom;
    this.fyTrans = fyTrans;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.ivCenterArrow = ivCenterArrow;
    this.leftScroll = leftScroll;
    this.linearProgress = linearProgress;
    this.linearProgressNew = linearProgressNew;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llEditPrice = llEditPrice;
    this.llTop = llTop;
    this.progressNew = progressNew;
    this.titleName = titleName;
    this.tvCancel = tvCancel;
    this.tvCancelNew = tvCancelNew;
    this.vLine = vLine;
    this.vsSplash = vsSplash;
    this.waterWaveProgress = waterWaveProgress;
  }

  /**
   * Returns the same RelativeLayout that editBookMain holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent: the view is not attached, and layout_* attributes on the layout's root tag
   * have no parent to be resolved against.
   */
  @NonNull
  public static ActivityEditBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view returned is the layout root and not the
    // parent; the parent is still passed so the inflater can create suitable layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_edit_book_page, parent, false);
    // Attachment happens separately after inflating; when attachToParent is true, parent must not
    // be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so all child lookups and checks live in one method.
    return bind(root);
  }

  /**
   * Can bind a tree inflated by other means, provided its root is a RelativeLayout holding every
   * required id.
   */
  @NonNull
  public static ActivityEditBookPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    // All failed lookups leave through this label; break skips the return, and id keeps the value
    // of the lookup that failed.
    missingId: {
      // Lookup order decides which id is reported when several are absent; if both back_btn and
      // ll_top were missing, for example, the exception would name back_btn.
      id = R.id.back_btn;
      // Searches the children beneath rootView for this id, and the result is null when none
      // matches; assigning it to a typed local throws ClassCastException if the found view is of
      // another class.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_nick_name;
      TextView bookNickName = ViewBindings.findChildViewById(rootView, id);
      if (bookNickName == null) {
        break missingId;
      }

      id = R.id.edit_back_layout;
      RelativeLayout editBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBackLayout == null) {
        break missingId;
      }

      id = R.id.edit_book_iv_all;
      ImageView editBookIvAll = ViewBindings.findChildViewById(rootView, id);
      if (editBookIvAll == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up; this cast throws ClassCastException
      // for a non-RelativeLayout root, but only once the four lookups before it have succeeded.
      RelativeLayout editBookMain = (RelativeLayout) rootView;

      id = R.id.edit_book_title;
      RelativeLayout editBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBookTitle == null) {
        break missingId;
      }

      id = R.id.edit_lv;
      ListView editLv = ViewBindings.findChildViewById(rootView, id);
      if (editLv == null) {
        break missingId;
      }

      id = R.id.edit_page_container;
      GridLayout editPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPageContainer == null) {
        break missingId;
      }

      id = R.id.edit_page_layout;
      RelativeLayout editPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPageLayout == null) {
        break missingId;
      }

      id = R.id.fl_trans_bottom;
      FrameLayout flTransBottom = ViewBindings.findChildViewById(rootView, id);
      if (flTransBottom == null) {
        break missingId;
      }

      id = R.id.fy_trans;
      FrameLayout fyTrans = ViewBindings.findChildViewById(rootView, id);
      if (fyTrans == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_center_arrow;
      ImageView ivCenterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterArrow == null) {
        break missingId;
      }

      id = R.id.left_scroll;
      ScrollView leftScroll = ViewBindings.findChildViewById(rootView, id);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linear_progress_new;
      LinearLayout linearProgressNew = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressNew == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_edit_price;
      LinearLayout llEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (llEditPrice == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progress_new;
      FlikerProgressBar progressNew = ViewBindings.findChildViewById(rootView, id);
      if (progressNew == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_new;
      TextView tvCancelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNew == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Any View subclass is accepted here, so only a missing id, not the widget's class, can fail
      // this step.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vs_splash;
      ViewStub vsSplash = ViewBindings.findChildViewById(rootView, id);
      if (vsSplash == null) {
        break missingId;
      }

      id = R.id.waterWaveProgress;
      WaterWaveProgress waterWaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveProgress == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast once more for the private root
      // field.
      return new ActivityEditBookPageBinding((RelativeLayout) rootView, backBtn, bookNickName,
          editBackLayout, editBookIvAll, editBookMain, editBookTitle, editLv, editPageContainer,
          editPageLayout, flTransBottom, fyTrans, imageView, ivArrow, ivCenterArrow, leftScroll,
          linearProgress, linearProgressNew, llBottom, llCenter, llEditPrice, llTop, progressNew,
          titleName, tvCancel, tvCancelNew, vLine, vsSplash, waterWaveProgress);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the error
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every path that breaks out of the block ends here, so the method never returns a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
