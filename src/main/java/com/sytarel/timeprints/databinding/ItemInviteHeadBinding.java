/*
 * Binds the item_invite_head layout by inflating it or taking an already inflated tree, then
 * finding two AppCompatButtons and three TextViews under its LinearLayout root and keeping them in
 * public final fields. Both inflate overloads end in bind, so a layout that lacks a required view
 * fails the same way whether it is inflated here or elsewhere. The constructor is private, so
 * instances come only from bind.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ItemInviteHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnInvite;

  @NonNull
  public final AppCompatButton btnSubmitAgent;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteHint;

  @NonNull
  public final TextView tvValidity;

  private ItemInviteHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnInvite, @NonNull AppCompatButton btnSubmitAgent,
      @NonNull TextView tvInviteCode, @NonNull TextView tvInviteHint, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnSubmitAgent = btnSubmitAgent;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteHint = tvInviteHint;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match that container.
    // Attaching is left to the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_invite_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_invite;
      AppCompatButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_submit_agent;
      AppCompatButton btnSubmitAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAgent == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_hint;
      TextView tvInviteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteHint == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemInviteHeadBinding((LinearLayout) rootView, btnInvite, btnSubmitAgent,
          tvInviteCode, tvInviteHint, tvValidity);
    }
    // getResourceName gives the package:type/name form, e.g.
    // "com.sytarel.timeprints:id/btn_invite" when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one never run, so only one absent view is reported at a
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
