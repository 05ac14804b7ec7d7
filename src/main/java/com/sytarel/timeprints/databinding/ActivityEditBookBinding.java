/*
 * Binds the views of the activity_edit_book layout to typed final fields, so callers reach each
 * view without looking it up again. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind finds each of 26 child views by id, stops at the first one
 * that is absent, and passes the rest to the private constructor. The root itself must be a
 * RelativeLayout; it is stored both as the private root returned by getRoot and as the public
 * editBookMain field. A binding holds only these view references and no other state.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.mview.FlikerProgressBar;
import com.sytarel.timeprints.mview.ZoomableView;
import com.sytarel.timeprints.mview.circleprogress.WaterWaveProgress;

/**
 * Final, and built only through the private constructor, so every instance comes from bind after
 * all required views were found.
 */
public final class ActivityEditBookBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it as RelativeLayout, narrowing the View return
   * type that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bookNickName;

  @NonNull
  public final TextView bookPreAmmount;

  @NonNull
  public final MyPageView chooseTemplateView;

  @NonNull
  public final RelativeLayout editBackLayout;

  @NonNull
  public final ImageView editBookIvAll;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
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
  public final RelativeLayout editPhotoContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout keng;

  @NonNull
  public final ScrollView leftScroll;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearProgressNew;

  @NonNull
  public final FlikerProgressBar progressNew;

  @NonNull
  public final ZoomableView relZoom;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelNew;

  /**
   * Holds the ViewStub as found at bind time; once a ViewStub is inflated, Android replaces it in
   * the hierarchy with the inflated view, so this reference no longer points into the visible
   * tree.
   */
  @NonNull
  public final ViewStub vsSplash;

  @NonNull
  public final WaterWaveProgress waterWaveProgress;

  /**
   * Only stores views that bind has already checked and does no lookups of its own, so the
   * argument order must match the order in which bind passes them.
   */
  private ActivityEditBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView bookNickName, @NonNull TextView bookPreAmmount,
      @NonNull MyPageView chooseTemplateView, @NonNull RelativeLayout editBackLayout,
      @NonNull ImageView editBookIvAll, @NonNull RelativeLayout editBookMain,
      @NonNull RelativeLayout editBookTitle, @NonNull ListView editLv,
      @NonNull GridLayout editPageContainer, @NonNull RelativeLayout editPageLayout,
      @NonNull RelativeLayout editPhotoContainer, @NonNull ImageView imageView,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDel, @NonNull ImageView ivMore,
      @NonNull LinearLayout keng, @NonNull ScrollView leftScroll,
      @NonNull LinearLayout linearProgress, @NonNull LinearLayout linearProgressNew,
      @NonNull FlikerProgressBar progressNew, @NonNull ZoomableView relZoom,
      @NonNull TextView titleName, @NonNull TextView tvCancel, @NonNull TextView tvCancelNew,
      @NonNull ViewStub vsSplash, @NonNull WaterWaveProgress waterWaveProgress) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookNickName = bookNickName;
    this.bookPreAmmount = bookPreAmmount;
    this.chooseTemplateView = chooseTemplateView;
    this.editBackLayout = editBackLayout;
    this.editBookIvAll = editBookIvAll;
    this.editBookMain = editBookMain;
    this.editBookTitle = editBookTitle;
    this.editLv = editLv;
    this.editPageContainer = editPageContainer;
    this.editPageLayout = editPageLayout;
    this.editPhotoContainer = editPhotoContainer;
    this.imageView = imageView;
    this.imgAdd = imgAdd;
    this.imgDel = imgDel;
    this.ivMore = ivMore;
    this.keng = keng;
    this.leftScroll = leftScroll;
    this.linearProgress = linearProgress;
    this.linearProgressNew = linearProgressNew;
    this.progressNew = progressNew;
    this.relZoom = relZoom;
    this.titleName = titleName;
    this.tvCancel = tvCancel;
    this.tvCancelNew = tvCancelNew;
    this.vsSplash = vsSplash;
    this.waterWaveProgress = waterWaveProgress;
  }

  /**
   * Returns the same RelativeLayout that is stored as editBookMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root tag cannot be resolved
   * against a parent, and the view is left unattached.
   */
  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent; passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_edit_book, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, the one place where children are found and checked.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a RelativeLayout with
   * every required id somewhere beneath it.
   */
  @NonNull
  public static ActivityEditBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    // The labeled block lets every failed lookup share one exit: break skips the return, and id
    // still holds the id that was just tried.
    missingId: {
      // The checks run in this order, so when several views are missing only the first is
      // reported; with both back_btn and keng absent, for example, the message names back_btn.
      id = R.id.back_btn;
      // Searches the views under rootView for this id and yields null when none matches, and the
      // check below turns that null into a break.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_nick_name;
      TextView bookNickName = ViewBindings.findChildViewById(rootView, id);
      if (bookNickName == null) {
        break missingId;
      }

      id = R.id.book_pre_ammount;
      TextView bookPreAmmount = ViewBindings.findChildViewById(rootView, id);
      if (bookPreAmmount == null) {
        break missingId;
      }

      id = R.id.choose_template_view;
      MyPageView chooseTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTemplateView == null) {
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

      // No lookup is needed because the root is this view; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout, though only after the six views before it were
      // found.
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

      id = R.id.edit_photo_container;
      RelativeLayout editPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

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

      id = R.id.progress_new;
      FlikerProgressBar progressNew = ViewBindings.findChildViewById(rootView, id);
      if (progressNew == null) {
        break missingId;
      }

      id = R.id.rel_zoom;
      ZoomableView relZoom = ViewBindings.findChildViewById(rootView, id);
      if (relZoom == null) {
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
      ViewStub vsSplash = ViewBindings.findChildViewById(rootView, id);
      if (vsSplash == null) {
        break missingId;
      }

      id = R.id.waterWaveProgress;
      WaterWaveProgress waterWaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private root
      // field.
      return new ActivityEditBookBinding((RelativeLayout) rootView, backBtn, bookNickName,
          bookPreAmmount, chooseTemplateView, editBackLayout, editBookIvAll, editBookMain,
          editBookTitle, editLv, editPageContainer, editPageLayout, editPhotoContainer, imageView,
          imgAdd, imgDel, ivMore, keng, leftScroll, linearProgress, linearProgressNew,
          progressNew, relZoom, titleName, tvCancel, tvCancelNew, vsSplash, waterWaveProgress);
    }
    // getResourceName turns the int id into its full resource name (package, type and entry), so
    // the message names the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned with a view missing; each failed lookup ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
