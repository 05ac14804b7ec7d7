/*
 * Gives typed access to the views of the activity_personal layout, whose root is a LinearLayout.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child once, in a fixed order, and either returns an instance with every field set or throws
 * naming the first id it could not find. An instance holds only the view references fixed when it
 * was built, and keeps no other state.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot to satisfy ViewBinding;
   * its static type is LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView evWorks;

  @NonNull
  public final ImageView imgAddFollow;

  @NonNull
  public final ImageView ivHeadSmall;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivPortraitBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MultiColumnListView list;

  @NonNull
  public final LinearLayout llCollections;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llWorks;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final MyTitle titlePersonal;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvWorksCount;

  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull EmptyView evWorks,
      @NonNull ImageView imgAddFollow, @NonNull ImageView ivHeadSmall,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivPortraitBg,
      @NonNull LinearLayout linearLayout, @NonNull MultiColumnListView list,
      @NonNull LinearLayout llCollections, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llWorks, @NonNull RelativeLayout rlHead,
      @NonNull MyTitle titlePersonal, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount, @NonNull TextView tvName,
      @NonNull TextView tvRanking, @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.evWorks = evWorks;
    this.imgAddFollow = imgAddFollow;
    this.ivHeadSmall = ivHeadSmall;
    this.ivPortrait = ivPortrait;
    this.ivPortraitBg = ivPortraitBg;
    this.linearLayout = linearLayout;
    this.list = list;
    this.llCollections = llCollections;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llWorks = llWorks;
    this.rlHead = rlHead;
    this.titlePersonal = titlePersonal;
    this.tvCollectionCount = tvCollectionCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvWorksCount = tvWorksCount;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a layout with no parent yet: it passes null as the parent and false for attaching, so
   * the three-argument overload never reaches addView.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to LayoutInflater as false so that inflate returns the
    // layout's own root rather than the parent; a non-null parent still supplies the root's layout
    // params. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception comes when
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be the root of activity_personal,
   * because the final step casts it to LinearLayout and another root type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break the variable already holds the
    // failing id. The search order decides which id is reported when several are missing: with
    // both ev_works and tv_name absent, ev_works is named and tv_name is never looked up.
    missingId: {
      id = R.id.ev_works;
      EmptyView evWorks = ViewBindings.findChildViewById(rootView, id);
      if (evWorks == null) {
        break missingId;
      }

      id = R.id.img_add_follow;
      ImageView imgAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFollow == null) {
        break missingId;
      }

      id = R.id.iv_head_small;
      ImageView ivHeadSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSmall == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_portrait_bg;
      ImageView ivPortraitBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitBg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list;
      MultiColumnListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_collections;
      LinearLayout llCollections = ViewBindings.findChildViewById(rootView, id);
      if (llCollections == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_works;
      LinearLayout llWorks = ViewBindings.findChildViewById(rootView, id);
      if (llWorks == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.title_personal;
      MyTitle titlePersonal = ViewBindings.findChildViewById(rootView, id);
      if (titlePersonal == null) {
        break missingId;
      }

      id = R.id.tv_collection_count;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the order of arguments here must
      // match the constructor's parameter order, since several share a type and would be silently
      // swapped.
      return new ActivityPersonalBinding((LinearLayout) rootView, evWorks, imgAddFollow,
          ivHeadSmall, ivPortrait, ivPortraitBg, linearLayout, list, llCollections, llFans,
          llFollow, llWorks, rlHead, titlePersonal, tvCollectionCount, tvFansCount, tvFollowCount,
          tvName, tvRanking, tvWorksCount);
    }
    // Turns the numeric id into its full resource name (package, type and entry name) so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can ever hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
