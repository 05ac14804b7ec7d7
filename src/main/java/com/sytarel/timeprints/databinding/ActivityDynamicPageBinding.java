/*
 * Binds the dynamic page preview layout. inflate builds the view tree from
 * R.layout.activity_dynamic_page and passes its root to bind, which finds the required children by
 * id and builds an immutable binding. The root is a DynamicPreviewRelativeView and fills two
 * roles: it is returned by getRoot and is also stored as preview1Main. The book-land child is
 * wrapped in a LayoutDynamicPreviewBinding, so its inner views are reached through that nested
 * binding. A missing child makes bind throw rather than return a partial binding.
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
import com.sytarel.timeprints.mview.DynamicPreviewRelativeView;
import com.sytarel.timeprints.mview.PagerTurnView;

public final class ActivityDynamicPageBinding implements ViewBinding {
  /**
   * bind casts the incoming view to DynamicPreviewRelativeView, so the layout's root must be that
   * custom type.
   */
  @NonNull
  private final DynamicPreviewRelativeView rootView;

  /**
   * A nested binding built from the layout_book_land child, not the child view itself.
   */
  @NonNull
  public final LayoutDynamicPreviewBinding layoutBookLand;

  @NonNull
  public final PagerTurnView pagerTurnView;

  @NonNull
  public final LinearLayout preview1Content;

  @NonNull
  public final ImageView preview1IvAll;

  /**
   * This field is the same object as rootView, since bind assigns the root to it instead of
   * searching for a child.
   */
  @NonNull
  public final DynamicPreviewRelativeView preview1Main;

  @NonNull
  public final ImageView previewClose;

  @NonNull
  public final RelativeLayout rlPreviewTitle;

  @NonNull
  public final TextView tvPageDesp;

  @NonNull
  public final TextView tvPreview;

  private ActivityDynamicPageBinding(@NonNull DynamicPreviewRelativeView rootView,
      @NonNull LayoutDynamicPreviewBinding layoutBookLand, @NonNull PagerTurnView pagerTurnView,
      @NonNull LinearLayout preview1Content, @NonNull ImageView preview1IvAll,
      @NonNull DynamicPreviewRelativeView preview1Main, @NonNull ImageView previewClose,
      @NonNull RelativeLayout rlPreviewTitle, @NonNull TextView tvPageDesp,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.layoutBookLand = layoutBookLand;
    this.pagerTurnView = pagerTurnView;
    this.preview1Content = preview1Content;
    this.preview1IvAll = preview1IvAll;
    this.preview1Main = preview1Main;
    this.previewClose = previewClose;
    this.rlPreviewTitle = rlPreviewTitle;
    this.tvPageDesp = tvPageDesp;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public DynamicPreviewRelativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, because attachToRoot is false. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_dynamic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView in the written order, so the first absent id in that order is
   * the one reported. For example, if pager_turn_view and tv_preview are both missing, the message
   * names pager_turn_view.
   */
  @NonNull
  public static ActivityDynamicPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.layout_book_land;
      View layoutBookLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookLand == null) {
        break missingId;
      }
      // If the nested bind throws, the remaining lookups never run.
      LayoutDynamicPreviewBinding binding_layoutBookLand = LayoutDynamicPreviewBinding.bind(layoutBookLand);

      id = R.id.pager_turn_view;
      PagerTurnView pagerTurnView = ViewBindings.findChildViewById(rootView, id);
      if (pagerTurnView == null) {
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

      // preview1Main is the root itself, so there is no lookup and no null check, and it never
      // sets id. The cast happens here, before the later lookups, so a root of the wrong type
      // fails with a ClassCastException before any further id is checked.
      DynamicPreviewRelativeView preview1Main = (DynamicPreviewRelativeView) rootView;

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

      // All eight lookups succeeded, so every argument is non-null.
      return new ActivityDynamicPageBinding((DynamicPreviewRelativeView) rootView,
          binding_layoutBookLand, pagerTurnView, preview1Content, preview1IvAll, preview1Main,
          previewClose, rlPreviewTitle, tvPageDesp, tvPreview);
    }
    // Only reached through a break, so id is the id of the lookup that returned null, turned here
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.sytarel.timeprints:id/preview_close".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
