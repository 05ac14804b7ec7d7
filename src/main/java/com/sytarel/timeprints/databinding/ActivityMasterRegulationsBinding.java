/*
 * Binds the activity_master_regulations layout, whose LinearLayout root holds a single required
 * MyTitle view. inflate delegates to bind, which looks up my_title and either returns the binding
 * or throws a NullPointerException naming that id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityMasterRegulationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as the MyTitle view type itself, not wrapped in a nested binding the way my_title is
   * on the lunar lantern screens.
   */
  @NonNull
  public final MyTitle myTitle;

  private ActivityMasterRegulationsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitle myTitle) {
    this.rootView = rootView;
    this.myTitle = myTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root comes back; attaching happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_master_regulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterRegulationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.my_title;
      MyTitle myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      return new ActivityMasterRegulationsBinding((LinearLayout) rootView, myTitle);
    }
    // Reached only when the single lookup fails, so the message always names my_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
