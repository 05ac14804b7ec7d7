/*
 * Binds the views of the activity_edit_book_page_manager111_vertical layout to typed final fields,
 * so callers reach them without repeated id lookups. An instance comes from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or from calling bind on a tree
 * the caller already has. bind finds each required id below the root and passes all the views to
 * the private constructor. If an id is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityEditBookPageManager111VerticalBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as editBookMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bookNickName;

  @NonNull
  public final RelativeLayout editBackLayout;

  /**
   * bind does not look this up by id; it assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout editBookMain;

  @NonNull
  public final RelativeLayout editBookTitle;

  @NonNull
  public final FrameLayout flTransBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleName;

  private ActivityEditBookPageManager111VerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView bookNickName,
      @NonNull RelativeLayout editBackLayout, @NonNull RelativeLayout editBookMain,
      @NonNull RelativeLayout editBookTitle, @NonNull FrameLayout flTransBottom,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rv, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookNickName = bookNickName;
    this.editBackLayout = editBackLayout;
    this.editBookMain = editBookMain;
    this.editBookTitle = editBookTitle;
    this.flTransBottom = flTransBottom;
    this.llBottom = llBottom;
    this.rv = rv;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookPageManager111VerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookPageManager111VerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params; the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_edit_book_page_manager111_vertical, parent, false);
    if (attachToParent) {
      // A caller asking to attach must also pass a parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookPageManager111VerticalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block by break means id holds the first missing id in the order below. For
    // example, if both back_btn and title_name are absent, back_btn is reported.
    missingId: {
      id = R.id.back_btn;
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

      // The layout's top-level view is reached by cast, not by search; a root of another type
      // throws ClassCastException.
      RelativeLayout editBookMain = (RelativeLayout) rootView;

      id = R.id.edit_book_title;
      RelativeLayout editBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBookTitle == null) {
        break missingId;
      }

      id = R.id.fl_trans_bottom;
      FrameLayout flTransBottom = ViewBindings.findChildViewById(rootView, id);
      if (flTransBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ActivityEditBookPageManager111VerticalBinding((RelativeLayout) rootView, backBtn,
          bookNickName, editBackLayout, editBookMain, editBookTitle, flTransBottom, llBottom, rv,
          titleName);
    }
    // getResourceName turns the number into a full name such as "com.sytarel.timeprints:id/rv", so
    // the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
