/*
 * Inflates or binds the dialog_ycs1 layout and keeps its RelativeLayout root, three
 * AppCompatButtons and two TextViews as final fields. The three-argument inflate does the actual
 * inflation and always finishes through bind. bind resolves the five children in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find.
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

public final class DialogYcs1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btDialogCancel;

  @NonNull
  public final AppCompatButton btDialogExit;

  @NonNull
  public final AppCompatButton btDialogSave;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, passing views already checked for null.
   */
  private DialogYcs1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btDialogCancel, @NonNull AppCompatButton btDialogExit,
      @NonNull AppCompatButton btDialogSave, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogExit = btDialogExit;
    this.btDialogSave = btDialogSave;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYcs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYcs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than parent because attachToRoot is false here. When
    // attachToParent is true the root is added to parent on the next lines, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_ycs1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYcs1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_dialog_cancel;
      // findChildViewById casts its result to the declared type. A view with this id that is not
      // an AppCompatButton raises ClassCastException rather than taking the missing-view path.
      AppCompatButton btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_exit;
      AppCompatButton btDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (btDialogExit == null) {
        break missingId;
      }

      id = R.id.bt_dialog_save;
      AppCompatButton btDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSave == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DialogYcs1Binding((RelativeLayout) rootView, btDialogCancel, btDialogExit,
          btDialogSave, tvDialogContent, tvDialogTitle);
    }
    // Builds the message from the id left by the failed lookup. For example, if bt_dialog_save is
    // missing after both earlier buttons were found, the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
