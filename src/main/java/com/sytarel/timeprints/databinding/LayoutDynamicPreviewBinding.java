/*
 * Binds the two-page preview layout: a LinearLayout root holding a centre TextView, next and
 * previous ImageViews and two TemplateView pages. inflate creates the tree and passes its root to
 * bind. bind looks up the five children by id in a fixed order and builds the binding. The first
 * child not found ends the search with a NullPointerException that names it. All fields are final
 * and are set only in the private constructor.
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
import com.sytarel.timeprints.mview.templeteView.TemplateView;

public final class LayoutDynamicPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerPage;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final TemplateView leftPage;

  @NonNull
  public final LinearLayout previewBookLayout;

  @NonNull
  public final TemplateView rightPage;

  private LayoutDynamicPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView centerPage,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevious, @NonNull TemplateView leftPage,
      @NonNull LinearLayout previewBookLayout, @NonNull TemplateView rightPage) {
    this.rootView = rootView;
    this.centerPage = centerPage;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.leftPage = leftPage;
    this.previewBookLayout = previewBookLayout;
    this.rightPage = rightPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach, so the parent only supplies layout parameters. addView then
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dynamic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first. If both center_page and left_page are missing, the break
      // happens at center_page, so the message names only that one, because the checks run in
      // field order.
      id = R.id.center_page;
      TextView centerPage = ViewBindings.findChildViewById(rootView, id);
      if (centerPage == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.left_page;
      TemplateView leftPage = ViewBindings.findChildViewById(rootView, id);
      if (leftPage == null) {
        break missingId;
      }

      // previewBookLayout is the root cast, with no lookup, so it and getRoot return the same
      // LinearLayout.
      LinearLayout previewBookLayout = (LinearLayout) rootView;

      id = R.id.right_page;
      TemplateView rightPage = ViewBindings.findChildViewById(rootView, id);
      if (rightPage == null) {
        break missingId;
      }

      return new LayoutDynamicPreviewBinding((LinearLayout) rootView, centerPage, imgNext,
          imgPrevious, leftPage, previewBookLayout, rightPage);
    }
    // Reached only through a break, so id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
