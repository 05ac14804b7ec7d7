/*
 * Binds the layout for creating a new book. inflate builds the view tree from
 * R.layout.activity_create_new_book and passes its root to bind, which looks up eleven required
 * children by id and hands them to the private constructor. Five of them (bookbinding, cover,
 * dimens, film, pager) are wrapped in ItemCraftInfoBinding, and the title child is wrapped in
 * LayoutMyTitleBinding. Callers therefore reach those parts' inner views through the nested
 * bindings. bind throws as soon as a required child is missing, so a returned binding never holds
 * a null field.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityCreateNewBookBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout after all lookups, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCreate;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView ivIntroduce;

  /**
   * Five fields share the ItemCraftInfoBinding type, each built from a child with its own id, so
   * every row has separate view instances.
   */
  @NonNull
  public final ItemCraftInfoBinding llBookbinding;

  @NonNull
  public final ItemCraftInfoBinding llCover;

  @NonNull
  public final ItemCraftInfoBinding llDimens;

  @NonNull
  public final ItemCraftInfoBinding llFilm;

  @NonNull
  public final ItemCraftInfoBinding llPager;

  /**
   * A nested binding rather than a view; the title's inner views are reached through its fields.
   */
  @NonNull
  public final LayoutMyTitleBinding myTitle;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvHint;

  private ActivityCreateNewBookBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCreate, @NonNull FrameLayout flInfo, @NonNull ImageView ivIntroduce,
      @NonNull ItemCraftInfoBinding llBookbinding, @NonNull ItemCraftInfoBinding llCover,
      @NonNull ItemCraftInfoBinding llDimens, @NonNull ItemCraftInfoBinding llFilm,
      @NonNull ItemCraftInfoBinding llPager, @NonNull LayoutMyTitleBinding myTitle,
      @NonNull TextView tvBasePrice, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flCreate = flCreate;
    this.flInfo = flInfo;
    this.ivIntroduce = ivIntroduce;
    this.llBookbinding = llBookbinding;
    this.llCover = llCover;
    this.llDimens = llDimens;
    this.llFilm = llFilm;
    this.llPager = llPager;
    this.myTitle = myTitle;
    this.tvBasePrice = tvBasePrice;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attachToRoot false. Attaching
    // is done by the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView in the order written, so when several ids are absent only the
   * first is reported. For example, if ll_film and tv_base_price are both missing, the message
   * names ll_film.
   */
  @NonNull
  public static ActivityCreateNewBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_create;
      FrameLayout flCreate = ViewBindings.findChildViewById(rootView, id);
      if (flCreate == null) {
        break missingId;
      }

      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_bookbinding;
      View llBookbinding = ViewBindings.findChildViewById(rootView, id);
      if (llBookbinding == null) {
        break missingId;
      }
      // The nested bind runs only after the raw child passed its null check. If it throws, the
      // remaining ids are never looked up.
      ItemCraftInfoBinding binding_llBookbinding = ItemCraftInfoBinding.bind(llBookbinding);

      id = R.id.ll_cover;
      View llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llCover = ItemCraftInfoBinding.bind(llCover);

      id = R.id.ll_dimens;
      View llDimens = ViewBindings.findChildViewById(rootView, id);
      if (llDimens == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llDimens = ItemCraftInfoBinding.bind(llDimens);

      id = R.id.ll_film;
      View llFilm = ViewBindings.findChildViewById(rootView, id);
      if (llFilm == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llFilm = ItemCraftInfoBinding.bind(llFilm);

      id = R.id.ll_pager;
      View llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }
      ItemCraftInfoBinding binding_llPager = ItemCraftInfoBinding.bind(llPager);

      id = R.id.my_title;
      View myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }
      // As with the rows, the title child is null-checked as a plain View and then wrapped in its
      // own binding.
      LayoutMyTitleBinding binding_myTitle = LayoutMyTitleBinding.bind(myTitle);

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All eleven lookups succeeded here. The constructor receives the nested bindings, not their
      // root views.
      return new ActivityCreateNewBookBinding((RelativeLayout) rootView, flCreate, flInfo,
          ivIntroduce, binding_llBookbinding, binding_llCover, binding_llDimens, binding_llFilm,
          binding_llPager, binding_myTitle, tvBasePrice, tvHint);
    }
    // Only reached through a break, so id still holds the id that was not found, and
    // getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example: "Missing required view with ID: com.sytarel.timeprints:id/ll_cover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
