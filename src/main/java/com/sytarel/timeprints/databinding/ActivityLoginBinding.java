/*
 * Wraps the activity_login layout, holding typed references to seventeen views under a
 * RelativeLayout root, including a MyTitle, an AppCompat button and checkbox, and a ViewPager.
 * Callers obtain an instance through inflate, which builds the tree and passes it to bind, or
 * through bind on an existing tree. bind looks views up one by one in a fixed order, and the first
 * absent one ends the search with a NullPointerException that names it.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

/**
 * The private constructor means bind is the only way to create an instance, so no partially filled
 * binding can exist.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final LinearLayout llLoginEt;

  @NonNull
  public final LinearLayout llLoginRegist;

  @NonNull
  public final LinearLayout llProtocal;

  @NonNull
  public final MyTitle mtLogin;

  @NonNull
  public final AppCompatCheckBox privacyAcb;

  @NonNull
  public final TextView tvLoginForget;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginRegist;

  @NonNull
  public final TextView tvLoginWeibo;

  @NonNull
  public final TextView tvLoginWin;

  @NonNull
  public final TextView tvOther;

  /**
   * Typed as RelativeLayout, not TextView, so code using this field must treat it as a container;
   * the view with id tv_other_login must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout tvOtherLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocal;

  @NonNull
  public final TextView tvStress;

  @NonNull
  public final ViewPager vpLogin;

  /**
   * Many of these eighteen parameters share a type, so the order must match the call at the end of
   * bind or views would be stored under the wrong field without any compile error.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btLogin,
      @NonNull LinearLayout llLoginEt, @NonNull LinearLayout llLoginRegist,
      @NonNull LinearLayout llProtocal, @NonNull MyTitle mtLogin,
      @NonNull AppCompatCheckBox privacyAcb, @NonNull TextView tvLoginForget,
      @NonNull TextView tvLoginQq, @NonNull TextView tvLoginRegist, @NonNull TextView tvLoginWeibo,
      @NonNull TextView tvLoginWin, @NonNull TextView tvOther,
      @NonNull RelativeLayout tvOtherLogin, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocal, @NonNull TextView tvStress, @NonNull ViewPager vpLogin) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.llLoginEt = llLoginEt;
    this.llLoginRegist = llLoginRegist;
    this.llProtocal = llProtocal;
    this.mtLogin = mtLogin;
    this.privacyAcb = privacyAcb;
    this.tvLoginForget = tvLoginForget;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginRegist = tvLoginRegist;
    this.tvLoginWeibo = tvLoginWeibo;
    this.tvLoginWin = tvLoginWin;
    this.tvOther = tvOther;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocal = tvProtocal;
    this.tvStress = tvStress;
    this.vpLogin = vpLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the value passed to bind is the layout's own root,
    // not parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, leaving id set to the view that was being
    // sought.
    missingId: {
      id = R.id.bt_login;
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_et;
      LinearLayout llLoginEt = ViewBindings.findChildViewById(rootView, id);
      if (llLoginEt == null) {
        break missingId;
      }

      id = R.id.ll_login_regist;
      LinearLayout llLoginRegist = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRegist == null) {
        break missingId;
      }

      id = R.id.ll_protocal;
      LinearLayout llProtocal = ViewBindings.findChildViewById(rootView, id);
      if (llProtocal == null) {
        break missingId;
      }

      id = R.id.mt_login;
      MyTitle mtLogin = ViewBindings.findChildViewById(rootView, id);
      if (mtLogin == null) {
        break missingId;
      }

      id = R.id.privacy_acb;
      AppCompatCheckBox privacyAcb = ViewBindings.findChildViewById(rootView, id);
      if (privacyAcb == null) {
        break missingId;
      }

      // Suppose the first six views exist and tv_login_forget does not: id is R.id.tv_login_forget
      // at the break, the ten lookups after it are skipped, and the exception message carries that
      // resource name.
      id = R.id.tv_login_forget;
      TextView tvLoginForget = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForget == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView tvLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_regist;
      TextView tvLoginRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegist == null) {
        break missingId;
      }

      id = R.id.tv_login_weibo;
      TextView tvLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWeibo == null) {
        break missingId;
      }

      id = R.id.tv_login_win;
      TextView tvLoginWin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWin == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      RelativeLayout tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView tvProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocal == null) {
        break missingId;
      }

      id = R.id.tv_stress;
      TextView tvStress = ViewBindings.findChildViewById(rootView, id);
      if (tvStress == null) {
        break missingId;
      }

      // Last lookup; passing it guarantees that all seventeen references exist before
      // construction.
      id = R.id.vp_login;
      ViewPager vpLogin = ViewBindings.findChildViewById(rootView, id);
      if (vpLogin == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only type check on the root itself and throws
      // ClassCastException for any other root type.
      return new ActivityLoginBinding((RelativeLayout) rootView, btLogin, llLoginEt, llLoginRegist,
          llProtocal, mtLogin, privacyAcb, tvLoginForget, tvLoginQq, tvLoginRegist, tvLoginWeibo,
          tvLoginWin, tvOther, tvOtherLogin, tvPrivacy, tvProtocal, tvStress, vpLogin);
    }
    // Runs only after a break; converting id to a resource name makes the message identify the
    // view rather than show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
