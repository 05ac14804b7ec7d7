/*
 * Binds the print confirmation layout: a RelativeLayout root with five TextViews, one of them
 * named as a divider. inflate creates the tree from R.layout.layout_ensure_print and hands the
 * root to bind. bind finds each TextView by id and builds the binding through the private
 * constructor. bind fails fast with a NullPointerException naming the first id it cannot find, so
 * a returned binding never holds a null view.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutEnsurePrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dividerCheckBook;

  @NonNull
  public final TextView tvEnsurePrintContent;

  @NonNull
  public final TextView tvEnsurePrintTitle;

  @NonNull
  public final TextView tvPrintResume;

  @NonNull
  public final TextView tvPrintReturn;

  private LayoutEnsurePrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dividerCheckBook, @NonNull TextView tvEnsurePrintContent,
      @NonNull TextView tvEnsurePrintTitle, @NonNull TextView tvPrintResume,
      @NonNull TextView tvPrintReturn) {
    this.rootView = rootView;
    this.dividerCheckBook = dividerCheckBook;
    this.tvEnsurePrintContent = tvEnsurePrintContent;
    this.tvEnsurePrintTitle = tvEnsurePrintTitle;
    this.tvPrintResume = tvPrintResume;
    this.tvPrintReturn = tvPrintReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnsurePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnsurePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but nothing is attached here. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_ensure_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnsurePrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and each sets id first. When a view is
      // missing, the checks stop at it, id is the value the message reports, and the views after
      // it are not looked up.
      id = R.id.divider_check_book;
      TextView dividerCheckBook = ViewBindings.findChildViewById(rootView, id);
      if (dividerCheckBook == null) {
        break missingId;
      }

      id = R.id.tv_ensure_print_content;
      TextView tvEnsurePrintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsurePrintContent == null) {
        break missingId;
      }

      id = R.id.tv_ensure_print_title;
      TextView tvEnsurePrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsurePrintTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_resume;
      TextView tvPrintResume = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintResume == null) {
        break missingId;
      }

      id = R.id.tv_print_return;
      TextView tvPrintReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintReturn == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root is another
      // type.
      return new LayoutEnsurePrintBinding((RelativeLayout) rootView, dividerCheckBook,
          tvEnsurePrintContent, tvEnsurePrintTitle, tvPrintResume, tvPrintReturn);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/tv_print_return
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
