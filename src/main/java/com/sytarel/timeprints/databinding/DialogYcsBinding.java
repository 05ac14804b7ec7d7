/*
 * Wraps the dialog_ycs layout, keeping its RelativeLayout root, one AppCompatButton and two
 * TextViews. inflate builds the tree from the resource and always passes its root to bind. bind
 * finds the three children by id and returns a binding only when all are present.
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

public final class DialogYcsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btDialogSure;

  @NonNull
  public final TextView tvEnsurePrintContent;

  @NonNull
  public final TextView tvEnsurePrintTitle;

  private DialogYcsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btDialogSure,
      @NonNull TextView tvEnsurePrintContent, @NonNull TextView tvEnsurePrintTitle) {
    this.rootView = rootView;
    this.btDialogSure = btDialogSure;
    this.tvEnsurePrintContent = tvEnsurePrintContent;
    this.tvEnsurePrintTitle = tvEnsurePrintTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYcsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the root is neither given container
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ycs, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYcsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Three lookups run in a row. The first one that returns null ends the block and leads to the
    // throw below, with id naming it.
    missingId: {
      id = R.id.bt_dialog_sure;
      AppCompatButton btDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSure == null) {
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

      // The root is cast to RelativeLayout only after the three children are found.
      return new DialogYcsBinding((RelativeLayout) rootView, btDialogSure, tvEnsurePrintContent,
          tvEnsurePrintTitle);
    }
    // The exception is a NullPointerException carrying the full resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
