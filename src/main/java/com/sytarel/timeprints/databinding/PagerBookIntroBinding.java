/*
 * Gives typed access to the views of the pager_book_intro layout: the header, back button, title,
 * start label and three ViewStubs. Both inflate overloads end in bind, which looks up each
 * required child once. bind either returns a binding with every field filled or throws an
 * exception naming the first ID it could not find, so no binding can exist with a missing view.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class PagerBookIntroBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to RelativeLayout, so the layout's root element
   * has to be one or a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bookBackLayout;

  @NonNull
  public final RelativeLayout bookIntroduceTitle;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvStart;

  /**
   * The stub fields are captured before any stub is inflated. Inflating a ViewStub removes it from
   * its parent, so these fields keep referring to the stubs rather than their content, and calling
   * bind again on the same tree afterwards may fail on that ID.
   */
  @NonNull
  public final ViewStub vsLand;

  @NonNull
  public final ViewStub vsPortrait;

  @NonNull
  public final ViewStub vsSquare;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private PagerBookIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout bookBackLayout, @NonNull RelativeLayout bookIntroduceTitle,
      @NonNull TextView titleName, @NonNull TextView tvStart, @NonNull ViewStub vsLand,
      @NonNull ViewStub vsPortrait, @NonNull ViewStub vsSquare) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookBackLayout = bookBackLayout;
    this.bookIntroduceTitle = bookIntroduceTitle;
    this.titleName = titleName;
    this.tvStart = tvStart;
    this.vsLand = vsLand;
    this.vsPortrait = vsPortrait;
    this.vsSquare = vsSquare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBookIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's XML
    // layout parameters are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBookIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater build layout params that fit parent without
    // attaching; attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_book_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBookIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this labeled
    // block with id still holding that ID. For example, if tv_start is absent, the first four
    // lookups succeed, id stays R.id.tv_start and the exception names that resource.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_back_layout;
      RelativeLayout bookBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBackLayout == null) {
        break missingId;
      }

      id = R.id.book_introduce_title;
      RelativeLayout bookIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vs_land;
      ViewStub vsLand = ViewBindings.findChildViewById(rootView, id);
      if (vsLand == null) {
        break missingId;
      }

      id = R.id.vs_portrait;
      ViewStub vsPortrait = ViewBindings.findChildViewById(rootView, id);
      if (vsPortrait == null) {
        break missingId;
      }

      id = R.id.vs_square;
      ViewStub vsSquare = ViewBindings.findChildViewById(rootView, id);
      if (vsSquare == null) {
        break missingId;
      }

      return new PagerBookIntroBinding((RelativeLayout) rootView, backBtn, bookBackLayout,
          bookIntroduceTitle, titleName, tvStart, vsLand, vsPortrait, vsSquare);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
