/*
 * Binds the activity_my_account_detail layout to four typed views on a LinearLayout root: an
 * EmptyView, a MyTitle, a RecyclerView and the SpringView sv. Both inflate overloads end in bind,
 * which requires each id in order and throws a NullPointerException naming the first absent one;
 * otherwise the private constructor stores the views.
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
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;

/**
 * Fields are final and set only by the constructor, so a binding never changes which views it
 * points at.
 */
public final class ActivityMyAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MyTitle mtAccountDetail;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringView sv;

  private ActivityMyAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull MyTitle mtAccountDetail, @NonNull RecyclerView rv,
      @NonNull SpringView sv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.mtAccountDetail = mtAccountDetail;
    this.rv = rv;
    this.sv = sv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only provides layout params, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks run empty_view, mt_account_detail, rv, then sv; if rv and sv are both missing, the
    // third check breaks first and rv is the id reported.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mt_account_detail;
      MyTitle mtAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (mtAccountDetail == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sv;
      SpringView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view message.
      return new ActivityMyAccountDetailBinding((LinearLayout) rootView, emptyView,
          mtAccountDetail, rv, sv);
    }
    // For example, a layout without the SpringView produces "Missing required view with ID:
    // com.sytarel.timeprints:id/sv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
