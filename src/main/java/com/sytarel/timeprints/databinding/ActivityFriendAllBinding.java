/*
 * Inflates the activity_friend_all layout and keeps three of its views in final fields: a MyTitle,
 * a RecyclerView and a SpringView. The inflate overloads both end in bind. bind looks up the three
 * ids in order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityFriendAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitle reportTitle;

  @NonNull
  public final RecyclerView rlOther;

  @NonNull
  public final SpringView sv;

  /**
   * Private and reached only through bind, after all three lookups have returned non-null views.
   */
  private ActivityFriendAllBinding(@NonNull LinearLayout rootView, @NonNull MyTitle reportTitle,
      @NonNull RecyclerView rlOther, @NonNull SpringView sv) {
    this.rootView = rootView;
    this.reportTitle = reportTitle;
    this.rlOther = rlOther;
    this.sv = sv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so that it happens only in the addView below; a parent,
    // if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_friend_all, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor and leaves id on the failed lookup. For example, if rl_other
    // is absent, report_title resolves and the exception names rl_other without ever searching for
    // sv.
    missingId: {
      id = R.id.report_title;
      MyTitle reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RecyclerView rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.sv;
      SpringView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityFriendAllBinding((LinearLayout) rootView, reportTitle, rlOther, sv);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
