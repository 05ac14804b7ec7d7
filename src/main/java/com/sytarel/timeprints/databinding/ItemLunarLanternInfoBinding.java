/*
 * Binds item_lunar_lantern_info, a LinearLayout root holding a MyRadioGroup and a title TextView.
 * inflate builds the tree and passes it to bind, which finds both views by id. bind returns a
 * binding only if both are present; otherwise it throws a NullPointerException naming the missing
 * id.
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
import com.sytarel.timeprints.mview.MyRadioGroup;

public final class ItemLunarLanternInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRadioGroup rgTag;

  @NonNull
  public final TextView tvTitle;

  private ItemLunarLanternInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyRadioGroup rgTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rgTag = rgTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLunarLanternInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLunarLanternInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while always passing false for attach lets the root's layout attributes
    // resolve against the parent's type before the root is added below.
    View root = inflater.inflate(R.layout.item_lunar_lantern_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLunarLanternInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // rg_tag is checked first, so if both views are absent the message names rg_tag rather than
      // tv_title.
      id = R.id.rg_tag;
      MyRadioGroup rgTag = ViewBindings.findChildViewById(rootView, id);
      if (rgTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLunarLanternInfoBinding((LinearLayout) rootView, rgTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
