/*
 * Holds typed references to the views of the fragment_hometoptablist layout, so callers reach the
 * RecyclerView, the SpringView and the root without their own lookups. A caller either calls
 * inflate, which builds the layout and passes its root to bind, or hands an already inflated root
 * straight to bind. bind resolves the children in a fixed order and stops at the first one it
 * cannot find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;

public final class FragmentHometoptablistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final SpringView sv;

  private FragmentHometoptablistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout rl, @NonNull SpringView sv) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.rl = rl;
    this.sv = sv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHometoptablistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHometoptablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root without adding it. Adding happens only in the next step, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hometoptablist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHometoptablistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root layout itself is the "rl" view
      LinearLayout rl = (LinearLayout) rootView;

      id = R.id.sv;
      SpringView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      return new FragmentHometoptablistBinding((LinearLayout) rootView, recyclerview, rl, sv);
    }
    // id still holds the lookup that failed. If recyclerview is found but R.id.sv is not, the
    // message names the sv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
