/*
 * Binds the fragment_edit_book_tab3 layout: a LinearLayout root with a CheckBox, a RecyclerView, a
 * nested LinearLayout and a plain View, each found by id. inflate creates the tree and calls bind.
 * bind checks the four lookups in order and passes them to the private constructor. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class FragmentEditBookTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final RecyclerView editLvPage;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * Typed as plain View, so any view class under v_line is accepted without a cast failure.
   */
  @NonNull
  public final View vLine;

  private FragmentEditBookTab3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chose,
      @NonNull RecyclerView editLvPage, @NonNull LinearLayout llPhoto, @NonNull View vLine) {
    this.rootView = rootView;
    this.chose = chose;
    this.editLvPage = editLvPage;
    this.llPhoto = llPhoto;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBookTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's own root for bind; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_book_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBookTab3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message. If chose is found but edit_lv_page is not, the block is left
    // after the second lookup, and the error names edit_lv_page even when ll_photo is also absent.
    missingId: {
      id = R.id.chose;
      CheckBox chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      id = R.id.edit_lv_page;
      RecyclerView editLvPage = ViewBindings.findChildViewById(rootView, id);
      if (editLvPage == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentEditBookTab3Binding((LinearLayout) rootView, chose, editLvPage, llPhoto,
          vLine);
    }
    // Converts the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
