/*
 * Binds the activity_system_detail layout: a LinearLayout root that is also exposed as
 * activitySystemDetail, plus a MyTitle and a TextView found by id. inflate builds the tree and
 * passes its root to bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivitySystemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout activitySystemDetail;

  @NonNull
  public final MyTitle mtSystemDetail;

  @NonNull
  public final TextView tvSystemContent;

  private ActivitySystemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySystemDetail, @NonNull MyTitle mtSystemDetail,
      @NonNull TextView tvSystemContent) {
    this.rootView = rootView;
    this.activitySystemDetail = activitySystemDetail;
    this.mtSystemDetail = mtSystemDetail;
    this.tvSystemContent = tvSystemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout root. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from rootView by cast before any lookup, so a root of another class fails here with
      // ClassCastException even when both children exist. This step cannot break out of the block,
      // so id has been set on every path that reaches the error code.
      LinearLayout activitySystemDetail = (LinearLayout) rootView;

      id = R.id.mt_system_detail;
      MyTitle mtSystemDetail = ViewBindings.findChildViewById(rootView, id);
      if (mtSystemDetail == null) {
        break missingId;
      }

      id = R.id.tv_system_content;
      TextView tvSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      return new ActivitySystemDetailBinding((LinearLayout) rootView, activitySystemDetail,
          mtSystemDetail, tvSystemContent);
    }
    // For example, if mt_system_detail is found but tv_system_content is missing, id holds
    // R.id.tv_system_content, and the message ends with a name of the form
    // package:id/tv_system_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
