/*
 * Binds the fragment_discover layout: a LinearLayout root with a BGABanner, a RelativeLayout, a
 * RecyclerView and a SpringView found by id. The inflate methods produce the view tree and call
 * bind. bind resolves the four views in order and builds the instance through the private
 * constructor. When one is missing, it throws a NullPointerException naming that id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * The root is a LinearLayout in this layout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerHome;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RecyclerView rlOther;

  @NonNull
  public final SpringView sv;

  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull BGABanner bannerHome,
      @NonNull RelativeLayout relTitle, @NonNull RecyclerView rlOther, @NonNull SpringView sv) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.relTitle = relTitle;
    this.rlOther = rlOther;
    this.sv = sv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the result is the layout's root and not the parent; adding to
    // parent is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null result leaves the block with id still set. For example, a found banner_home
    // but a missing rel_title ends the block after the second lookup, and the message names
    // rel_title.
    missingId: {
      id = R.id.banner_home;
      BGABanner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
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

      // This cast succeeds only for a LinearLayout root; any other root throws ClassCastException
      // instead of the NullPointerException below.
      return new FragmentDiscoverBinding((LinearLayout) rootView, bannerHome, relTitle, rlOther,
          sv);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
