package com.sytarel.timeprints.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QQ / WeChat / Weibo sign-in from the login screen's icons (the share SDK's stand-in signs in
 * with one account per platform and device), binding a phone and merging accounts after it.
 */
public class ThirdPartyLoginTest extends AppTestSupport {

    @Test
    public void qqOnANewDeviceCompletesTheProfileBindsAPhoneAndThenSignsStraightIn() {
        newDevice();
        // before the privacy terms are agreed to, the icons do nothing at all
        LoginActivity login = Accounts.openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        tap(login, R.id.tv_login_qq);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        Accounts.agreePrivacy();
        BindPhoneActivity screen = upToBindPhone(R.id.tv_login_qq, "小青");
        assertEquals(1, SharedPreferencesUtils.getAccountType(RuntimeEnvironment.getApplication()));
        String phone = Accounts.newPhone();
        enterPhoneAndCode(screen, phone);
        screen.findViewById(R.id.bt_complete_bind).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());

        // the same QQ account again, its profile and phone kept: straight to the main screen
        assertEquals(MainActivity.class.getName(), signIn(R.id.tv_login_qq).getComponent().getClassName());
        assertEquals("小青", UserDataManeger.getInstance().getUserInfo().getName());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());
    }

    @Test
    public void weChatBindingAPhoneThatHasAnAccountOffersToGiveUpOrToKeepEitherAccount() {
        Accounts.agreePrivacy();
        // give up: the choice closes and nothing is bound
        BindPhoneActivity screen = weChatBindsATakenPhone(Accounts.newPhone());
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保留微信账户信息", choice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("放弃绑定", choice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choice.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(TextUtils.isEmpty(UserDataManeger.getInstance().getUserInfo().getPhoneNo()));

        // keep the WeChat account: it takes the phone and its password, on to the main screen
        String phone = Accounts.newPhone();
        screen = weChatBindsATakenPhone(phone);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());
        assertEquals(MainActivity.class.getName(), Accounts.logIn(phone, "secret1").getComponent().getClassName());
        assertEquals("小微", UserDataManeger.getInstance().getUserInfo().getName());

        // keep the phone's account: logged out to the login screen, and WeChat now signs in to it
        phone = Accounts.newPhone();
        screen = weChatBindsATakenPhone(phone);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MySharedpreferences.getBoolean("isLogin"));
        assertEquals("", MySharedpreferences.getString("TOKEN"));
        assertEquals(CompleteUserInfoActivity.class.getName(), signIn(R.id.tv_login_win).getComponent().getClassName());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());
    }

    /**
     * Registers the phone, then on a new device signs in with WeChat, completes the profile and
     * binds that phone: returns the bind screen with the merge choice up.
     */
    private static BindPhoneActivity weChatBindsATakenPhone(String phone) {
        Accounts.register(phone, "secret1");
        newDevice();
        BindPhoneActivity screen = upToBindPhone(R.id.tv_login_win, "小微");
        enterPhoneAndCode(screen, phone);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.bt_complete_bind).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return screen;
    }

    /** Signs in a new user with the icon, names it on the completion screen and opens the bind screen it goes on to. */
    private static BindPhoneActivity upToBindPhone(int icon, String name) {
        Intent complete = signIn(icon);
        assertEquals(CompleteUserInfoActivity.class.getName(), complete.getComponent().getClassName());
        CompleteUserInfoActivity info = Robolectric.buildActivity(CompleteUserInfoActivity.class, complete).setup().get();
        type(info, R.id.et_complete_name, name);
        info.findViewById(R.id.bt_complete_sure).performClick();
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent bind = shadowOf(info).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        return Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
    }

    /** Taps the sign-in icon on the login screen (box ticked); returns the intent of the screen it goes on to. */
    private static Intent signIn(int icon) {
        LoginActivity login = Accounts.openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        tap(login, icon);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(MySharedpreferences.getBoolean("isLogin"));
        return shadowOf(login).getNextStartedActivity();
    }

    /** A device no other test has used: its own ANDROID_ID, so its own QQ / WeChat / Weibo accounts. */
    private static void newDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    private static void enterPhoneAndCode(BindPhoneActivity screen, String phone) {
        type(screen, R.id.et_bind, phone);
        VerificationCodeButton codeButton = screen.findViewById(R.id.tv_code);
        codeButton.performClick();
        waitUntil(() -> !codeButton.getCodeId().isEmpty());
        type(screen, R.id.et_code, Accounts.sms(phone).get("code").getAsString());
    }

    /** A tap well after the last one (the icons ignore quick double taps). */
    private static void tap(LoginActivity login, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        login.findViewById(id).performClick();
    }
}
