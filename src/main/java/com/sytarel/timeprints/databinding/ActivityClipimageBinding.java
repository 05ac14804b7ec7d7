/*
 * Binds the activity_clipimage layout to six views: the clip button, the ClipImageLayout, two
 * RelativeLayout bars and two TextViews, all under a RelativeLayout root. inflate creates the view
 * tree from the layout and bind resolves each id among its children, building the binding only
 * when all six are present. A layout lacking any one of them makes bind throw a
 * NullPointerException naming that id instead of returning.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.head.clip.ClipImageLayout;

public final class ActivityClipimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton idActionClip;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final RelativeLayout rlBotom;

  @NonNull
  public final TextView title123;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityClipimageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton idActionClip, @NonNull ClipImageLayout idClipImageLayout,
      @NonNull RelativeLayout rlBotom, @NonNull TextView title123,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idActionClip = idActionClip;
    this.idClipImageLayout = idClipImageLayout;
    this.rlBotom = rlBotom;
    this.title123 = title123;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off still uses the parent for layout params; when attachToParent is
    // true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.activity_clipimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipimageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order: id_action_clip first, tv_title last. Each sets id first, so
    // a break carries the failed id out of this block.
    missingId: {
      id = R.id.id_action_clip;
      AppCompatButton idActionClip = ViewBindings.findChildViewById(rootView, id);
      if (idActionClip == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout idClipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (idClipImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_botom;
      RelativeLayout rlBotom = ViewBindings.findChildViewById(rootView, id);
      if (rlBotom == null) {
        break missingId;
      }

      id = R.id.title123;
      TextView title123 = ViewBindings.findChildViewById(rootView, id);
      if (title123 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must also be a RelativeLayout or the
      // cast throws.
      return new ActivityClipimageBinding((RelativeLayout) rootView, idActionClip,
          idClipImageLayout, rlBotom, title123, titleBar, tvTitle);
    }
    // Example: a layout without title123 makes the message end with a name of the form
    // package:id/title123, naming the view that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
