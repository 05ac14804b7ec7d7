/*
 * Binds the activity_lunar_lantern_mark layout to typed fields: three radio buttons and their
 * RadioGroup, a CountEditText, an ImageView, a banner, two LinearLayouts, a nested title binding
 * and three text views. Either inflate overload ends in bind, which checks each required id in a
 * fixed order and throws a NullPointerException naming the first absent one, or else builds the
 * binding through the private constructor. llBase is not looked up at all: it is the root view
 * itself.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.CountEditText;

/**
 * Each public field is final and, because bind checks every lookup before construction, non-null
 * for the life of the binding.
 */
public final class ActivityLunarLanternMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btNormal;

  @NonNull
  public final RadioButton btPicture;

  @NonNull
  public final RadioButton btText;

  @NonNull
  public final CountEditText cetContent;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final BGABanner ivIntroduce;

  /**
   * Refers to the same object as rootView and getRoot(), so changes made through either reach one
   * view.
   */
  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LayoutMyTitleBinding myTitle;

  @NonNull
  public final RadioGroup rgTag;

  @NonNull
  public final TextView tvAddShoping;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpNotic;

  /**
   * Several parameters share a type (three RadioButtons, three TextViews), so the argument order
   * in bind must match this list exactly; a swap would still compile.
   */
  private ActivityLunarLanternMarkBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btNormal, @NonNull RadioButton btPicture, @NonNull RadioButton btText,
      @NonNull CountEditText cetContent, @NonNull ImageView imAdd, @NonNull BGABanner ivIntroduce,
      @NonNull LinearLayout llBase, @NonNull LinearLayout llParent,
      @NonNull LayoutMyTitleBinding myTitle, @NonNull RadioGroup rgTag,
      @NonNull TextView tvAddShoping, @NonNull TextView tvHelp, @NonNull TextView tvHelpNotic) {
    this.rootView = rootView;
    this.btNormal = btNormal;
    this.btPicture = btPicture;
    this.btText = btText;
    this.cetContent = cetContent;
    this.imAdd = imAdd;
    this.ivIntroduce = ivIntroduce;
    this.llBase = llBase;
    this.llParent = llParent;
    this.myTitle = myTitle;
    this.rgTag = rgTag;
    this.tvAddShoping = tvAddShoping;
    this.tvHelp = tvHelp;
    this.tvHelpNotic = tvHelpNotic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLunarLanternMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLunarLanternMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the layout root is returned and parent, when given, only
    // supplies its layout params. When attachToParent is true, the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lunar_lantern_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLunarLanternMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block before the return and falls through to the throw, with id holding
    // the failing lookup. For example, if bt_text is missing, bt_normal and bt_picture are found,
    // id is set to R.id.bt_text, and that is the name reported.
    missingId: {
      id = R.id.bt_normal;
      RadioButton btNormal = ViewBindings.findChildViewById(rootView, id);
      if (btNormal == null) {
        break missingId;
      }

      id = R.id.bt_picture;
      RadioButton btPicture = ViewBindings.findChildViewById(rootView, id);
      if (btPicture == null) {
        break missingId;
      }

      id = R.id.bt_text;
      RadioButton btText = ViewBindings.findChildViewById(rootView, id);
      if (btText == null) {
        break missingId;
      }

      id = R.id.cet_content;
      CountEditText cetContent = ViewBindings.findChildViewById(rootView, id);
      if (cetContent == null) {
        break missingId;
      }

      id = R.id.im_add;
      ImageView imAdd = ViewBindings.findChildViewById(rootView, id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      BGABanner ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, and id is not reassigned, so this step
      // can only fail with ClassCastException, never with the missing-view message.
      LinearLayout llBase = (LinearLayout) rootView;

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.my_title;
      View myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }
      // The found View is wrapped in LayoutMyTitleBinding, so callers reach the title's children
      // through myTitle.
      LayoutMyTitleBinding binding_myTitle = LayoutMyTitleBinding.bind(myTitle);

      id = R.id.rg_tag;
      RadioGroup rgTag = ViewBindings.findChildViewById(rootView, id);
      if (rgTag == null) {
        break missingId;
      }

      id = R.id.tv_addShoping;
      TextView tvAddShoping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShoping == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_notic;
      TextView tvHelpNotic = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNotic == null) {
        break missingId;
      }

      // The root cast here repeats the one made for llBase and so cannot fail at this point.
      return new ActivityLunarLanternMarkBinding((LinearLayout) rootView, btNormal, btPicture,
          btText, cetContent, imAdd, ivIntroduce, llBase, llParent, binding_myTitle, rgTag,
          tvAddShoping, tvHelp, tvHelpNotic);
    }
    // The message carries the full resource name, e.g. "com.sytarel.timeprints:id/tv_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
