/*
 * Holds direct references to the thirteen child views of the activity_update_user_info layout and
 * to its LinearLayout root, so callers reach them without repeated id lookups. Both inflate
 * overloads build the view tree and then hand its root to bind, and a caller with an already
 * inflated root can call bind directly. bind looks up every child by id in a fixed order and
 * creates the instance only when all of them are found; otherwise it throws, naming the first id
 * it could not find. Every field is final and set once in the private constructor, so an instance
 * never changes after bind returns it.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, whose return type
   * is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public view fields is ever null once an instance exists, because bind builds no
   * instance when any lookup fails.
   */
  @NonNull
  public final EditText etUpdateBirthday;

  @NonNull
  public final EditText etUpdateNick;

  @NonNull
  public final EditText etUpdateSex;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivUpdateHead;

  @NonNull
  public final MyTitle mtUpdateUserinfo;

  @NonNull
  public final RelativeLayout rlUpdateBirthday;

  @NonNull
  public final RelativeLayout rlUpdateHead;

  @NonNull
  public final RelativeLayout rlUpdateSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so instances come only from bind, which supplies views that were all found under the
   * same root.
   */
  private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUpdateBirthday, @NonNull EditText etUpdateNick,
      @NonNull EditText etUpdateSex, @NonNull ImageView imgBirthday, @NonNull ImageView imgSex,
      @NonNull ImageView ivUpdateHead, @NonNull MyTitle mtUpdateUserinfo,
      @NonNull RelativeLayout rlUpdateBirthday, @NonNull RelativeLayout rlUpdateHead,
      @NonNull RelativeLayout rlUpdateSex, @NonNull TextView tvBirthday, @NonNull TextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etUpdateBirthday = etUpdateBirthday;
    this.etUpdateNick = etUpdateNick;
    this.etUpdateSex = etUpdateSex;
    this.imgBirthday = imgBirthday;
    this.imgSex = imgSex;
    this.ivUpdateHead = ivUpdateHead;
    this.mtUpdateUserinfo = mtUpdateUserinfo;
    this.rlUpdateBirthday = rlUpdateBirthday;
    this.rlUpdateHead = rlUpdateHead;
    this.rlUpdateSex = rlUpdateSex;
    this.tvBirthday = tvBirthday;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout attributes from XML are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent. Passing the parent still lets the inflater build
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // without a check; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below while id still holds the id
    // that failed. The order of the lookups therefore decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.et_update_birthday;
      EditText etUpdateBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateBirthday == null) {
        break missingId;
      }

      // Example: if et_update_nick is absent, the birthday lookup passes, this one breaks with id
      // equal to R.id.et_update_nick, and the remaining eleven lookups never run.
      id = R.id.et_update_nick;
      EditText etUpdateNick = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNick == null) {
        break missingId;
      }

      id = R.id.et_update_sex;
      EditText etUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateSex == null) {
        break missingId;
      }

      id = R.id.img_birthday;
      ImageView imgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.iv_update_head;
      ImageView ivUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHead == null) {
        break missingId;
      }

      id = R.id.mt_update_userinfo;
      MyTitle mtUpdateUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (mtUpdateUserinfo == null) {
        break missingId;
      }

      id = R.id.rl_update_birthday;
      RelativeLayout rlUpdateBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateBirthday == null) {
        break missingId;
      }

      id = R.id.rl_update_head;
      RelativeLayout rlUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_update_sex;
      RelativeLayout rlUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, etUpdateBirthday,
          etUpdateNick, etUpdateSex, imgBirthday, imgSex, ivUpdateHead, mtUpdateUserinfo,
          rlUpdateBirthday, rlUpdateHead, rlUpdateSex, tvBirthday, tvName, tvSex);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message and throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
