/*
 * Binds the system-message fragment layout: a RelativeLayout root holding a MessageEmptyView, a
 * ListView and a SwipeRefreshLayout. inflate creates the tree and calls bind. bind resolves the
 * three children by ID in a fixed order and builds the binding only when all are found; otherwise
 * it throws with the resource name of the first missing ID. FragmentUserMessageBinding uses the
 * same three IDs and view types, and only the layout resource differs.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.MessageEmptyView;

public final class FragmentSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MessageEmptyView empty;

  @NonNull
  public final ListView lvFragmentUser;

  @NonNull
  public final SwipeRefreshLayout srlFragmentUser;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MessageEmptyView empty, @NonNull ListView lvFragmentUser,
      @NonNull SwipeRefreshLayout srlFragmentUser) {
    this.rootView = rootView;
    this.empty = empty;
    this.lvFragmentUser = lvFragmentUser;
    this.srlFragmentUser = srlFragmentUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a view that has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // what bind expects. The parent, if any, only sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_system_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run as empty, lv_fragment_user, then srl_fragment_user, and the first null jumps to
    // the error path with id left at that view. So if the first two resolve and the third does
    // not, the message names srl_fragment_user.
    missingId: {
      id = R.id.empty;
      MessageEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lv_fragment_user;
      ListView lvFragmentUser = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentUser == null) {
        break missingId;
      }

      id = R.id.srl_fragment_user;
      SwipeRefreshLayout srlFragmentUser = ViewBindings.findChildViewById(rootView, id);
      if (srlFragmentUser == null) {
        break missingId;
      }

      // Casting assumes the layout's top view is a RelativeLayout; binding a different root type
      // fails with ClassCastException.
      return new FragmentSystemMessageBinding((RelativeLayout) rootView, empty, lvFragmentUser,
          srlFragmentUser);
    }
    // getResourceName turns the int ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
