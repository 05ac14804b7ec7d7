/*
 * Binds the book list item layout: a LinearLayout root holding a BookCoverView, a RelativeLayout
 * and seven TextViews. inflate builds the tree from R.layout.layout_good_list_item and passes its
 * root to bind. bind finds the nine children by id in declaration order and hands them, with the
 * root, to the private constructor. Every field is final and non-null once built, since bind
 * either finds all nine or throws a NullPointerException naming the first id that failed. getRoot
 * returns the LinearLayout type, so callers need no cast.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.BookCoverView;

public final class LayoutGoodListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookCoverView bookCover;

  @NonNull
  public final RelativeLayout relOrder;

  @NonNull
  public final TextView tvBookFeature;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final TextView tvBookPage;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvTedian;

  @NonNull
  public final TextView tvYeshu;

  private LayoutGoodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BookCoverView bookCover, @NonNull RelativeLayout relOrder,
      @NonNull TextView tvBookFeature, @NonNull TextView tvBookName, @NonNull TextView tvBookNum,
      @NonNull TextView tvBookPage, @NonNull TextView tvOrderTotal, @NonNull TextView tvTedian,
      @NonNull TextView tvYeshu) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.relOrder = relOrder;
    this.tvBookFeature = tvBookFeature;
    this.tvBookName = tvBookName;
    this.tvBookNum = tvBookNum;
    this.tvBookPage = tvBookPage;
    this.tvOrderTotal = tvOrderTotal;
    this.tvTedian = tvTedian;
    this.tvYeshu = tvYeshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach, so the parent only shapes layout parameters. addView does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_good_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes id before searching, so id always holds the id of the view being
      // checked when a break occurs.
      id = R.id.book_cover;
      BookCoverView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.rel_order;
      RelativeLayout relOrder = ViewBindings.findChildViewById(rootView, id);
      if (relOrder == null) {
        break missingId;
      }

      id = R.id.tv_book_feature;
      TextView tvBookFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvBookFeature == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_num;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tv_book_page;
      TextView tvBookPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPage == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      // For example, if tv_tedian is absent but the seven views before it are present, the break
      // leaves id at R.id.tv_tedian and tv_yeshu is never searched.
      id = R.id.tv_tedian;
      TextView tvTedian = ViewBindings.findChildViewById(rootView, id);
      if (tvTedian == null) {
        break missingId;
      }

      id = R.id.tv_yeshu;
      TextView tvYeshu = ViewBindings.findChildViewById(rootView, id);
      if (tvYeshu == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new LayoutGoodListItemBinding((LinearLayout) rootView, bookCover, relOrder,
          tvBookFeature, tvBookName, tvBookNum, tvBookPage, tvOrderTotal, tvTedian, tvYeshu);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
