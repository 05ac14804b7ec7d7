/*
 * Holds the dialog_ycs3 layout's RelativeLayout root and five required children: two
 * AppCompatButtons, two TextViews and one plain View. Creation always runs inflate, then bind.
 * bind looks the children up under the root in field order and either constructs the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class DialogYcs3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btDialogCancel;

  @NonNull
  public final AppCompatButton btDialogSure;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvEnsurePrintTitle;

  /**
   * Typed as plain View, so any view class under the view id is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  private DialogYcs3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btDialogCancel, @NonNull AppCompatButton btDialogSure,
      @NonNull TextView tvDialogContent, @NonNull TextView tvEnsurePrintTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogSure = btDialogSure;
    this.tvDialogContent = tvDialogContent;
    this.tvEnsurePrintTitle = tvEnsurePrintTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYcs3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the tree is inflated standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYcs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout root that bind expects;
    // passing parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.dialog_ycs3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYcs3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each null result breaks out with id holding the id that failed, so the code
    // after the block can name it. bt_dialog_cancel is tried first and view last.
    missingId: {
      id = R.id.bt_dialog_cancel;
      AppCompatButton btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_sure;
      AppCompatButton btDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_ensure_print_title;
      TextView tvEnsurePrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsurePrintTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogYcs3Binding((RelativeLayout) rootView, btDialogCancel, btDialogSure,
          tvDialogContent, tvEnsurePrintTitle, view);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
