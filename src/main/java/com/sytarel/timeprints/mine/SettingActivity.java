/*
 * Settings screen: each row tap either opens another screen, toggles push notifications on the
 * server, clears the cache, opens the share panel, logs out or deletes the account. One
 * confirmation dialog field serves both cache clearing and log-out, and the matching init method
 * rebuilds it just before each show, so the last build decides what "confirm" does. The switch's
 * target state is kept in a field between the tap and the server reply. Log-out and account
 * deletion run the same reset afterwards: wipe preferences, mark logged out, pop the registered
 * activity stack, then start MainActivity and LoginActivity.
 */
package com.sytarel.timeprints.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.ExitToLoginActivityUtil;
import com.sytarel.timeprints.editbook.utils.AnimUtil;
import com.sytarel.timeprints.editbook.utils.CacheUtil;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.mview.MySwitch;
import com.sytarel.timeprints.mview.mydialog.DialogManager;
import com.sytarel.timeprints.mview.mydialog.InviteAndShareFriendsDialog;
import com.sytarel.timeprints.mview.mydialog.MineDialog;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.umeng.message.PushAgent;

public class SettingActivity extends BaseActivity implements OnClickListener {
    private RelativeLayout rl_activity_settings_address, rl_activity_settings_cache, rl_activity_settings_help,
            rl_activity_settings_share, rl_activity_settings_suggestion, rl_activity_settings_userinfo, rl_activity_settings_msg_notification;
    private RelativeLayout logOffUserBtn;
    private RelativeLayout rl_activity_settings_feed;
    private Button mButton_logout;

    private TextView sizeTv;
    private MySwitch messagesSwitch;
    /**
     * Target notification state for the pending switch request; set in onClick before the request
     * and read back in its success callback.
     */
    private boolean isOn;
    private Dialog loadDialog;//加载圈圈对话框
    /**
     * Shared by the cache and log-out confirmations; initCacheDialog or initExitDialog replaces it
     * before every showCacheSureDialog call.
     */
    private MineDialog cacheSureDialog;//确认对话框（清除缓存/退出）
    private ViewGroup viewGroup;
    private ImageView setting_iv_all;

    InviteAndShareFriendsDialog inviteAndShareFriendsDialog; //分享Dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Pushes this screen onto the ExitToLoginActivityUtil stack, which the log-out and
        // deletion paths clear with popAllActivity.
        ExitToLoginActivityUtil.getInstance().pushActivity(this);
        initView();
    }

    /**
     * initInflate must run first: setCache writes into sizeTv, which is only bound there.
     */
    private void initView() {
        initInflate();
        initTitle();
        initMessage();
        setCache();
    }

    private void initInflate() {
        viewGroup = findViewById(R.id.rel_setting_parent);
        sizeTv = findViewById(R.id.tv_cache_size);
        rl_activity_settings_address = findViewById(R.id.rl_activity_settings_address);
        rl_activity_settings_cache = findViewById(R.id.rl_activity_settings_cache);
        rl_activity_settings_help = findViewById(R.id.rl_activity_settings_help);
        rl_activity_settings_share = findViewById(R.id.rl_activity_settings_share);
        rl_activity_settings_suggestion = findViewById(R.id.rl_activity_settings_suggestion);
        rl_activity_settings_userinfo = findViewById(R.id.rl_activity_settings_userinfo);
        rl_activity_settings_feed = findViewById(R.id.rl_activity_settings_feed);
        logOffUserBtn = findViewById(R.id.rl_activity_settings_log_off);
        mButton_logout = findViewById(R.id.btn_logout);
        setting_iv_all = findViewById(R.id.setting_iv_all);

        rl_activity_settings_address.setOnClickListener(this);
        rl_activity_settings_cache.setOnClickListener(this);
        rl_activity_settings_help.setOnClickListener(this);
        rl_activity_settings_share.setOnClickListener(this);
        rl_activity_settings_suggestion.setOnClickListener(this);
        rl_activity_settings_userinfo.setOnClickListener(this);
        rl_activity_settings_feed.setOnClickListener(this);
        logOffUserBtn.setOnClickListener(this);
        mButton_logout.setOnClickListener(this);
        // Created once and reused by every cache-clearing run.
        loadDialog = DialogManager.getInstance().createLoadingDialog(SettingActivity.this);

        // The share panel is built once per screen creation, not per tap.
        initInViteAndShareDialog();
    }

    //缓存清除dialog
    private void initCacheDialog() {
        // The confirm handler closes the prompt, shows the spinner and clears the cache on a
        // worker thread.
        cacheSureDialog = new MineDialog(SettingActivity.this, "确定清除缓存吗?",
                null, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                cacheSureDialog.dismiss();
                showLoadingDialog();
                // The 1000 ms sleep keeps the spinner up for at least a second before clearing
                // starts; an interrupt only skips the rest of the wait.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        CacheUtil.clearCache(new CacheUtil.hasClearedCache() {
                            @Override
                            public void onComplete() {
                                // Views are touched only through runOnUiThread, because this
                                // callback is reached from the worker thread's call.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The size label is refreshed only while the spinner is
                                        // still showing; if it was dismissed some other way, the
                                        // old size stays.
                                        if (loadDialog.isShowing()) {
                                            loadDialog.dismiss();
                                            setCache();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }
        });
    }

    //退出按钮dialog
    private void initExitDialog() {
        cacheSureDialog = new MineDialog(SettingActivity.this, "确定要退出吗?",
                null, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                cacheSureDialog.dismiss();
                showWaitDialog();
                // On error only the wait dialog is hidden, so the session and this screen stay as
                // they were.
                LoginRequest.logout(new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        showToast("退出成功");
                        hideWaitDialog();
                        // Preferences are wiped first and isLogin is written afterwards, so the
                        // false value survives the wipe.
                        MySharedpreferences.clearData();
                        MySharedpreferences.putBoolean("isLogin", false);
                        // The stack is popped before the new screens start; LoginActivity is
                        // started after MainActivity, so it opens above it.
                        ExitToLoginActivityUtil.getInstance().popAllActivity();
                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                        startActivity(intent);
                        Intent intent1 = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent1);
                    }
                });

            }
        });
    }

    private void initInViteAndShareDialog() {
        inviteAndShareFriendsDialog = new InviteAndShareFriendsDialog(SettingActivity.this);
        inviteAndShareFriendsDialog.setInVite(true);
        // The share entity is read once here and captured by every platform handler, so later
        // shares reuse this same entity.
        ShareEntity entity = ShareManager.getInstance().getShareEntityFromApp();
        inviteAndShareFriendsDialog.setOnContentClickListener(new InviteAndShareFriendsDialog.OnContentClickListener() {
            @Override
            public void onWinxinCircleClick() {
                ShareManager.getInstance().shareWXQ(SettingActivity.this, entity);
            }

            @Override
            public void onWinxinClick() {
                ShareManager.getInstance().shareWX(SettingActivity.this, entity);
            }

            @Override
            public void onSinaClick() {
                ShareManager.getInstance().shareWEIBO(SettingActivity.this, entity);
            }

            // Collection, report and time-print options do nothing on this screen.
            @Override
            public void onCollectionClick() {
            }

            @Override
            public void onQQClick() {
                ShareManager.getInstance().shareQQ(SettingActivity.this, entity);
            }

            @Override
            public void onQzoneClick() {
                ShareManager.getInstance().shareQQZONE(SettingActivity.this, entity);
            }

            @Override
            public void onReportClick() {

            }

            @Override
            public void onTimePrintClick() {
            }
        });
    }

    private void initTitle() {
        findViewById(R.id.back_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMessage() {
        rl_activity_settings_msg_notification = (RelativeLayout) findViewById(R.id.rl_activity_settings_msg_notification);
        rl_activity_settings_msg_notification.setOnClickListener(this);
        messagesSwitch = findViewById(R.id.message_switch);
        // Only the stored string "false" turns the switch off; any other value, including an unset
        // key, shows it on.
        if (TextUtils.equals("false", MySharedpreferences.getString("switch"))) {
            messagesSwitch.setSelected(false);
        } else {
            messagesSwitch.setSelected(true);
        }
    }


    /**
     * 显示缓存
     */
    private void setCache() {
        // If reading the cache size throws, the trace is printed and the label keeps its previous
        // text.
        try {
            sizeTv.setText(CacheUtil.getCacheSize(this.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch is a separate if rather than else-if; because each compares against a
        // different view, a tap runs only the branch for its own row.
        if (v == rl_activity_settings_address) {
            Intent intent = new Intent(this, AddressManageActivity.class);
            intent.putExtra("addressFlag", "SettingFlag");
            startActivity(intent);
        }
        if (v == rl_activity_settings_msg_notification) {
            // The requested state is the inverse of what the switch shows now, e.g. a selected
            // switch sends false.
            if (!messagesSwitch.isSelected()) {
                isOn = true;
            } else {
                isOn = false;
            }
            // The push registration id from PushAgent is sent together with the new state.
            MineRequest.saveSwitch(isOn, PushAgent.getInstance(SettingActivity.this).getRegistrationId(), new OkHttpClientManager.ResultCallback<BaseResponse>() {
                @Override
                public void onError(Exception e) {

                }

                // Switch and preference change only on a server success; onError is empty, so a
                // failed request leaves both untouched. String.valueOf writes "true" or "false",
                // which is the form initMessage reads.
                @Override
                public void onResponse(BaseResponse response) {
                    messagesSwitch.setSelected(isOn);
                    MySharedpreferences.putString("switch", String.valueOf(isOn));
                }
            });
        }
        if (v == rl_activity_settings_cache) {
            // Rebuild before showing, so the shared dialog is wired to clearing and not to
            // log-out.
            initCacheDialog();
            showCacheSureDialog();
        }
        if (v == rl_activity_settings_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
        }
        if (v == rl_activity_settings_share) showShareDialog();
        if (v == rl_activity_settings_suggestion) {
            Intent intent = new Intent(this, FeedActivity.class);
            startActivity(intent);
        }
        if (v == mButton_logout) {
            // Rebuild the shared dialog with the log-out action before showing it.
            initExitDialog();
            showCacheSureDialog();
        }
        if (v == rl_activity_settings_userinfo) {
            // The account screen opens only for users who have a phone number; an empty or null
            // number shows a toast instead.
            if (TextUtils.isEmpty(UserDataManeger.getInstance().getUserInfo().getPhoneNo())) {
                showToast("该用户暂未使用手机号登录!");
            } else {
                Intent intent = new Intent(SettingActivity.this, AccountActivity.class);
                startActivity(intent);
            }
        }
        if (v == rl_activity_settings_feed) {
            Intent intent = new Intent(this, EmergencyActivity.class);
            startActivity(intent);
        }
        //注销按钮
        if (v == logOffUserBtn ) initLogOffUserDialog(SettingActivity.this);
    }

    private void showCacheSureDialog() {
        cacheSureDialog.showDialog();
    }

    private void showLoadingDialog() {
        loadDialog.show();
    }

    private void showShareDialog() {
        inviteAndShareFriendsDialog.showAtLocation(viewGroup, Gravity.BOTTOM, 0, 0);
        // The image is animated when the panel opens and animated back by the dismiss listener,
        // which is set again on every show.
        AnimUtil.propetyAnim(100, setting_iv_all);
        inviteAndShareFriendsDialog.setOnDismissListener(() -> {
            AnimUtil.propetyAnim2(100, setting_iv_all);
        });
    }

    /**
     * The account-deletion dialog that is currently showing, or null when none is.
     */
    private AlertDialog alertDialog;
    /**
     * 初始化注销个人登录的dialog
     */
    public void initLogOffUserDialog(final Activity activity) {
        // Any earlier instance is dismissed first, so repeated taps never stack two deletion
        // dialogs.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            // A first back-key press is consumed; together with setCancelable(false), the dialog
            // closes only through its two text buttons.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }).setCancelable(false);
        alertDialog = builder.create();
        View itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_init_log_off, null);
        TextView tv_Update = (TextView) itemView.findViewById(R.id.tv_update);
        TextView tv_Disagree = (TextView) itemView.findViewById(R.id.tv_disagree);
        // Confirm closes the prompt and sends the deletion request; on error only the wait dialog
        // is hidden.
        tv_Update.setOnClickListener(v -> {
            alertDialog.dismiss();
            alertDialog = null;
            showWaitDialog();
            LoginRequest.logOffUser(new OkHttpClientManager.ResultCallback<BaseResponse>() {
                @Override
                public void onError(Exception e) {
                    hideWaitDialog();
                }

                @Override
                public void onResponse(BaseResponse response) {
                    showToast("注销成功");
                    hideWaitDialog();
                    // Success runs the same reset as log-out: wipe preferences, mark logged out,
                    // pop the stack, then open the main and login screens.
                    MySharedpreferences.clearData();
                    MySharedpreferences.putBoolean("isLogin", false);
                    ExitToLoginActivityUtil.getInstance().popAllActivity();
                    Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                    startActivity(intent);
                    Intent intent1 = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent1);
                }
            });
        });
        // Decline only closes the dialog and clears the field.
        tv_Disagree.setOnClickListener(v -> {
            alertDialog.dismiss();
            alertDialog = null;
        });
        alertDialog.setView(itemView);
        alertDialog.show();
    }

}
