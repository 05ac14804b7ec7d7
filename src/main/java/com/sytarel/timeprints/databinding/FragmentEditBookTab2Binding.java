/*
 * Wraps the fragment_edit_book_tab2 layout, whose root is itself a RecyclerView, so rootView and
 * editLv hold that one view. No view is looked up by id. bind only checks the root for null and
 * casts it, and both inflate methods end in bind.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytarel.timeprints.R;

public final class FragmentEditBookTab2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView editLv;

  private FragmentEditBookTab2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView editLv) {
    this.rootView = rootView;
    this.editLv = editLv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBookTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the RecyclerView root rather than the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_edit_book_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBookTab2Binding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check turns a null argument into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; there is no missing-id path in this
    // binding.
    RecyclerView editLv = (RecyclerView) rootView;

    return new FragmentEditBookTab2Binding((RecyclerView) rootView, editLv);
  }
}
