package com.sytarel.timeprints.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 QQ / WeChat / Weibo login (no platform app can sign in here), J7 bind a phone after it. */
public class ThirdPartyLoginTest extends AppTestSupport {

    @Test
    public void withNoPlatformAppTheIconsSayTheClientIsMissingAndNothingElseHappens() {
        // before the privacy terms are agreed to, the icons do nothing at all
        LoginActivity login = Accounts.openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        tap(login, R.id.tv_login_qq);
        assertNull(ShadowToast.getTextOfLatestToast());

        Accounts.agreePrivacy();
        login = Accounts.openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        Dialog privacy = ShadowDialog.getLatestDialog();
        for (int icon : new int[]{R.id.tv_login_qq, R.id.tv_login_win, R.id.tv_login_weibo}) {
            ShadowToast.reset();
            tap(login, icon);
            assertEquals("未安装客户端", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
            assertSame(privacy, ShadowDialog.getLatestDialog()); // no wait dialog left up
        }
        assertFalse(MySharedpreferences.getBoolean("isLogin"));
    }

    @Test
    public void aNewQqUserCompletesTheProfileThenBindsAPhone() throws Exception {
        String openId = "qq-" + Accounts.newPhone();
        Intent bind = qqUserUpToBindPhone(openId);
        assertEquals(-1, bind.getIntExtra("type", -1));
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        String phone = Accounts.newPhone();
        enterPhoneAndCode(screen, phone);
        screen.findViewById(R.id.bt_complete_bind).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());

        // the server keeps the phone: signing in with QQ again goes straight to the main screen
        assertEquals(MainActivity.class.getName(), qqSignIn(openId).getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneThatHasAnAccountAndKeepingThatAccountLogsOutToLogin() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        String openId = "qq-" + Accounts.newPhone();
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, qqUserUpToBindPhone(openId)).setup().get();
        enterPhoneAndCode(screen, phone);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.bt_complete_bind).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != privacy);

        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保留QQ账户信息", choice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MySharedpreferences.getBoolean("isLogin"));
        assertEquals("", MySharedpreferences.getString("TOKEN"));

        // QQ now signs in to the phone's account (whose profile was never completed)
        assertEquals(CompleteUserInfoActivity.class.getName(), qqSignIn(openId).getComponent().getClassName());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());
    }

    /** Signs in a new QQ user, completes the profile and returns the intent of the bind screen. */
    private Intent qqUserUpToBindPhone(String openId) throws Exception {
        Accounts.agreePrivacy();
        Intent complete = qqSignIn(openId);
        assertEquals(CompleteUserInfoActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals(1, SharedPreferencesUtils.getAccountType(RuntimeEnvironment.getApplication()));
        CompleteUserInfoActivity info = Robolectric.buildActivity(CompleteUserInfoActivity.class, complete).setup().get();
        ((EditText) info.findViewById(R.id.et_complete_name)).setText("小青");
        info.findViewById(R.id.bt_complete_sure).performClick();
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent bind = shadowOf(info).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        return bind;
    }

    /**
     * QQ answers the login screen's sign-in with this user (what the share SDK would hand the
     * screen's listener; the SDK stand-in here never signs in). Returns the next screen's intent.
     */
    private Intent qqSignIn(String openId) throws Exception {
        LoginActivity login = Accounts.openLogin();
        Field listener = LoginActivity.class.getDeclaredField("umAuthListener");
        listener.setAccessible(true);
        Map<String, String> answer = new HashMap<>();
        answer.put("uid", openId);
        answer.put("access_token", "token-" + openId);
        ((UMAuthListener) listener.get(login)).onComplete(SHARE_MEDIA.QQ, UMShareAPI.ACTION_GET_PROFILE, answer);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(MySharedpreferences.getBoolean("isLogin"));
        return shadowOf(login).getNextStartedActivity();
    }

    private static void enterPhoneAndCode(BindPhoneActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.et_bind)).setText(phone);
        VerificationCodeButton codeButton = screen.findViewById(R.id.tv_code);
        codeButton.performClick();
        waitUntil(() -> !codeButton.getCodeId().isEmpty());
        ((EditText) screen.findViewById(R.id.et_code)).setText(Accounts.sms(phone).get("code").getAsString());
    }

    /** A tap well after the last one (the icons ignore quick double taps). */
    private static void tap(LoginActivity login, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        login.findViewById(id).performClick();
    }
}
