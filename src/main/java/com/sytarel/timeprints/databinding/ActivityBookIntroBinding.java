/*
 * Binds the activity_book_intro layout, a LinearLayout root holding a MyTitle, a TextView and a
 * WebView. Both inflate overloads hand the new root to bind, which finds the three children by ID
 * and throws naming the first one absent.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityBookIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitle myTitle;

  @NonNull
  public final TextView tvStart;

  /**
   * The WebView is exposed directly, so callers configure and load it themselves.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private. bind is the only caller and passes only non-null views.
   */
  private ActivityBookIntroBinding(@NonNull LinearLayout rootView, @NonNull MyTitle myTitle,
      @NonNull TextView tvStart, @NonNull WebView webView) {
    this.rootView = rootView;
    this.myTitle = myTitle;
    this.tvStart = tvStart;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately so
    // bind still receives this layout's root.
    View root = inflater.inflate(R.layout.activity_book_intro, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookIntroBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw. id then holds the ID
    // whose lookup failed.
    missingId: {
      id = R.id.my_title;
      MyTitle myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBookIntroBinding((LinearLayout) rootView, myTitle, tvStart, webView);
    }
    // Example: if only webView is absent, id is R.id.webView here, and its resource name is put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
