/*
 * Binds the share panel layout: a LinearLayout root with an ImageView, ten LinearLayouts and a
 * cancel TextView. inflate builds the tree from R.layout.layout_invite_share and passes its root
 * to bind. bind looks up all twelve children by id in declaration order and builds the binding
 * through the private constructor. If any child is missing, bind stops at the first gap and throws
 * a NullPointerException with that view's resource name, so a returned binding never holds null.
 * The fields are final and set once, so a binding keeps pointing at the same views for its whole
 * lifetime.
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

public final class LayoutInviteShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llLayoutInviteShareCollection;

  @NonNull
  public final LinearLayout llLayoutInviteShareQq;

  @NonNull
  public final LinearLayout llLayoutInviteShareQqZone;

  @NonNull
  public final LinearLayout llLayoutInviteShareReport;

  @NonNull
  public final LinearLayout llLayoutInviteShareShiguang;

  @NonNull
  public final LinearLayout llLayoutInviteShareWeibo;

  @NonNull
  public final LinearLayout llLayoutInviteShareWeixin;

  @NonNull
  public final LinearLayout llLayoutInviteShareWeixincircle;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvLayoutInviteShareCancel;

  /**
   * Private so that only bind creates instances. The arguments come in the same order bind looks
   * them up, and the root is stored separately from the twelve children.
   */
  private LayoutInviteShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollection, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llLayoutInviteShareCollection,
      @NonNull LinearLayout llLayoutInviteShareQq,
      @NonNull LinearLayout llLayoutInviteShareQqZone,
      @NonNull LinearLayout llLayoutInviteShareReport,
      @NonNull LinearLayout llLayoutInviteShareShiguang,
      @NonNull LinearLayout llLayoutInviteShareWeibo,
      @NonNull LinearLayout llLayoutInviteShareWeixin,
      @NonNull LinearLayout llLayoutInviteShareWeixincircle, @NonNull LinearLayout llShare,
      @NonNull TextView tvLayoutInviteShareCancel) {
    this.rootView = rootView;
    this.imgCollection = imgCollection;
    this.llCircle = llCircle;
    this.llLayoutInviteShareCollection = llLayoutInviteShareCollection;
    this.llLayoutInviteShareQq = llLayoutInviteShareQq;
    this.llLayoutInviteShareQqZone = llLayoutInviteShareQqZone;
    this.llLayoutInviteShareReport = llLayoutInviteShareReport;
    this.llLayoutInviteShareShiguang = llLayoutInviteShareShiguang;
    this.llLayoutInviteShareWeibo = llLayoutInviteShareWeibo;
    this.llLayoutInviteShareWeixin = llLayoutInviteShareWeixin;
    this.llLayoutInviteShareWeixincircle = llLayoutInviteShareWeixincircle;
    this.llShare = llShare;
    this.tvLayoutInviteShareCancel = tvLayoutInviteShareCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use its layout parameters, but false prevents
    // attaching here. If attachToParent is true, addView attaches the root, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id before searching. id is the only state carried out of the labeled
      // block, so it must be assigned before every findChildViewById call for the message to name
      // the right view.
      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_collection;
      LinearLayout llLayoutInviteShareCollection = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareCollection == null) {
        break missingId;
      }

      // When several views are missing, only the earliest in this order is reported. If both the
      // qq and weibo entries are absent, the break at ll_layout_invite_share_qq means the weibo
      // lookup is never reached.
      id = R.id.ll_layout_invite_share_qq;
      LinearLayout llLayoutInviteShareQq = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareQq == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_qq_zone;
      LinearLayout llLayoutInviteShareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareQqZone == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_report;
      LinearLayout llLayoutInviteShareReport = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareReport == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_shiguang;
      LinearLayout llLayoutInviteShareShiguang = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareShiguang == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_weibo;
      LinearLayout llLayoutInviteShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareWeibo == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_weixin;
      LinearLayout llLayoutInviteShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareWeixin == null) {
        break missingId;
      }

      id = R.id.ll_layout_invite_share_weixincircle;
      LinearLayout llLayoutInviteShareWeixincircle = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutInviteShareWeixincircle == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The cancel TextView is checked last, so its absence is reported only after all eleven
      // earlier lookups have succeeded.
      id = R.id.tv_layout_invite_share_cancel;
      TextView tvLayoutInviteShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInviteShareCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type, even when every child lookup passed.
      return new LayoutInviteShareBinding((LinearLayout) rootView, imgCollection, llCircle,
          llLayoutInviteShareCollection, llLayoutInviteShareQq, llLayoutInviteShareQqZone,
          llLayoutInviteShareReport, llLayoutInviteShareShiguang, llLayoutInviteShareWeibo,
          llLayoutInviteShareWeixin, llLayoutInviteShareWeixincircle, llShare,
          tvLayoutInviteShareCancel);
    }
    // Reachable only through a break. getResourceName maps the stored id to a name made of a
    // package prefix followed by something like id/ll_share, and the NullPointerException carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
