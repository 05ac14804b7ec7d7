/*
 * Wraps the book-preview layout, exposing the page label, previous and next images, the left and
 * right page containers, and the root under its own field name. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves the children in declaration order and either
 * returns the holder or throws, naming the first child it could not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutPreviewBookBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView centerPage;

  public final ImageView imgNext;

  public final ImageView imgPrevious;

  public final RelativeLayout leftPage;

  public final LinearLayout previewBookLayout;

  public final RelativeLayout rightPage;

  private LayoutPreviewBookBinding(LinearLayout rootView, TextView centerPage, ImageView imgNext,
      ImageView imgPrevious, RelativeLayout leftPage, LinearLayout previewBookLayout,
      RelativeLayout rightPage) {
    this.rootView = rootView;
    this.centerPage = centerPage;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.leftPage = leftPage;
    this.previewBookLayout = previewBookLayout;
    this.rightPage = rightPage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPreviewBookBinding inflate(LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LayoutPreviewBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while never attaching here lets layout params come from it; addView below
    // attaches only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_preview_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPreviewBookBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id already set to that child's id.
    missingId: {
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
      RelativeLayout leftPage = ViewBindings.findChildViewById(rootView, id);
      if (leftPage == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches descendants;
      // previewBookLayout and rootView therefore hold the same LinearLayout.
      LinearLayout previewBookLayout = (LinearLayout) rootView;

      id = R.id.right_page;
      RelativeLayout rightPage = ViewBindings.findChildViewById(rootView, id);
      if (rightPage == null) {
        break missingId;
      }

      // All five child lookups succeeded; the root is cast again for rootView, so a root that is
      // not a LinearLayout throws ClassCastException here or at the earlier cast.
      return new LayoutPreviewBookBinding((LinearLayout) rootView, centerPage, imgNext, imgPrevious,
          leftPage, previewBookLayout, rightPage);
    }
    // Resolves the stored id to its resource name, so the message names the earliest missing child
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
