/*
 * Runs phone login, phone registration and QQ, WeChat or Weibo sign-in on one screen, with a
 * two-page ViewPager switching between the login form and the registration form. The type flag
 * mirrors the visible page: the page listener and updatePage keep them in step, and onClick reads
 * type to decide whether the main button logs in or registers. Third-party sign-in goes through
 * umLogin, which fetches the platform profile and records the sex in the shared data map; login
 * then hands off to a per-platform request. Each successful reply stores the token and user, then
 * opens CompleteUserInfoActivity for new accounts or goes through toMain otherwise. Every button
 * and link in onClick, and the main button too, does nothing but show a toast until the privacy
 * checkbox is ticked.
 */
package com.sytarel.timeprints.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.RegulationsActivity;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.response.LoginResponse;
import com.sytarel.timeprints.network.response.QQLoginResponse;
import com.sytarel.timeprints.network.response.RegistResponse;
import com.sytarel.timeprints.network.response.WeChatLoginResponse;
import com.sytarel.timeprints.network.response.WeiboLoginResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with LoginActivityManager from onCreate until onDestroy, so
 * LoginActivityManager.clear can finish it along with the other tracked screens.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    private MyTitle mt_login;
    private Button bt_login;
    private TextView tv_login_regist;
    private TextView tv_login_forget;
    private TextView tv_login_qq;
    private TextView tv_login_win;
    private TextView tv_login_weibo;
    private ViewPager vp_login;
    private LinearLayout vp_login_parent;
    /**
     * False while the login page (index 0) is shown, true for the registration page (index 1);
     * onClick casts list entries by this flag, so it must match the page order built in initView.
     */
    private boolean type = false;
    /**
     * Holds the LoginView at index 0 and the RegisterView at index 1; the pager adapter shows
     * these same instances, so onClick reads the fields the user actually typed into.
     */
    private List<View> list;
    public  void connectRY(String rytoken){

    }

    private AppCompatCheckBox privacyACB;
    private TextView tv_protocal;
    private TextView tv_privacy;
    /**
     * Platform of the last third-party click, set just before umLogin is called.
     */
    SHARE_MEDIA shareMedia ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Added here and removed in onDestroy, so the manager's list holds this screen only while
        // it is alive.
        LoginActivityManager.getManager().add(LoginActivity.this);
        initView();
        initPermission();
    }

    /**
     * On API 23 and above, collects only the listed permissions not yet held and asks for them in
     * one batch with request code 123; nothing is asked when all are held or on older versions.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            String[] permissionArray = {
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_APN_SETTINGS,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
            };
            for (String str : permissionArray) {
                if (!PermissionsManager.getInstance().hasPermission(LoginActivity.this,str)) {
                    permissions.add(str);
                }
            }
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(LoginActivity.this, permissions.toArray(new String[permissions.size()]), 123);
            }
        }
    }

    private void initView() {
        mt_login = (MyTitle) findViewById(R.id.mt_login);
        bt_login = (Button) findViewById(R.id.bt_login);
        tv_login_regist = (TextView) findViewById(R.id.tv_login_regist);
        tv_login_forget = (TextView) findViewById(R.id.tv_login_forget);
        tv_login_qq = (TextView) findViewById(R.id.tv_login_qq);
        tv_login_win = (TextView) findViewById(R.id.tv_login_win);
        tv_login_weibo = (TextView) findViewById(R.id.tv_login_weibo);
        vp_login = (ViewPager) findViewById(R.id.vp_login);
        vp_login_parent = (LinearLayout) findViewById(R.id.ll_login_et);

        bt_login.setOnClickListener(this);
        tv_login_regist.setOnClickListener(this);
        tv_login_forget.setOnClickListener(this);
        tv_login_qq.setOnClickListener(this);
        tv_login_win.setOnClickListener(this);
        tv_login_weibo.setOnClickListener(this);
        mt_login.setTitleName(getResources().getString(R.string.login));
        mt_login.setBackgroundColor(getResources().getColor(R.color.CNTitle));
        LoginView loginView = new LoginView(this);
        RegisterView registerView = new RegisterView(this);
        list = new ArrayList<View>();
        list.add(loginView);
        list.add(registerView);
        // The pages come straight from list, so its order decides which pager index is login and
        // which is registration.
        MyViewAdapter myViewAdapter = new MyViewAdapter(this,list);
        vp_login.setAdapter(myViewAdapter);
        vp_login.setCurrentItem(0);
        vp_login.addOnPageChangeListener(vploginListener);
        privacyACB = findViewById(R.id.privacy_acb);
        tv_protocal = findViewById(R.id.tv_protocal);
        tv_protocal.setOnClickListener(v -> {
            RegulationsActivity.startSelf(this, "用户协议", "http://www.legal.example/user-agreement.html");
        });
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_privacy.setOnClickListener(v -> {
            RegulationsActivity.startSelf(this, "隐私政策", "http://www.legal.example/user-agreement.html");
         });
        // Sizes the form container for the login page at start; onPageSelected later switches it
        // between 150dp and 251dp.
        vp_login_parent.getLayoutParams().height = DisplayUtil.dip2px(this,150);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_login){
            if (!privacyACB.isChecked()){
                showToast("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            // Validation stops at the first empty field with a toast, so the request below always
            // gets a non-empty account and password.
            if (!type) {
                LoginView loginView = (LoginView) list.get(0);
                final EditText et_login = loginView.getEt_login();
                final EditText et_pwd = loginView.getEt_pwd();
                final String username = et_login.getText().toString().trim();
                final String pwd = et_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(LoginActivity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone format is checked only when logging in; registration sends after the
                // empty checks alone.
                if (!MDMyUtils.isPhone(username)) {
                    Toast.makeText(LoginActivity.this, "你输入的手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                showWaitDialog();
                // Sends the push registration id along with the credentials; both callbacks close
                // the wait dialog, and onError shows nothing else.
                LoginRequest.login(username, pwd, PushAgent.getInstance(this).getRegistrationId(), new OkHttpClientManager.ResultCallback<LoginResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(LoginResponse response) {
                        hideWaitDialog();
                        User user = response.getUser();
                        user.setPhoneNo(username);
                        connectRY(response.getRongyunToken());//连接融云
                        UserDataManeger.getInstance().saveUserToken(response.getToken());
                        UserDataManeger.getInstance().seveUserInfo(user);
                        // New users go to profile completion with mode 2 and the typed phone and
                        // password; others go to toMain with the typed phone, which opens
                        // MainActivity since validation made it non-empty.
                        if (response.isNewUser()) {
                            toComplete(2, username, pwd);
                        } else {
                            toMain(username);
                        }
                    }
                });
            }else{
                RegisterView registerView = (RegisterView) list.get(1);
                final  EditText et_register = registerView.getEt_register();
                final  EditText et_pwd = registerView.getEt_pwd();
                final  EditText et_code = registerView.getEt_code();
                final  EditText et_InviteCode = registerView.getEt_InviteCode();
                final  String username = et_register.getText().toString().trim();
                final String pwd = et_pwd.getText().toString().trim();
                final  String inviteCode = et_InviteCode.getText().toString().trim();
                final  String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(LoginActivity.this,"账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(LoginActivity.this,"密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(LoginActivity.this,"验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showWaitDialog();
                // The code id comes from RegisterView's code-sending view, pairing the typed code
                // with the code request that produced it.
                LoginRequest.regist(username, code, registerView.getTv_code().getCodeId(), pwd, inviteCode, new OkHttpClientManager.ResultCallback<RegistResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                        Toast.makeText(LoginActivity.this, "手机号已经被注册或验证码不正确！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(RegistResponse response) {
                        hideWaitDialog();
                        User user = response.getUser();
                        user.setPhoneNo(username);
                        connectRY(response.getRongyunToken());//连接融云
                        UserDataManeger.getInstance().saveUserToken(response.getToken());
                        UserDataManeger.getInstance().seveUserInfo(user);
                        // Registration leads to profile completion with mode 1, then records
                        // account type 0 (plain phone account).
                        toComplete(1, username, pwd);
                        SharedPreferencesUtils.saveAccountType(LoginActivity.this, 0); //账号类型 0:表示普通账号，1:qq账号；2：微信账号 ; 3：微搏
                    }
                });

            }
        }
        if (v.getId() == R.id.tv_login_regist){
            if (!privacyACB.isChecked()){
                showToast("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            // Flips between the pages; updatePage moves the pager, which fires onPageSelected,
            // resizing the container and calling updatePage once more, which stops there because
            // the pager is already on that page.
            type = !type;
            updatePage();
        }
        if (v.getId() == R.id.tv_login_forget){
            if (!privacyACB.isChecked()){
                showToast("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this,ForgetPwdActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.tv_login_qq){
            if (!privacyACB.isChecked()){
                showToast("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            // The tap is ignored when MDMyUtils.isFastDoubleClick returns true, so repeated taps
            // start one authorization rather than several.
            if (!MDMyUtils.isFastDoubleClick()) {
                shareMedia = SHARE_MEDIA.QQ;
                umLogin(shareMedia);
            }
        }
        if (v.getId() == R.id.tv_login_win){
            if (!privacyACB.isChecked()){
                showToast("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            if (!MDMyUtils.isFastDoubleClick()) {
                shareMedia = SHARE_MEDIA.WEIXIN;
                umLogin(shareMedia);
            }
        }
        if (v.getId() == R.id.tv_login_weibo){
            if (!privacyACB.isChecked()){
                showToast("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            if (!MDMyUtils.isFastDoubleClick()) {
                shareMedia = SHARE_MEDIA.SINA;
                umLogin(shareMedia);
            }
        }

    }
    /**
     * Returns silently unless the stored isAgreeAgreement flag is set, and stops with a toast when
     * the platform's app is not installed; otherwise shows the wait dialog and asks the UMeng SDK
     * for the user's profile, delivered to the listener below. onActivityResult forwards results
     * to the SDK under the same flag.
     */
    private void umLogin(SHARE_MEDIA share) {
        if (!MySharedpreferences.getBoolean("isAgreeAgreement")){
            return;
        }
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        if (!umShareAPI.isInstall(this, share)) {
            Toast.makeText(this, "未安装客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        showWaitDialog();
        umShareAPI.getPlatformInfo(this, share, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Clears the shared map so sex and headUrl from an earlier attempt don't carry
                // over. A gender of "1", "男" or "m" maps to "男" and any other value to "女"; a
                // missing gender throws inside the try, leaving sex unset.
                data.clear();
                try {
                    final String gender = map.get("gender");
                    if (gender.equals("1") || gender.equals("男") || gender.equals("m")) {
                        data.put("sex", "男");
                    } else {
                        data.put("sex", "女");
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // The wait dialog is still showing here; the per-platform request shows it again
                // and hides it when its reply or error arrives.
                login(share_media, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideWaitDialog();
                Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideWaitDialog();
            }
        });
    }
    /**
     * Picks the request by platform; for any platform other than QQ, WeChat or Weibo nothing is
     * sent and the wait dialog stays up.
     */
    private void login(SHARE_MEDIA share, Map<String, String> data) {
        //QQ登陆时候的flag
        if (share == SHARE_MEDIA.QQ) {
            login_qq(data);
        } //微信登陆
        else if (share == SHARE_MEDIA.WEIXIN) {
            login_wx(data);
        } else if (share == SHARE_MEDIA.SINA) {
            login_sina(data);
        }
    }

    /**
     * Profile extras gathered across the flow and read by toComplete: sex from umLogin and headUrl
     * from a third-party reply. The methods' parameter named data shadows this field, so the
     * callbacks write through LoginActivity.this.data.
     */
    private Map<String, String> data = new HashMap<String, String>();

    /**
     * Maps the SDK's access_token and uid to the WeChat endpoint's accessToken and openid keys;
     * the QQ and Weibo builders use other key names, so each must match its own endpoint.
     */
    private void login_wx(Map<String, String> data) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("accessToken", data.get("access_token"));
        params.put("openid", data.get("uid"));
        params.put("phoneType", "android");
        params.put("model", Build.MODEL);
        params.put("deviceToken", PushAgent.getInstance(this).getRegistrationId());
        showWaitDialog();
        LoginRequest.wechatLogin(params, new OkHttpClientManager.ResultCallback<WeChatLoginResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(WeChatLoginResponse response) {
                hideWaitDialog();
                UserDataManeger.getInstance().saveUserToken(response.getToken());
                UserDataManeger.getInstance().seveUserInfo(response.getUser());
                // Read before the new-user check because toMain decides by whether the account
                // already has a phone number.
                final String phoneNo = response.getUser().getPhoneNo();
                connectRY(response.getRongyunToken());//连接融云
                // Stored before toComplete runs, which passes it on as the head image for the new
                // profile.
                LoginActivity.this.data.put("headUrl",response.getUser().getHeadURL());
                SharedPreferencesUtils.saveAccountType(LoginActivity.this, 2); //账号类型 0:表示普通账号，1:qq账号；2：微信账号 ; 3：微搏
                // Third-party new users go to completion with mode 2 and empty phone and password;
                // others go to toMain, which opens BindPhoneActivity when the account has no phone
                // and MainActivity otherwise.
                if (response.isNewUser()){
                    toComplete(2, "","");
                }else{

                    toMain(phoneNo);
                }
            }
        });
    }

    /**
     * Same flow as login_wx, but sends access_token and openId and records account type 1.
     */
    private void login_qq(final Map<String, String> data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", data.get("access_token"));
        params.put("openId", data.get("uid"));
        params.put("phoneType", "android");
        params.put("model", Build.MODEL);
        params.put("deviceToken", PushAgent.getInstance(this).getRegistrationId());
        showWaitDialog();
        LoginRequest.qqLogin(params, new OkHttpClientManager.ResultCallback<QQLoginResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(QQLoginResponse response) {
                hideWaitDialog();
                UserDataManeger.getInstance().saveUserToken(response.getToken());
                UserDataManeger.getInstance().seveUserInfo(response.getUser());
                final String phoneNo = response.getUser().getPhoneNo();
                connectRY(response.getRongyunToken());//连接融云
                LoginActivity.this.data.put("headUrl",response.getUser().getHeadURL());
                SharedPreferencesUtils.saveAccountType(LoginActivity.this, 1); //账号类型 0:表示普通账号，1:qq账号；
                if (response.isNewUser()) {
                    toComplete(2, "", "");
                } else {

                    toMain(phoneNo);
                }
            }
        });
    }

    /**
     * Same flow as login_wx, but sends access_token and wbUid and records account type 3.
     */
    private void login_sina(final Map<String, String> data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", data.get("access_token"));
        params.put("wbUid", data.get("uid"));
        params.put("phoneType", "android");
        params.put("model", Build.MODEL);
        params.put("deviceToken", PushAgent.getInstance(this).getRegistrationId());
        showWaitDialog();
        LoginRequest.weiboLogin(params, new OkHttpClientManager.ResultCallback<WeiboLoginResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(WeiboLoginResponse response) {
                hideWaitDialog();
                UserDataManeger.getInstance().saveUserToken(response.getToken());
                UserDataManeger.getInstance().seveUserInfo(response.getUser());
                final String phoneNo = response.getUser().getPhoneNo();
                connectRY(response.getRongyunToken());//连接融云
                LoginActivity.this.data.put("headUrl",response.getUser().getHeadURL());
                SharedPreferencesUtils.saveAccountType(LoginActivity.this, 3); //微博
                if (response.isNewUser()) {
                    toComplete(2, "", "");
                } else {

                    toMain(phoneNo);
                }
            }
        });
    }

    /**
     * Sets title, pager page, toggle link text and main button text from type, so all four always
     * agree with the mode onClick will use.
     */
    private  void updatePage(){
        if (type){
            mt_login.setTitleName(getResources().getString(R.string.register));
            vp_login.setCurrentItem(1);
            tv_login_regist.setText(getResources().getString(R.string.regist_login));
            bt_login.setText(getResources().getString(R.string.register));
        }else{
            mt_login.setTitleName(getResources().getString(R.string.login));
            vp_login.setCurrentItem(0);
            tv_login_regist.setText(getResources().getString(R.string.login_regist));
            bt_login.setText(getResources().getString(R.string.login));

        }

    }

    /**
     * Example: a reply user with phone "" opens BindPhoneActivity, one with a phone opens
     * MainActivity; this screen is not finished here.
     */
    private void toMain(String phone_str) {
           Intent intent = new Intent();
        if (TextUtils.isEmpty(phone_str)) {
            intent.setClass(LoginActivity.this,BindPhoneActivity.class);
        } else {
            intent.setClass(LoginActivity.this, MainActivity.class);
        }
        startActivity(intent);
    }



    /**
     * Ct1 is 1 after phone registration and 2 after phone login or third-party sign-in; headUrl
     * and sex come from the data map and may be null, for example after a phone login that
     * followed no third-party attempt.
     */
    private void toComplete(int Ct1,String phone,String pwd)
    {
        CompleteUserInfoActivity.startSelf(this, Ct1, phone, pwd,data.get("headUrl"),data.get("sex"));

    }


    /**
     * Swiping calls this as well as button toggles, so type follows the visible page whichever way
     * it changed.
     */
    private ViewPager.OnPageChangeListener vploginListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Login page: type false and a 150dp container; registration page: type true and
            // 251dp, room for its extra fields.
            if (position == 0) {
                type = false;
                ViewGroup.LayoutParams layoutParams = vp_login_parent.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(LoginActivity.this, 150);
            } else if (position == 1) {
                type = true;
                ViewGroup.LayoutParams layoutParams = vp_login_parent.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(LoginActivity.this, 251);
            }
            updatePage();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * Serves the prebuilt views directly: instantiateItem attaches the view at a position and
     * returns it as the key, so isViewFromObject compares by identity and destroyItem detaches
     * that same view. The views live on in list, so typed text survives page switches.
     */
    private class MyViewAdapter extends PagerAdapter {

        private List<View> list;
        private Context context;

        public MyViewAdapter(Context context, List<View> list) {
            this.list = list;
            this.context = context;

        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            login(platform, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen from the manager so clear does not call finish on it after it is gone.
        LoginActivityManager.getManager().remove(LoginActivity.this);
    }

    /**
     * The UMeng SDK needs this result to finish the authorization started in umLogin; it is
     * forwarded only when isAgreeAgreement is set, the same check umLogin makes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (MySharedpreferences.getBoolean("isAgreeAgreement")){
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
}
