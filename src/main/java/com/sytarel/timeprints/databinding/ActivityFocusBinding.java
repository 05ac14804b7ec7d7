/*
 * Inflates the activity_focus layout and keeps four of its views in final fields: an EmptyView, a
 * RecyclerView, a SwipeRefreshLayout bound from swipe_focus, and a MyTitle. Both inflate overloads
 * end in bind. bind checks the ids in order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException carrying the name of the first missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeFocus;

  @NonNull
  public final MyTitle tvBusinessTitle;

  /**
   * Private and called only from bind, once all four views are known to be non-null.
   */
  private ActivityFocusBinding(@NonNull LinearLayout rootView, @NonNull EmptyView empty,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeFocus,
      @NonNull MyTitle tvBusinessTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerview = recyclerview;
    this.swipeFocus = swipeFocus;
    this.tvBusinessTitle = tvBusinessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attachment to the single addView below; a given parent
    // still provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_focus, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break leaves id on the view that was not found. For
    // example, when tv_business_title is missing, the first three lookups succeed and the
    // exception names tv_business_title.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_focus;
      SwipeRefreshLayout swipeFocus = ViewBindings.findChildViewById(rootView, id);
      if (swipeFocus == null) {
        break missingId;
      }

      id = R.id.tv_business_title;
      MyTitle tvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFocusBinding((LinearLayout) rootView, empty, recyclerview, swipeFocus,
          tvBusinessTitle);
    }
    // Converts the id into a resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
