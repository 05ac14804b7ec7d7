/*
 * Inflates the activity_fans layout and binds four of its views to final fields: an EmptyView, a
 * RecyclerView, a SwipeRefreshLayout and a MyTitle. The inflate overloads hand the inflated root
 * to bind. bind finds the views in declaration order and, if any is absent, throws with the
 * resource name of the first missing id. Callers reach the view tree through getRoot and the
 * public fields.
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

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeFans;

  @NonNull
  public final MyTitle tvBusinessTitle;

  /**
   * Reached only from bind, after all four lookups have succeeded, so each field is non-null.
   */
  private ActivityFansBinding(@NonNull LinearLayout rootView, @NonNull EmptyView empty,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeFans,
      @NonNull MyTitle tvBusinessTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerview = recyclerview;
    this.swipeFans = swipeFans;
    this.tvBusinessTitle = tvBusinessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here, so the only attachment is the addView below, and
    // only when asked for; parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and falls through to the throw. At that
    // point id still holds the id looked up last, which is the missing one; for example, a missing
    // swipe_fans is reported even though empty and recyclerview were found.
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

      id = R.id.swipe_fans;
      SwipeRefreshLayout swipeFans = ViewBindings.findChildViewById(rootView, id);
      if (swipeFans == null) {
        break missingId;
      }

      id = R.id.tv_business_title;
      MyTitle tvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      // Unless the layout root is a LinearLayout, this cast throws ClassCastException.
      return new ActivityFansBinding((LinearLayout) rootView, empty, recyclerview, swipeFans,
          tvBusinessTitle);
    }
    // Converts the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
