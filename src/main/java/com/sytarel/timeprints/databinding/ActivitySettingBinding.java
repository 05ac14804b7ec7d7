/*
 * Binds the activity_setting layout: a RelativeLayout root plus eighteen public view fields,
 * seventeen of which bind looks up by id below the root. The remaining field, relSettingParent, is
 * the root itself. inflate builds the view tree and passes its root to bind. bind checks each
 * required view in a fixed order and throws a NullPointerException naming the first one missing;
 * otherwise it passes everything to the private constructor. Fields are final, so a binding never
 * switches to another tree.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MySwitch;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final MySwitch messageSwitch;

  /**
   * Not found by an id lookup: bind assigns it the root view, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relSettingParent;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout rlActivitySettingsAddress;

  @NonNull
  public final RelativeLayout rlActivitySettingsCache;

  @NonNull
  public final RelativeLayout rlActivitySettingsFeed;

  @NonNull
  public final RelativeLayout rlActivitySettingsHelp;

  @NonNull
  public final RelativeLayout rlActivitySettingsLogOff;

  @NonNull
  public final RelativeLayout rlActivitySettingsMsgNotification;

  @NonNull
  public final RelativeLayout rlActivitySettingsShare;

  @NonNull
  public final RelativeLayout rlActivitySettingsSuggestion;

  @NonNull
  public final RelativeLayout rlActivitySettingsUserinfo;

  @NonNull
  public final ImageView settingIvAll;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull AppCompatButton btnLogout, @NonNull ImageView imgArrow,
      @NonNull MySwitch messageSwitch, @NonNull RelativeLayout relSettingParent,
      @NonNull RelativeLayout relTitle, @NonNull RelativeLayout rlActivitySettingsAddress,
      @NonNull RelativeLayout rlActivitySettingsCache,
      @NonNull RelativeLayout rlActivitySettingsFeed,
      @NonNull RelativeLayout rlActivitySettingsHelp,
      @NonNull RelativeLayout rlActivitySettingsLogOff,
      @NonNull RelativeLayout rlActivitySettingsMsgNotification,
      @NonNull RelativeLayout rlActivitySettingsShare,
      @NonNull RelativeLayout rlActivitySettingsSuggestion,
      @NonNull RelativeLayout rlActivitySettingsUserinfo, @NonNull ImageView settingIvAll,
      @NonNull TextView titleName, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.btnLogout = btnLogout;
    this.imgArrow = imgArrow;
    this.messageSwitch = messageSwitch;
    this.relSettingParent = relSettingParent;
    this.relTitle = relTitle;
    this.rlActivitySettingsAddress = rlActivitySettingsAddress;
    this.rlActivitySettingsCache = rlActivitySettingsCache;
    this.rlActivitySettingsFeed = rlActivitySettingsFeed;
    this.rlActivitySettingsHelp = rlActivitySettingsHelp;
    this.rlActivitySettingsLogOff = rlActivitySettingsLogOff;
    this.rlActivitySettingsMsgNotification = rlActivitySettingsMsgNotification;
    this.rlActivitySettingsShare = rlActivitySettingsShare;
    this.rlActivitySettingsSuggestion = rlActivitySettingsSuggestion;
    this.rlActivitySettingsUserinfo = rlActivitySettingsUserinfo;
    this.settingIvAll = settingIvAll;
    this.titleName = titleName;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the call returns the layout root
    // itself, which is what bind needs. Attaching is done afterwards with addView, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // was not found. Reordering these steps changes which missing view gets reported when
      // several are absent.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.message_switch;
      // The lookup is generic, so the found view is cast to MySwitch on assignment. A view with
      // this id of a different class throws ClassCastException here rather than returning null.
      MySwitch messageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitch == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only below
      // rootView. If the root is not a RelativeLayout, this throws ClassCastException before any
      // later lookup runs.
      RelativeLayout relSettingParent = (RelativeLayout) rootView;

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_address;
      RelativeLayout rlActivitySettingsAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsAddress == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_cache;
      RelativeLayout rlActivitySettingsCache = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsCache == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_feed;
      RelativeLayout rlActivitySettingsFeed = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsFeed == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_help;
      RelativeLayout rlActivitySettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsHelp == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_log_off;
      RelativeLayout rlActivitySettingsLogOff = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsLogOff == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_msg_notification;
      RelativeLayout rlActivitySettingsMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsMsgNotification == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_share;
      RelativeLayout rlActivitySettingsShare = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsShare == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_suggestion;
      RelativeLayout rlActivitySettingsSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_activity_settings_userinfo;
      RelativeLayout rlActivitySettingsUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySettingsUserinfo == null) {
        break missingId;
      }

      id = R.id.setting_iv_all;
      ImageView settingIvAll = ViewBindings.findChildViewById(rootView, id);
      if (settingIvAll == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and relSettingParent
      // hold the same object.
      return new ActivitySettingBinding((RelativeLayout) rootView, backImg, btnLogout, imgArrow,
          messageSwitch, relSettingParent, relTitle, rlActivitySettingsAddress,
          rlActivitySettingsCache, rlActivitySettingsFeed, rlActivitySettingsHelp,
          rlActivitySettingsLogOff, rlActivitySettingsMsgNotification, rlActivitySettingsShare,
          rlActivitySettingsSuggestion, rlActivitySettingsUserinfo, settingIvAll, titleName,
          tvCacheSize);
    }
    // For example, if every view up to rl_activity_settings_help was found but
    // rl_activity_settings_log_off is missing, id still holds R.id.rl_activity_settings_log_off.
    // getResourceName turns it into a name such as package:id/rl_activity_settings_log_off for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
