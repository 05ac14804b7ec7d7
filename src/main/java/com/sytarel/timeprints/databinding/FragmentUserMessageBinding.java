/*
 * Binds the user-message fragment layout: a RelativeLayout root with a MessageEmptyView, a
 * ListView and a SwipeRefreshLayout. Its IDs and types are the same as in
 * FragmentSystemMessageBinding, but it inflates fragment_user_message. Calls go from inflate to
 * bind, which finds each required child or throws a NullPointerException naming the first ID that
 * was not found.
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

public final class FragmentUserMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the shared ID R.id.empty; its declared type MessageEmptyView must match the inflated
   * view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageEmptyView empty;

  @NonNull
  public final ListView lvFragmentUser;

  @NonNull
  public final SwipeRefreshLayout srlFragmentUser;

  /**
   * Fields are final and set once here from views bind already found, so a binding cannot hold a
   * null view.
   */
  private FragmentUserMessageBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root, not the parent, comes back for bind. Attaching is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.fragment_user_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks here with id holding the ID just tried, so the code after the
    // block knows which view was missing. Only the earliest missing view in lookup order is
    // reported.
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

      // Root must be a RelativeLayout for this cast to succeed; otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new FragmentUserMessageBinding((RelativeLayout) rootView, empty, lvFragmentUser,
          srlFragmentUser);
    }
    // The resource name is built only on the failure path, from the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
