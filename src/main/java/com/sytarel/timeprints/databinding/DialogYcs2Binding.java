/*
 * Wraps the dialog_ycs2 layout: a RelativeLayout root plus an EditText, a nested RelativeLayout,
 * two AppCompatButtons and a TextView, all required. inflate creates the tree from the resource
 * and passes its root to bind. bind finds each child by id under that root and throws, naming the
 * first absent id, so a returned binding has every field set.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class DialogYcs2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateBookName;

  @NonNull
  public final RelativeLayout rlDialogContent;

  @NonNull
  public final AppCompatButton tvCancelUpdateBookName;

  @NonNull
  public final AppCompatButton tvOkUpdateBookName;

  @NonNull
  public final TextView tvUpdateBookName;

  /**
   * Fields are final and assigned once here, so a binding always refers to the views of a single
   * inflated tree.
   */
  private DialogYcs2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etUpdateBookName,
      @NonNull RelativeLayout rlDialogContent, @NonNull AppCompatButton tvCancelUpdateBookName,
      @NonNull AppCompatButton tvOkUpdateBookName, @NonNull TextView tvUpdateBookName) {
    this.rootView = rootView;
    this.etUpdateBookName = etUpdateBookName;
    this.rlDialogContent = rlDialogContent;
    this.tvCancelUpdateBookName = tvCancelUpdateBookName;
    this.tvOkUpdateBookName = tvOkUpdateBookName;
    this.tvUpdateBookName = tvUpdateBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYcs2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving getRoot() detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYcs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the branch below, so
    // root is the inflated RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_ycs2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYcs2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_update_book_name;
      EditText etUpdateBookName = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateBookName == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      // findChildViewById searches only below the root, so this RelativeLayout is a descendant
      // distinct from rootView.
      RelativeLayout rlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_update_book_name;
      AppCompatButton tvCancelUpdateBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUpdateBookName == null) {
        break missingId;
      }

      id = R.id.tv_ok_update_book_name;
      AppCompatButton tvOkUpdateBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvOkUpdateBookName == null) {
        break missingId;
      }

      id = R.id.tv_update_book_name;
      TextView tvUpdateBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBookName == null) {
        break missingId;
      }

      // rootView is cast here; a root of another type fails with ClassCastException only after all
      // five children were found.
      return new DialogYcs2Binding((RelativeLayout) rootView, etUpdateBookName, rlDialogContent,
          tvCancelUpdateBookName, tvOkUpdateBookName, tvUpdateBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
