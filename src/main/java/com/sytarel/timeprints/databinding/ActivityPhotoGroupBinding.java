/*
 * Gives typed access to the views of the activity_photo_group layout, whose root is a
 * RelativeLayout, and includes a GridLayout, a RecyclerView and a ScrollView among its sixteen
 * required children. Callers either inflate the layout through this class or pass an existing root
 * to bind. bind resolves each child once, in a fixed order, and either returns an instance with
 * every field set or throws naming the first id it could not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityPhotoGroupBinding implements ViewBinding {
  /**
   * The layout's outermost view; getRoot returns it, and bind sets it by casting the supplied root
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPage;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final RelativeLayout contentFrameLayout;

  @NonNull
  public final LinearLayout linearChose;

  @NonNull
  public final LinearLayout llNeedMinPage;

  @NonNull
  public final RelativeLayout midleLayout;

  @NonNull
  public final GridLayout myPage;

  @NonNull
  public final RecyclerView myRecyclerview;

  @NonNull
  public final TextView picCount;

  @NonNull
  public final TextView picLeastTv;

  @NonNull
  public final TextView picNumMin;

  @NonNull
  public final TextView picUnitTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView suggestTv;

  @NonNull
  public final MyTitle title;

  private ActivityPhotoGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addPage,
      @NonNull RelativeLayout btnNext, @NonNull CheckBox chose,
      @NonNull RelativeLayout contentFrameLayout, @NonNull LinearLayout linearChose,
      @NonNull LinearLayout llNeedMinPage, @NonNull RelativeLayout midleLayout,
      @NonNull GridLayout myPage, @NonNull RecyclerView myRecyclerview, @NonNull TextView picCount,
      @NonNull TextView picLeastTv, @NonNull TextView picNumMin, @NonNull TextView picUnitTv,
      @NonNull ScrollView scrollView, @NonNull TextView suggestTv, @NonNull MyTitle title) {
    this.rootView = rootView;
    this.addPage = addPage;
    this.btnNext = btnNext;
    this.chose = chose;
    this.contentFrameLayout = contentFrameLayout;
    this.linearChose = linearChose;
    this.llNeedMinPage = llNeedMinPage;
    this.midleLayout = midleLayout;
    this.myPage = myPage;
    this.myRecyclerview = myRecyclerview;
    this.picCount = picCount;
    this.picLeastTv = picLeastTv;
    this.picNumMin = picNumMin;
    this.picUnitTv = picUnitTv;
    this.scrollView = scrollView;
    this.suggestTv = suggestTv;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout root; callers use this, not a lookup, to reach the top of the tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityPhotoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false makes LayoutInflater return the layout's root instead
    // of parent, which is the view bind needs; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_photo_group, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_photo_group: the children are searched under it, and it
   * is cast to RelativeLayout at the end, so a different root type throws ClassCastException even
   * if every child is found.
   */
  @NonNull
  public static ActivityPhotoGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so after a break it holds the id of the first view that
    // was not found; later ids are not checked. For example, if add_page is absent the message
    // names add_page even when title is also absent.
    missingId: {
      id = R.id.add_page;
      ImageView addPage = ViewBindings.findChildViewById(rootView, id);
      if (addPage == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chose;
      CheckBox chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      id = R.id.contentFrameLayout;
      RelativeLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.linear_chose;
      LinearLayout linearChose = ViewBindings.findChildViewById(rootView, id);
      if (linearChose == null) {
        break missingId;
      }

      id = R.id.ll_need_min_page;
      LinearLayout llNeedMinPage = ViewBindings.findChildViewById(rootView, id);
      if (llNeedMinPage == null) {
        break missingId;
      }

      id = R.id.midle_layout;
      RelativeLayout midleLayout = ViewBindings.findChildViewById(rootView, id);
      if (midleLayout == null) {
        break missingId;
      }

      id = R.id.myPage;
      GridLayout myPage = ViewBindings.findChildViewById(rootView, id);
      if (myPage == null) {
        break missingId;
      }

      id = R.id.myRecyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.pic_count;
      TextView picCount = ViewBindings.findChildViewById(rootView, id);
      if (picCount == null) {
        break missingId;
      }

      id = R.id.pic_least_tv;
      TextView picLeastTv = ViewBindings.findChildViewById(rootView, id);
      if (picLeastTv == null) {
        break missingId;
      }

      id = R.id.pic_num_min;
      TextView picNumMin = ViewBindings.findChildViewById(rootView, id);
      if (picNumMin == null) {
        break missingId;
      }

      id = R.id.pic_unit_tv;
      TextView picUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (picUnitTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suggest_tv;
      TextView suggestTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestTv == null) {
        break missingId;
      }

      id = R.id.title;
      MyTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; several arguments share a type, so their
      // order must match the constructor's parameters exactly.
      return new ActivityPhotoGroupBinding((RelativeLayout) rootView, addPage, btnNext, chose,
          contentFrameLayout, linearChose, llNeedMinPage, midleLayout, myPage, myRecyclerview,
          picCount, picLeastTv, picNumMin, picUnitTv, scrollView, suggestTv, title);
    }
    // getResourceName gives the id's full resource name, which makes the message readable where
    // the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps callers from ever seeing a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
