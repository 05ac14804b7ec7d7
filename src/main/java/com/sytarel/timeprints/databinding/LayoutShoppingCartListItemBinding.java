/*
 * Binds one shopping-cart list row. inflate builds the row's view tree from its layout resource
 * and hands the root to bind. bind resolves eleven child views by id and stores them, with the
 * root, in final fields. A caller that already holds an inflated row can call bind directly. bind
 * throws instead of returning a partly filled object, so every field is non-null once an instance
 * exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.BookCoverView;

public final class LayoutShoppingCartListItemBinding implements ViewBinding {
  /**
   * The inflated row itself, reached through getRoot. It is the same object passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookCoverView bookCover;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView lantern;

  @NonNull
  public final RelativeLayout relAdd;

  @NonNull
  public final RelativeLayout relBookInfo;

  @NonNull
  public final RelativeLayout relMinus;

  @NonNull
  public final RelativeLayout relOrder;

  @NonNull
  public final TextView tvBookFeature;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvOrderTotal;

  private LayoutShoppingCartListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BookCoverView bookCover, @NonNull CheckBox chose, @NonNull EditText etNumber,
      @NonNull TextView lantern, @NonNull RelativeLayout relAdd,
      @NonNull RelativeLayout relBookInfo, @NonNull RelativeLayout relMinus,
      @NonNull RelativeLayout relOrder, @NonNull TextView tvBookFeature,
      @NonNull TextView tvBookName, @NonNull TextView tvOrderTotal) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.chose = chose;
    this.etNumber = etNumber;
    this.lantern = lantern;
    this.relAdd = relAdd;
    this.relBookInfo = relBookInfo;
    this.relMinus = relMinus;
    this.relOrder = relOrder;
    this.tvBookFeature = tvBookFeature;
    this.tvBookName = tvBookName;
    this.tvOrderTotal = tvOrderTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutShoppingCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Attachment is always declined
    // here and done separately below.
    View root = inflater.inflate(R.layout.layout_shopping_cart_list_item, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, leaving id
    // set to the missing view. For example, with both et_number and lantern absent, the break
    // happens at et_number because it is checked third, and lantern is never looked up.
    missingId: {
      id = R.id.book_cover;
      // The found view is typed by the assignment, so a view under this id of another class fails
      // with ClassCastException instead of reaching the missing-id path.
      BookCoverView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.chose;
      CheckBox chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.lantern;
      TextView lantern = ViewBindings.findChildViewById(rootView, id);
      if (lantern == null) {
        break missingId;
      }

      id = R.id.rel_add;
      RelativeLayout relAdd = ViewBindings.findChildViewById(rootView, id);
      if (relAdd == null) {
        break missingId;
      }

      id = R.id.rel_book_info;
      RelativeLayout relBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (relBookInfo == null) {
        break missingId;
      }

      id = R.id.rel_minus;
      RelativeLayout relMinus = ViewBindings.findChildViewById(rootView, id);
      if (relMinus == null) {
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

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another class surfaces as
      // ClassCastException rather than as a missing id.
      return new LayoutShoppingCartListItemBinding((LinearLayout) rootView, bookCover, chose,
          etNumber, lantern, relAdd, relBookInfo, relMinus, relOrder, tvBookFeature, tvBookName,
          tvOrderTotal);
    }
    // getResourceName turns the int id into the resource's full name, so the message identifies
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
