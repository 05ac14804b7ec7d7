/*
 * Inflates the activity_feed_back layout and keeps typed references to ten of its views. These are
 * two TextViews for call_service and tv_feed_choose, two EditTexts, a MyTitle, four RadioButtons
 * and a submit TextView. Both inflate overloads pass the inflated root to bind. bind looks up the
 * ten ids one after another and returns a binding only if every one is found; the first missing id
 * ends the search with a NullPointerException naming it. The root must be a RelativeLayout, and
 * the fields are set once in the constructor.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as RelativeLayout to match the cast performed in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callService;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final MyTitle feedBackTitle;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioButton radiobutton4;

  @NonNull
  public final TextView tvFeedChoose;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, and it passes each view only after a non-null lookup, which keeps the
   * NonNull annotations true.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView callService,
      @NonNull EditText etPhone, @NonNull EditText etQuestion, @NonNull MyTitle feedBackTitle,
      @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2,
      @NonNull RadioButton radiobutton3, @NonNull RadioButton radiobutton4,
      @NonNull TextView tvFeedChoose, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.callService = callService;
    this.etPhone = etPhone;
    this.etQuestion = etQuestion;
    this.feedBackTitle = feedBackTitle;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiobutton4 = radiobutton4;
    this.tvFeedChoose = tvFeedChoose;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same root instance that bind received, now typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the addView below is the single place where
    // attachment can happen.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // attachToParent true needs a non-null parent; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order matches the field order, from call_service to tv_submit. If radiobutton_3
    // is missing, the six lookups before it succeed, the break leaves id holding radiobutton_3,
    // and the exception names that id.
    missingId: {
      id = R.id.call_service;
      TextView callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.feed_back_title;
      MyTitle feedBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTitle == null) {
        break missingId;
      }

      id = R.id.radiobutton_1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton_2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiobutton_3;
      RadioButton radiobutton3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton3 == null) {
        break missingId;
      }

      id = R.id.radiobutton_4;
      RadioButton radiobutton4 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton4 == null) {
        break missingId;
      }

      id = R.id.tv_feed_choose;
      TextView tvFeedChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedChoose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, callService, etPhone,
          etQuestion, feedBackTitle, radiobutton1, radiobutton2, radiobutton3, radiobutton4,
          tvFeedChoose, tvSubmit);
    }
    // The message carries the resource name, not the raw integer, so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
