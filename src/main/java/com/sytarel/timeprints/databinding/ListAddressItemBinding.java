/*
 * Binds one row of an address list. inflate expands the row layout and passes its root to bind,
 * which resolves eight children by id in a fixed order and builds the binding only if all are
 * found. Callers read the views directly from the public final fields. The object keeps no state
 * besides these references and the LinearLayout root returned by getRoot.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ListAddressItemBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listAddressItemAddressName;

  @NonNull
  public final TextView listAddressItemPersonName;

  @NonNull
  public final TextView listAddressItemTel;

  @NonNull
  public final RadioButton radiobutton;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relativeAddressItemContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  /**
   * bind is the only caller, and it runs this constructor only after every lookup has returned a
   * non-null view.
   */
  private ListAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listAddressItemAddressName,
      @NonNull TextView listAddressItemPersonName, @NonNull TextView listAddressItemTel,
      @NonNull RadioButton radiobutton, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout relativeAddressItemContent, @NonNull TextView tvDel,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.listAddressItemAddressName = listAddressItemAddressName;
    this.listAddressItemPersonName = listAddressItemPersonName;
    this.listAddressItemTel = listAddressItemTel;
    this.radiobutton = radiobutton;
    this.relTop = relTop;
    this.relativeAddressItemContent = relativeAddressItemContent;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater builds layout params from it but never attaches. If
    // attachment is asked for, it follows via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first null. With tv_del and tv_edit both absent,
    // the break happens at tv_del and the message names it.
    missingId: {
      id = R.id.list_address_item_address_name;
      TextView listAddressItemAddressName = ViewBindings.findChildViewById(rootView, id);
      if (listAddressItemAddressName == null) {
        break missingId;
      }

      id = R.id.list_address_item_person_name;
      TextView listAddressItemPersonName = ViewBindings.findChildViewById(rootView, id);
      if (listAddressItemPersonName == null) {
        break missingId;
      }

      id = R.id.list_address_item_tel;
      TextView listAddressItemTel = ViewBindings.findChildViewById(rootView, id);
      if (listAddressItemTel == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      // The found view is assigned as RadioButton, so a view under this id of a different class
      // fails with ClassCastException instead of reaching the missing-id path.
      RadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.relative_address_item_content;
      RelativeLayout relativeAddressItemContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddressItemContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ListAddressItemBinding((LinearLayout) rootView, listAddressItemAddressName,
          listAddressItemPersonName, listAddressItemTel, radiobutton, relTop,
          relativeAddressItemContent, tvDel, tvEdit);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
