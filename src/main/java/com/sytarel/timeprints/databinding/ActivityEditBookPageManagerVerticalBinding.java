/*
 * Binds the views of the activity_edit_book_page_manager_vertical layout, including custom
 * progress, drag-grid and stub views, to typed final fields. inflate inflates that layout and
 * hands the root to bind. bind can also be called directly on an existing tree. bind looks up
 * every required id in a fixed order and either builds the binding through the private constructor
 * or throws a NullPointerException naming the first absent id. The fields are final, so they keep
 * the view objects found at bind time even if the tree changes later.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.sytarel.timeprints.mview.MyDragGridLayout;
import com.sytarel.timeprints.mview.circleprogress.WaterWaveProgress;

public final class ActivityEditBookPageManagerVerticalBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in editBookMain, so both refer to one view.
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
   * Filled by casting the root, not by an id search.
   */
  @NonNull
  public final RelativeLayout editBookMain;

  @NonNull
  public final RelativeLayout editBookTitle;

  @NonNull
  public final ListView editLv;

  @NonNull
  public final MyDragGridLayout editPageContainer;

  @NonNull
  public final RelativeLayout editPageLayout;

  @NonNull
  public final FrameLayout flTransBottom;

  @NonNull
  public final ScrollView leftScroll;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearProgressNew;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FlikerProgressBar progressNew;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelNew;

  /**
   * Holds the stub itself. Once the stub is inflated, it removes itself from the hierarchy, and
   * this reference no longer points at a shown view.
   */
  @NonNull
  public final ViewStub vsSplash;

  @NonNull
  public final WaterWaveProgress waterWaveProgress;

  private ActivityEditBookPageManagerVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView bookNickName,
      @NonNull RelativeLayout editBackLayout, @NonNull ImageView editBookIvAll,
      @NonNull RelativeLayout editBookMain, @NonNull RelativeLayout editBookTitle,
      @NonNull ListView editLv, @NonNull MyDragGridLayout editPageContainer,
      @NonNull RelativeLayout editPageLayout, @NonNull FrameLayout flTransBottom,
      @NonNull ScrollView leftScroll, @NonNull LinearLayout linearProgress,
      @NonNull LinearLayout linearProgressNew, @NonNull LinearLayout llBottom,
      @NonNull FlikerProgressBar progressNew, @NonNull TextView titleName,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelNew, @NonNull ViewStub vsSplash,
      @NonNull WaterWaveProgress waterWaveProgress) {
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
    this.leftScroll = leftScroll;
    this.linearProgress = linearProgress;
    this.linearProgressNew = linearProgressNew;
    this.llBottom = llBottom;
    this.progressNew = progressNew;
    this.titleName = titleName;
    this.tvCancel = tvCancel;
    this.tvCancelNew = tvCancelNew;
    this.vsSplash = vsSplash;
    this.waterWaveProgress = waterWaveProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookPageManagerVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookPageManagerVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the parent is used for layout
    // params and then addView attaches the root once.
    View root = inflater.inflate(R.layout.activity_edit_book_page_manager_vertical, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookPageManagerVerticalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id set, skipping the return and
    // falling through to the throw.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the root's descendants and infers the view type from the
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // returning null.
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

      // The root must be a RelativeLayout; any other type throws ClassCastException before the
      // remaining lookups run.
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
      // The lookup must find a MyDragGridLayout; a plain layout with the edit_page_container id
      // fails the implicit cast.
      MyDragGridLayout editPageContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vs_splash;
      // Only succeeds while the stub is still in the tree; binding a tree whose stub has already
      // been inflated reports vs_splash as missing.
      ViewStub vsSplash = ViewBindings.findChildViewById(rootView, id);
      if (vsSplash == null) {
        break missingId;
      }

      id = R.id.waterWaveProgress;
      WaterWaveProgress waterWaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveProgress == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the views sharing a type, such as the
      // TextViews and LinearLayouts, would compile even if swapped, so order must be kept by hand.
      return new ActivityEditBookPageManagerVerticalBinding((RelativeLayout) rootView, backBtn,
          bookNickName, editBackLayout, editBookIvAll, editBookMain, editBookTitle, editLv,
          editPageContainer, editPageLayout, flTransBottom, leftScroll, linearProgress,
          linearProgressNew, llBottom, progressNew, titleName, tvCancel, tvCancelNew, vsSplash,
          waterWaveProgress);
    }
    // Reached only through a break; id then names the view that was not found, for example
    // "com.sytarel.timeprints:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
