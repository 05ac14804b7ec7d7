/*
 * Binds the fragment_edit_book_tab1 layout, whose root is a HorizontalScrollView holding a
 * GridLayout. Only the GridLayout is searched for by id; leftScroll and getRoot refer to the same
 * object. inflate builds the tree, and bind checks the one lookup, throwing a NullPointerException
 * with its resource name when it fails.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class FragmentEditBookTab1Binding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final GridLayout editPageContainer;

  /**
   * Public alias for the private root, so callers may use either this field or getRoot.
   */
  @NonNull
  public final HorizontalScrollView leftScroll;

  private FragmentEditBookTab1Binding(@NonNull HorizontalScrollView rootView,
      @NonNull GridLayout editPageContainer, @NonNull HorizontalScrollView leftScroll) {
    this.rootView = rootView;
    this.editPageContainer = editPageContainer;
    this.leftScroll = leftScroll;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBookTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result, so bind receives the scroll view itself;
    // attaching happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_book_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBookTab1Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, edit_page_container is the only id this block can report.
    missingId: {
      id = R.id.edit_page_container;
      GridLayout editPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPageContainer == null) {
        break missingId;
      }

      // The root view itself is the left scroll view.
      HorizontalScrollView leftScroll = (HorizontalScrollView) rootView;

      // Both arguments come from the same rootView. A root that is not a HorizontalScrollView
      // already fails at the leftScroll cast above with ClassCastException.
      return new FragmentEditBookTab1Binding((HorizontalScrollView) rootView, editPageContainer,
          leftScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
