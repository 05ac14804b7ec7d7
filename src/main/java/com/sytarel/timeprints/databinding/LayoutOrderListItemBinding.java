/*
 * Wraps an order list item layout in a holder of typed final fields for its cover view, share
 * checkbox and text input, container layouts and a set of text views. Callers either inflate the
 * layout through an inflate overload or pass an existing root to bind. bind resolves fifteen
 * children one after another, stopping at the first one that is absent. The resulting holder keeps
 * references to the views it found, so its fields stay tied to that one inflated tree.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.BookCoverView;

public final class LayoutOrderListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Typed as the app's own BookCoverView, so the view with this id in the layout must be that
   * class for bind to return it as this type.
   */
  public final BookCoverView bookCover;

  public final CheckBox checkDynamic;

  public final EditText etShareContent;

  public final LinearLayout linearShare;

  public final RelativeLayout llTop;

  public final RelativeLayout relOrder;

  public final RelativeLayout relShareCheck;

  public final TextView tvBookFeature;

  public final TextView tvBookName;

  public final TextView tvBookNum;

  public final TextView tvBookPage;

  public final TextView tvDivider;

  public final TextView tvOrderTotal;

  public final TextView tvTedian;

  public final TextView tvYeshu;

  private LayoutOrderListItemBinding(LinearLayout rootView, BookCoverView bookCover,
      CheckBox checkDynamic, EditText etShareContent, LinearLayout linearShare,
      RelativeLayout llTop, RelativeLayout relOrder, RelativeLayout relShareCheck,
      TextView tvBookFeature, TextView tvBookName, TextView tvBookNum, TextView tvBookPage,
      TextView tvDivider, TextView tvOrderTotal, TextView tvTedian, TextView tvYeshu) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.checkDynamic = checkDynamic;
    this.etShareContent = etShareContent;
    this.linearShare = linearShare;
    this.llTop = llTop;
    this.relOrder = relOrder;
    this.relShareCheck = relShareCheck;
    this.tvBookFeature = tvBookFeature;
    this.tvBookName = tvBookName;
    this.tvBookNum = tvBookNum;
    this.tvBookPage = tvBookPage;
    this.tvDivider = tvDivider;
    this.tvOrderTotal = tvOrderTotal;
    this.tvTedian = tvTedian;
    this.tvYeshu = tvYeshu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderListItemBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the item is created detached and the caller
    // adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  public static LayoutOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is deliberately passed as false to the inflater; attaching happens below
    // through addView, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderListItemBinding bind(View rootView) {
    int id;
    // Every step sets id before its lookup and breaks on null, so the block ends either in the
    // return at the bottom or with id naming the first absent child.
    missingId: {
      id = R.id.book_cover;
      // findChildViewById searches the root's descendants by id; a null result means the inflated
      // layout has no such child.
      BookCoverView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.check_dynamic;
      CheckBox checkDynamic = ViewBindings.findChildViewById(rootView, id);
      if (checkDynamic == null) {
        break missingId;
      }

      id = R.id.et_share_content;
      // The share text field is found the same way as the other children, and its absence stops
      // binding just as any text view's would.
      EditText etShareContent = ViewBindings.findChildViewById(rootView, id);
      if (etShareContent == null) {
        break missingId;
      }

      id = R.id.linear_share;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rel_order;
      RelativeLayout relOrder = ViewBindings.findChildViewById(rootView, id);
      if (relOrder == null) {
        break missingId;
      }

      id = R.id.rel_share_check;
      RelativeLayout relShareCheck = ViewBindings.findChildViewById(rootView, id);
      if (relShareCheck == null) {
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

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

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

      // Only reached after all fifteen lookups succeed; the root is cast to LinearLayout here, so
      // a root of another type throws ClassCastException instead of the missing-view error.
      return new LayoutOrderListItemBinding((LinearLayout) rootView, bookCover, checkDynamic,
          etShareContent, linearShare, llTop, relOrder, relShareCheck, tvBookFeature, tvBookName,
          tvBookNum, tvBookPage, tvDivider, tvOrderTotal, tvTedian, tvYeshu);
    }
    // Converts the id kept from the failed step into its resource name for the message. For
    // example, if only tv_yeshu were absent, the first fourteen lookups pass and the message
    // reports tv_yeshu.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children are reported as NullPointerException with the view's name, not as a null
    // return, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
