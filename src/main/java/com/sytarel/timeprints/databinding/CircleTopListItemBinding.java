/*
 * Binds circle_top_list_item: a LinearLayout root, also exposed as llBase, with an icon ImageView
 * and a name TextView. bind finds iv_tab_top_icon, takes the root itself as llBase without a
 * lookup, then finds tv_name. The instance is built only when both lookups succeed; otherwise a
 * NullPointerException names the first missing id. Both inflate methods end in bind.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class CircleTopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabTopIcon;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final TextView tvName;

  private CircleTopListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabTopIcon,
      @NonNull LinearLayout llBase, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTabTopIcon = ivTabTopIcon;
    this.llBase = llBase;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.circle_top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTopListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tab_top_icon;
      ImageView ivTabTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTopIcon == null) {
        break missingId;
      }

      // The root view itself is the ll_base layout
      LinearLayout llBase = (LinearLayout) rootView;

      // The llBase cast happens between the two lookups. With a root of the wrong type, a missing
      // icon is still reported as a missing id; with the icon present, ClassCastException is
      // thrown before tv_name is checked.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // getRoot() and llBase return the same LinearLayout.
      return new CircleTopListItemBinding((LinearLayout) rootView, ivTabTopIcon, llBase, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
