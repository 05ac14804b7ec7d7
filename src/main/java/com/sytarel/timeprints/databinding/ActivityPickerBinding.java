/*
 * Gives typed access to the views of the activity_picker layout, whose root is a RelativeLayout,
 * and includes a RecyclerView and a CheckBox among its fourteen required children. inflate builds
 * the view tree and hands its root to bind. bind resolves each child once, in a fixed order, and
 * either returns an instance with every field set or throws naming the first missing id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityPickerBinding implements ViewBinding {
  /**
   * The layout's outermost view, obtained by casting the root passed to bind and handed back
   * unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final CheckBox chose;

  @NonNull
  public final RelativeLayout contentFrameLayout;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout linearChose;

  @NonNull
  public final LinearLayout llNeedMinPage;

  @NonNull
  public final RelativeLayout midleLayout;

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
  public final TextView suggestTv;

  @NonNull
  public final TextView tvChoose;

  /**
   * Private, so bind is the only caller, and it calls this only once all fourteen lookups have
   * found their views.
   */
  private ActivityPickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnNext,
      @NonNull CheckBox chose, @NonNull RelativeLayout contentFrameLayout,
      @NonNull ImageView ivGuide, @NonNull LinearLayout linearChose,
      @NonNull LinearLayout llNeedMinPage, @NonNull RelativeLayout midleLayout,
      @NonNull RecyclerView myRecyclerview, @NonNull TextView picCount, @NonNull TextView picLeastTv,
      @NonNull TextView picNumMin, @NonNull TextView picUnitTv, @NonNull TextView suggestTv,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chose = chose;
    this.contentFrameLayout = contentFrameLayout;
    this.ivGuide = ivGuide;
    this.linearChose = linearChose;
    this.llNeedMinPage = llNeedMinPage;
    this.midleLayout = midleLayout;
    this.myRecyclerview = myRecyclerview;
    this.picCount = picCount;
    this.picLeastTv = picLeastTv;
    this.picNumMin = picNumMin;
    this.picUnitTv = picUnitTv;
    this.suggestTv = suggestTv;
    this.tvChoose = tvChoose;
  }

  /**
   * Returns the RelativeLayout root, already typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so this form never reaches addView and is safe to call with no
   * container.
   */
  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false when inflating so that LayoutInflater returns the layout root, not
    // parent; any attaching is then done explicitly.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root given here must be the root of activity_picker, since it is cast to RelativeLayout
   * once every child is found.
   */
  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its search, so a break leaves id holding the first view not found;
    // with btn_next missing, btn_next is reported whatever else is absent.
    missingId: {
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

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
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

      id = R.id.suggest_tv;
      TextView suggestTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestTv == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block; argument order follows the
      // constructor, which matters because eight of them are TextView or RelativeLayout values
      // that a swap would not catch.
      return new ActivityPickerBinding((RelativeLayout) rootView, btnNext, chose,
          contentFrameLayout, ivGuide, linearChose, llNeedMinPage, midleLayout, myRecyclerview,
          picCount, picLeastTv, picNumMin, picUnitTv, suggestTv, tvChoose);
    }
    // Converts the failing numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces a null result, so a binding is either complete or never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
