/*
 * Binds the my_pair_page_layout layout, whose RelativeLayout root shows a left page and a right
 * page side by side. Each page has an included sub-layout, an index text and a container layout.
 * bind checks each child in order. For each included page, it finds the view and then wraps it in
 * an IncludePairPageBinding, so nested lookups run before the remaining views are checked. Any
 * missing ID ends in a NullPointerException naming it.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class MyPairPageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeletePage;

  /**
   * Holds a nested binding built over the view found under left_page, not the raw view.
   */
  @NonNull
  public final IncludePairPageBinding leftPage;

  @NonNull
  public final TextView leftPageIndexTv;

  @NonNull
  public final RelativeLayout leftPageLayout;

  @NonNull
  public final IncludePairPageBinding rightPage;

  @NonNull
  public final TextView rightPageIndexTv;

  @NonNull
  public final RelativeLayout rightPageLayout;

  private MyPairPageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeletePage, @NonNull IncludePairPageBinding leftPage,
      @NonNull TextView leftPageIndexTv, @NonNull RelativeLayout leftPageLayout,
      @NonNull IncludePairPageBinding rightPage, @NonNull TextView rightPageIndexTv,
      @NonNull RelativeLayout rightPageLayout) {
    this.rootView = rootView;
    this.imgDeletePage = imgDeletePage;
    this.leftPage = leftPage;
    this.leftPageIndexTv = leftPageIndexTv;
    this.leftPageLayout = leftPageLayout;
    this.rightPage = rightPage;
    this.rightPageIndexTv = rightPageIndexTv;
    this.rightPageLayout = rightPageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPairPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPairPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by addView, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.my_pair_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPairPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_delete_page;
      ImageView imgDeletePage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePage == null) {
        break missingId;
      }

      id = R.id.left_page;
      // Found as a plain View because it is the root of an included layout; it is wrapped on the
      // next steps.
      View leftPage = ViewBindings.findChildViewById(rootView, id);
      if (leftPage == null) {
        break missingId;
      }
      // Runs as soon as the left page is found, so any exception from the nested bind leaves this
      // method before the right-page views are looked up.
      IncludePairPageBinding binding_leftPage = IncludePairPageBinding.bind(leftPage);

      id = R.id.left_page_index_tv;
      TextView leftPageIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (leftPageIndexTv == null) {
        break missingId;
      }

      id = R.id.left_page_layout;
      RelativeLayout leftPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPageLayout == null) {
        break missingId;
      }

      id = R.id.right_page;
      View rightPage = ViewBindings.findChildViewById(rootView, id);
      if (rightPage == null) {
        break missingId;
      }
      // Same nested bind for the right page; it runs only after every left-side view has been
      // found.
      IncludePairPageBinding binding_rightPage = IncludePairPageBinding.bind(rightPage);

      id = R.id.right_page_index_tv;
      TextView rightPageIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (rightPageIndexTv == null) {
        break missingId;
      }

      id = R.id.right_page_layout;
      RelativeLayout rightPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPageLayout == null) {
        break missingId;
      }

      // The nested bindings, not the raw page views, go to the constructor.
      return new MyPairPageLayoutBinding((RelativeLayout) rootView, imgDeletePage, binding_leftPage,
          leftPageIndexTv, leftPageLayout, binding_rightPage, rightPageIndexTv, rightPageLayout);
    }
    // Only lookups in this method update id, so the message names an ID from this layout, such as
    // right_page_index_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
