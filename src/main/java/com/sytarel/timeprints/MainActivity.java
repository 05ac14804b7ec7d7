/*
 * Hosts the app's five bottom tabs (home, circle, discover, message, mine) and keeps one fragment
 * of each in a single container, hiding the old one and adding or showing the new one on every
 * switch. On a launch not marked as coming from the welcome screen, it first shows a consent
 * dialog with agreement links, or asks for network permissions once consent was stored. The
 * message badge is worked out from stored unread ids plus a stored count, refreshed by a server
 * call at start, by bus events and on every resume. Bus events also trigger the update dialog and
 * sharing, and a second back press within two seconds closes the screen.
 */
package com.sytarel.timeprints;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.sytarel.timeprints.circle.CircleFragment;
import com.sytarel.timeprints.discover.DiscoverFragment;
import com.sytarel.timeprints.editbook.ExitToLoginActivityUtil;
import com.sytarel.timeprints.event.ShareBookEvent;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.login.LoginActivityManager;
import com.sytarel.timeprints.message.MessageFragment;
import com.sytarel.timeprints.mine.MineFragment;
import com.sytarel.timeprints.mine.RegulationsActivity;
import com.sytarel.timeprints.model.MessageBus;
import com.sytarel.timeprints.model.Update;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeTextView;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.RedResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.qualitygoods.HomeFragment;
import com.sytarel.timeprints.runtimepermissions.PermissionsManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsResultAction;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.ToastUtils;
import com.sytarel.timeprints.utils.UpdateManager;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Tabs are created lazily except home, and each is kept after creation so its state survives
 * switching back to it.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlHome, rlMe, rlCircle, rlMessage, rlDiscover;
    private BGABadgeTextView homeTv;
    private TextView meTv, circleTv, messageTv, discoverTv;
    private FragmentManager mManager;
    /**
     * The fragment now visible in the container; switchFragment hides it and onActivityResult
     * forwards results to it, so it must be set before either runs.
     */
    private Fragment mFragmentBefor;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private CircleFragment circleFragment;
    private MessageFragment messageFragment;
    private DiscoverFragment discoverFragment;
    private BGABadgeRelativeLayout rlBadgeMessage;
    boolean isFirst = true;
    /**
     * Cached user ids filled once by getHelpList; a non-empty list is returned as is on later
     * calls.
     */
    ArrayList<String> helps = new ArrayList<>();

    String CEO = "亲爱的用户朋友们，你们好！欢迎你们下载晨光相册v2.0+版～\n" +
            "\n" +
            "在晨光相册2.0时代，我们加入了月球灯定制、达人排行榜、广场、相册模式。\n" +
            "\n" +
            "月球灯：100%还原月球纹理表面，3D打印一体成型，并支持图文定制。\n" +
            "\n" +
            "达人排行榜：通过发布作品和评论转发上榜，让更多的人欣赏您的作品。\n" +
            "\n" +
            "广场：官方会推选优秀的作品放入广场，让大家欣赏。\n" +
            "\n" +
            "相册模式：您每出一本书，我们就将永久的为您收藏这本书中照片的原件，您可以在相册模式里进行下载。\n" +
            "\n" +
            "此外，再告诉大家一个好消息，从这个版本开始，晨光相册所有产品一律顺丰包邮！我们将用更好的服务，让您享受更好的体验！也欢迎您随时跟我或晨光相册小管家联系，提出您的宝贵意见，祝您使用愉快！";
    String CEOID = "10000";

    String SERVICE = "哈喽～大家好，我是晨光相册小管家！\n" +
            "\n" +
            "老板说了，让我在这里为大家解答使用问题，真的太荣幸啦！您在使用中如果遇到任何问题，都欢迎您联系我哦～我会尽心为各位服务哒！";

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only an intent carrying this extra as true skips the consent and permission step; any
        // other launch runs it.
        boolean isFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
        if (!isFromWelcome) {
            initPrivate();
        }
        // init runs even while the consent dialog is still open, so the tabs are built behind it.
        init();
    }


    private void init() {
        // Registers this screen with a helper that can later close it, and clears screens tracked
        // by the login flow since the user has reached the main screen.
        ExitToLoginActivityUtil.getInstance().pushActivity(this);
        LoginActivityManager.getManager().clear();
        // Emoji setup runs on a plain background thread so it does not delay the first layout.
        new Thread() {
            @Override
            public void run() {
                AndroidEmoji.init(MainActivity.this);
            }
        }.start();
        initView();
        //注册订阅者
        EventBus.getDefault().register(this);
        setPush();
        // Asks the server for unread ids right away so the badge is correct before the first
        // resume check has fresh data.
        updateMineRedDot();
    }

    private void initView() {
        homeTv = (BGABadgeTextView) findViewById(R.id.brb_main_home);
        rlHome = (RelativeLayout) findViewById(R.id.rl_main_home);
        meTv = (TextView) findViewById(R.id.brb_main_me);
        rlMe = (RelativeLayout) findViewById(R.id.rl_main_me);
        rlBadgeMessage = (BGABadgeRelativeLayout) findViewById(R.id.rl_badge_message);
        circleTv = (TextView) findViewById(R.id.brb_main_circle);
        rlCircle = (RelativeLayout) findViewById(R.id.rl_main_circle);
        messageTv = (TextView) findViewById(R.id.brb_main_message);
        rlMessage = (RelativeLayout) findViewById(R.id.rl_main_message);
        discoverTv = (TextView) findViewById(R.id.brb_main_discover);
        rlDiscover = (RelativeLayout) findViewById(R.id.rl_main_discover);
        // Both the container and its label get the same listener, and onClick treats their ids as
        // one tab.
        rlHome.setOnClickListener(this);
        homeTv.setOnClickListener(this);
        rlMe.setOnClickListener(this);
        meTv.setOnClickListener(this);
        rlCircle.setOnClickListener(this);
        circleTv.setOnClickListener(this);
        rlDiscover.setOnClickListener(this);
        discoverTv.setOnClickListener(this);
        messageTv.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        // Home starts selected to match initFragments, which adds the home fragment first.
        homeTv.setSelected(true);
        meTv.setSelected(false);
        circleTv.setSelected(false);
        discoverTv.setSelected(false);
        messageTv.setSelected(false);
        initFragments();
    }


    /**
     * Adds home and records it as the visible fragment; switchFragment relies on that record being
     * non-null when it hides it.
     */
    private void initFragments() {
        mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        homeFragment = new HomeFragment();
        mFragmentBefor = homeFragment;
        mTransaction.add(R.id.container, homeFragment).commit();
    }


    /**
     * Switching to the fragment already shown does nothing; a fragment not yet in the manager is
     * added on top, otherwise it is shown, and the previous one is only hidden so it keeps its
     * views and state.
     */
    private void switchFragment(Fragment mTargetFragment) {
        try {
            if (mFragmentBefor != mTargetFragment) {
                FragmentTransaction mTransaction = mManager.beginTransaction();
                if (!mTargetFragment.isAdded()) {
                    mTransaction.hide(mFragmentBefor).add(R.id.container, mTargetFragment).commit();
                } else {
                    mTransaction.hide(mFragmentBefor).show(mTargetFragment).commit();
                }
                // Updated only after commit returns, so if building the transaction throws, the
                // record still points at the old fragment.
                mFragmentBefor = mTargetFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When not logged in, a login screen is opened instead and the tab highlight stays as it was.
     */
    public void openMine() {
        if (MySharedpreferences.getBoolean("isLogin")) {
            homeTv.setSelected(false);
            meTv.setSelected(true);
            circleTv.setSelected(false);
            discoverTv.setSelected(false);
            messageTv.setSelected(false);
            if (mineFragment == null)
                mineFragment = new MineFragment();
            // The fragment is asked to reload each time the tab is opened, not only on first
            // creation.
            mineFragment.request();
            switchFragment(mineFragment);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * Same login gate as openMine; the message list is fetched again on every open.
     */
    public void openMessage() {
        if (MySharedpreferences.getBoolean("isLogin")) {
            homeTv.setSelected(false);
            discoverTv.setSelected(false);
            circleTv.setSelected(false);
            meTv.setSelected(false);
            messageTv.setSelected(true);
            if (messageFragment == null)
                messageFragment = new MessageFragment();
            messageFragment.getAll();
            switchFragment(messageFragment);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab has two ids, its container and its label, handled by the same case.
        switch (v.getId()) {
            case R.id.rl_main_home:
            case R.id.brb_main_home:
                //首页
                homeTv.setSelected(true);
                meTv.setSelected(false);
                circleTv.setSelected(false);
                discoverTv.setSelected(false);
                messageTv.setSelected(false);
                if (homeFragment == null)
                    homeFragment = new HomeFragment();
                switchFragment(homeFragment);
                break;
            case R.id.rl_main_me:
            case R.id.brb_main_me:
                //我的
                openMine();
                break;
            case R.id.rl_main_circle:
            case R.id.brb_main_circle:
                //圈子
                homeTv.setSelected(false);
                meTv.setSelected(false);
                circleTv.setSelected(true);
                discoverTv.setSelected(false);
                messageTv.setSelected(false);
                if (circleFragment == null)
                    circleFragment = new CircleFragment();
                switchFragment(circleFragment);
                break;
            case R.id.rl_main_message:
            case R.id.brb_main_message:
                openMessage();
                break;
            case R.id.rl_main_discover:
            case R.id.brb_main_discover:
                homeTv.setSelected(false);
                meTv.setSelected(false);
                circleTv.setSelected(false);
                messageTv.setSelected(false);
                discoverTv.setSelected(true);
                if (discoverFragment == null)
                    discoverFragment = new DiscoverFragment();
                switchFragment(discoverFragment);
                break;
        }
    }


    /**
     * Reports push as enabled to the server once: only when no "switch" value is stored and the
     * user is logged in. The value is written only on success, so a failed call is tried again the
     * next time init runs.
     */
    private void setPush() {
        String switc = MySharedpreferences.getString("switch");
        if (TextUtils.isEmpty(switc) && MySharedpreferences.getBoolean("isLogin")) {
            MineRequest.saveSwitch(true, PushAgent.getInstance(this).getRegistrationId(),
                    new OkHttpClientManager.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            MySharedpreferences.putString("switch", "true");
                        }
                    });
        }
    }

    /**
     * Parses a JSON array whose items are JSON strings, maps each to a User with Gson and collects
     * the user ids as strings, then drops the current user's id. Example: items with user ids 5, 8
     * and 12, signed in as 8, give ["5", "12"]. Items parsed before a JSONException stay in the
     * list, and because the list is then non-empty, later calls return them without parsing again.
     */
    public ArrayList<String> getHelpList(String response) {
        if (helps.size() > 0) {
            return helps;
        }
        try {
            JSONArray array = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                String item = array.getString(i);
                User user = gson.fromJson(item, User.class);
                helps.add(user.getUserId() + "");
            }
            //去掉自己
            helps.remove(UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helps;
    }

    @Subscribe
    public void onEventMainThread(MessageBus messageBus) {
        Log.i("YCS", "onEventMainThread: 首页");
        if (TextUtils.isEmpty(messageBus.getMessage())) {
            updateRed(true);
        } else {
            updateData();
        }
    }

    /**
     * The consent dialog appears until the user agrees once; after that, each non-welcome launch
     * only checks permissions.
     */
    public void initPrivate() {
        boolean isInitPrivate = MySharedpreferences.getBoolean("isInitPrivate");
        if (!isInitPrivate) {
            initDialog(this);
        } else {
            initPermission();
        }
    }

    private void initPermission() {
        // Only permissions not already held are requested; if all are held, nothing is asked.
        String[] permissions = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.VIBRATE
        };

        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionsManager.getInstance().hasPermission(this, permission)) {
                mPermissionList.add(permission);
            }
        }
        if (mPermissionList.size() > 0) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, mPermissionList.toArray(new String[0]), new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                    // Runs once for each refused permission, so several refusals show several
                    // toasts.
                    ToastUtils.show("拒绝该权限，将无法使用网络获取信息", Toast.LENGTH_LONG);
                }
            });
        }
    }

    private AlertDialog alertDialog;

    /**
     * Any dialog still open is dismissed first, so repeated calls never stack two consent dialogs.
     */
    public void initDialog(Activity mContext) {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Returning true for the first back press consumes it, and with setCancelable(false)
        // neither back nor a tap outside can close the dialog; only the two buttons do.
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }).setCancelable(false);
        alertDialog = builder.create();
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_init_private, null);
        TextView tv_update = (TextView) dialogView.findViewById(R.id.tv_update);
        TextView tv_click = dialogView.findViewById(R.id.tv_click);
        TextView content = dialogView.findViewById(R.id.tv_content);
        TextView tvDisagree = dialogView.findViewById(R.id.tv_disagree);
        AppCompatCheckBox acbPolicy = dialogView.findViewById(R.id.acb_policy);
        SpannableStringBuilder style = new SpannableStringBuilder("我已阅读并同意《服务协议》和《隐私政策》");
        // Indexes count characters of the sentence: 7 to 13 covers "《服务协议》" (the 《 at 7 up to the
        // 》 at 12, end exclusive), and 14 to 20 covers "《隐私政策》".
        style.setSpan(new ForegroundColorSpan(Color.RED), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        // Clickable spans only receive taps when the TextView uses a link movement method.
        tv_click.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new TextClick1(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        tv_click.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new TextClick(), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_click.setText(style);
        // Lets the long agreement text scroll inside its TextView instead of growing the dialog.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from being painted with the default
        // highlight background.
        avoidHintColor(tv_click);
        tv_update.setOnClickListener(v -> {
            // Agreeing needs the box ticked; otherwise a toast repeats the sentence and the dialog
            // stays open.
            if (acbPolicy.isChecked()) {
                alertDialog.dismiss();
                alertDialog = null;
                // These flags are what initPrivate reads on later launches, so they must be
                // written before the third-party setup that depends on consent.
                MySharedpreferences.putBoolean("isInitPrivate", true);
                MySharedpreferences.putBoolean("isAgreeAgreement", true);
                MySharedpreferences.putBoolean("isAgreeAgreementCheck", true);
                ((MyApp) getApplicationContext()).initUmengKey();
                ((MyApplication) getApplicationContext()).initThird();
                // Permissions are asked only after consent, in the same order initPrivate uses for
                // returning users.
                initPermission();
            } else {
                showToast("请勾选 '我已阅读并同意《服务协议》和《隐私政策》'");
            }

        });
        // Refusing stores nothing, so the dialog appears again on the next launch that runs
        // initPrivate.
        tvDisagree.setOnClickListener(v -> {
            alertDialog.dismiss();
            alertDialog = null;
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @Subscribe
    public void update(Update update) {
        UpdateManager updateManager = UpdateManager.getUpdateManager();
        updateManager.initDialog(this);
    }


    //请求消息小红点
    public void updateMineRedDot() {
        if (MySharedpreferences.getBoolean("isLogin")) {
            MineRequest.getRed(new OkHttpClientManager.ResultCallback<RedResponse>() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(RedResponse response) {
                    int[] userIds = response.getUserMessageId();
                    int[] sysIds = response.getSysMessageId();
                    //用户消息
                    RedDotDataManager.save(userIds, "reddotuser");
                    //系统消息
                    RedDotDataManager.save(sysIds, "reddotsystem");
                    // Any user id, any system id or a non-zero stored "ryMessage" count is enough
                    // to show the badge. Example: 0 user ids, 2 system ids and a count of 0 give
                    // true.
                    boolean hasNew_c = userIds.length != 0;
                    boolean hasNew_rl = sysIds.length != 0;
                    Integer ryMessage = (Integer) SharedPreferencesUtils.get(
                            MainActivity.this, "ryMessage", 0);
                    boolean hasNew_ryMessage = ryMessage.intValue() != 0;
                    boolean isHasNew = hasNew_c || hasNew_rl || hasNew_ryMessage;
                    updateRed(isHasNew);
                }
            });
        }

    }

    /**
     * Same rule as the server callback, but using the stored data only, so it is cheap enough to
     * run on each bus message.
     */
    private void updateData() {
        boolean hasNew_c = RedDotDataManager.hasNew("reddotuser");
        boolean hasNew_rl = RedDotDataManager.hasNew("reddotsystem");
        int num = (int) SharedPreferencesUtils.get(this, "ryMessage", 0);
        boolean hasNew_ryMessage = num != 0;

        if (hasNew_rl || hasNew_c || hasNew_ryMessage) {
            updateRed(true);
        } else {
            updateRed(false);
        }
    }

    /**
     * Shows a plain dot on the message tab, not a number.
     */
    public void updateRed(boolean isHasNew) {
        if (isHasNew) {
            rlBadgeMessage.showCirclePointBadge();
        } else {
            rlBadgeMessage.hiddenBadge();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When logged out, the badge is left untouched rather than hidden.
        if (!MySharedpreferences.getBoolean("isLogin")) {
            return;
        }

        boolean hasNew_c = RedDotDataManager.hasNew("reddotuser");
        boolean hasNew_rl = RedDotDataManager.hasNew("reddotsystem");
        int num = (int) SharedPreferencesUtils.get(this, "ryMessage", 0);
        boolean hasNew_ryMessage = (num != 0);

        // Recomputed on each return to this screen, since other screens may have read messages and
        // changed the stored data.
        if (hasNew_rl == true || hasNew_c == true || hasNew_ryMessage == true) {
            updateRed(true);
        } else {
            updateRed(false);
        }

        if (MySharedpreferences.getBoolean("isLogin")) {
            // The mine fragment refreshes only if it was already created by opening that tab.
            if (mineFragment != null)
                mineFragment.request();
        }
    }


    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always shows
     * the hint.
     */
    private long clickTime = 0;
    private Toast toast;

    /**
     * A second press within 2000 ms closes the screen. Example: presses at 10000 and 11500 ms
     * differ by 1500, so finish runs; presses at 10000 and 12500 differ by 2500, so the hint shows
     * again and the time resets to 12500.
     */
    private void exit() {
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            // The application context lets the toast outlive this screen, which is why it is
            // cancelled by hand on exit.
            toast = Toast.makeText(this.getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT);
            toast.show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here so the system never closes the screen on a single press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventShareClick(ShareBookEvent event) {
        showShareDialog(event.getShareModel());
    }

    public void showShareDialog(ShareEntity shareModel) {
        ShareManager.getInstance().share(this, shareModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible fragment gets the result; hidden tabs do not see it.
        if (mFragmentBefor != null) {
            mFragmentBefor.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Span over the service agreement title; opens the agreement page in a separate screen.
     */
    private class TextClick1 extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            RegulationsActivity.startSelf(MainActivity.this, "服务协议", "http://www.photobook.example/user-agreement.html");
        }


    }

    /**
     * Span over the privacy policy title; opens the policy page in the same kind of screen.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            RegulationsActivity.startSelf(MainActivity.this, "隐私政策", "http://imgs.photobook.example/privacy_20220414.html");
        }
    }

}
