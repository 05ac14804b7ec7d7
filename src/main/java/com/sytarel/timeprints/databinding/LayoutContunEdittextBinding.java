/*
 * Binds the edit-text layout, whose LinearLayout root holds an EditText and an indicator TextView.
 * inflate builds the tree and hands its root to bind. bind finds the two children by id, checking
 * them in order, and returns a binding, or throws if one of them is missing.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutContunEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextContent;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textviewIndicator;

  private LayoutContunEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextContent, @NonNull LinearLayout linear,
      @NonNull TextView textviewIndicator) {
    this.rootView = rootView;
    this.edittextContent = edittextContent;
    this.linear = linear;
    this.textviewIndicator = textviewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContunEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContunEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_contun_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContunEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first missing view.
      // getResourceName then turns that id into a readable name for the exception message.
      id = R.id.edittext_content;
      EditText edittextContent = ViewBindings.findChildViewById(rootView, id);
      if (edittextContent == null) {
        break missingId;
      }

      // linear is the root itself, not a child, so it needs no lookup and is the same object that
      // getRoot returns. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.textview_indicator;
      TextView textviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndicator == null) {
        break missingId;
      }

      return new LayoutContunEdittextBinding((LinearLayout) rootView, edittextContent, linear,
          textviewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
