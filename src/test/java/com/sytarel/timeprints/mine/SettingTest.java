/*
 * Drives the settings and account screens against the stub server, each test starting from a
 * freshly signed-up, logged-in user. It covers the message switch, which must reach both the local
 * preferences and the server, and the cache size display and its clearing. It also covers logout
 * and log-off, which must clear the stored session and start the main screen and then the login
 * screen, and a log-off after which the phone cannot log in. The phone and password changes are
 * covered too, proven by logging in again with the new values. openAccount, enterPhoneAndCode and
 * assertEndedOnLogin are the shared steps.
 */
package com.sytarel.timeprints.mine;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.login.LoginView;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.MySharedpreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: message switch, cache, logout, log-off, change phone, change password. */
public class SettingTest extends AppTestSupport {

    @Test
    public void theMessageSwitchReachesTheServerAndTheCacheIsCleared() throws Exception {
        Accounts.signUp(Accounts.newPhone(), "secret1", "小明");
        // Writes 2048 bytes into the cache directory, which the settings screen shows as 2048 /
        // 1024 = 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The switch starts selected for a new user; one tap on its row should turn it off.
        assertTrue(settings.findViewById(R.id.message_switch).isSelected());
        assertEquals("2.00KB", text(settings, R.id.tv_cache_size));

        settings.findViewById(R.id.rl_activity_settings_msg_notification).performClick();
        waitUntil(() -> !settings.findViewById(R.id.message_switch).isSelected());
        // The local setting is stored as the string "false", not as a boolean.
        assertEquals("false", MySharedpreferences.getString("switch"));
        Map<String, String> me = new HashMap<>();
        me.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        // The server is asked directly through the app's HTTP client with the user's id, so the
        // check does not depend on what the screen shows.
        String reply = OkHttpClientManager.getInstance()._postAsResponse("http://www.photobook.example/photobook/app/my/getswitch", me);
        assertFalse(JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("pushSwitchList")
                .get(0).getAsJsonObject().get("isOn").getAsBoolean());

        settings.findViewById(R.id.rl_activity_settings_cache).performClick();
        // The cache is cleared only after the confirmation dialog's ok button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitUntil(() -> text(settings, R.id.tv_cache_size).equals("0B"));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensMainThenLogin() {
        Accounts.signUp(Accounts.newPhone(), "secret1", "小明");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout also asks for confirmation through okBtn before the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitUntil(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEndedOnLogin(settings);
    }

    @Test
    public void loggingOffDeletesTheAccount() {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1", "小明");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_activity_settings_log_off).performClick();
        // The log-off dialog confirms through tv_update, not okBtn as the other dialogs do.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        waitUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEndedOnLogin(settings);

        // A new login screen is opened after the session has ended, to show that the deleted
        // account's phone is refused.
        LoginActivity login = Accounts.openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        Accounts.page(login, LoginView.class).getEt_login().setText(phone);
        Accounts.page(login, LoginView.class).getEt_pwd().setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // The server reports the phone as unregistered, so log-off removed the account rather than
        // only ending the session.
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changingThePhoneProvesBothNumbersAndTheNewOneLogsIn() {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1", "小明");
        AccountActivity account = openAccount();
        // The phone is shown masked: its first three digits, an optional digit, four asterisks,
        // then three or four digits.
        assertTrue(text(account, R.id.tv_phone).matches(phone.substring(0, 3) + "\\d?\\*{4}\\d{3,4}"));
        account.findViewById(R.id.rl_update_phone).performClick();

        // Each next screen is built from the intent the previous one started, as the system would
        // do.
        ChangeMobileActivity oldPhone = Robolectric.buildActivity(ChangeMobileActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        enterPhoneAndCode(oldPhone, R.id.et_old_pwd_change_mobile, R.id.tv_get_code, phone);
        oldPhone.findViewById(R.id.btn_next_change_mobile).performClick();
        // The old number's screen finishes once that number is verified and starts the new
        // number's screen, whose intent is read next.
        waitUntil(oldPhone::isFinishing);

        ChangeNewPhoneActivity newPhone = Robolectric.buildActivity(ChangeNewPhoneActivity.class,
                shadowOf(oldPhone).getNextStartedActivity()).setup().get();
        String other = Accounts.newPhone();
        enterPhoneAndCode(newPhone, R.id.phone, R.id.code, other);
        newPhone.findViewById(R.id.next).performClick();
        waitUntil(newPhone::isFinishing);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        // The locally stored user info already carries the new number before any new login.
        assertEquals(other, UserDataManeger.getInstance().getUserInfo().getPhoneNo());

        // Logging in with the new number and the unchanged password must reach the main screen.
        assertEquals(MainActivity.class.getName(), Accounts.logIn(other, "secret1").getComponent().getClassName());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        String phone = Accounts.newPhone();
        Accounts.signUp(phone, "secret1", "小明");
        AccountActivity account = openAccount();
        account.findViewById(R.id.rl_update_pwd).performClick();
        ChangePWDActivity change = Robolectric.buildActivity(ChangePWDActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();

        ((EditText) change.findViewById(R.id.old_pwd)).setText("secret9");
        ((EditText) change.findViewById(R.id.new_pwd)).setText("newpass1");
        ((EditText) change.findViewById(R.id.re_new_pwd)).setText("newpass1");
        // A wrong old password is refused by the server, and the screen stays open so it can be
        // retried.
        change.findViewById(R.id.finish).performClick();
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.old_pwd)).setText("secret1");
        // Only the old password is corrected; the new password fields keep what was typed before.
        change.findViewById(R.id.finish).performClick();
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the change the new password logs in, proving the server stored it.
        assertEquals(MainActivity.class.getName(), Accounts.logIn(phone, "newpass1").getComponent().getClassName());
    }

    /** Settings → account, as the settings row opens it. */
    private static AccountActivity openAccount() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_activity_settings_userinfo).performClick();
        // The account screen is built from the intent the settings row started.
        return Robolectric.buildActivity(AccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private static void enterPhoneAndCode(Activity screen, int phoneField, int codeButtonId, String phone) {
        ((EditText) screen.findViewById(phoneField)).setText(phone);
        // The code button sends the phone to the server; its code id is set only when the reply
        // arrives, so it is awaited before the code is entered.
        VerificationCodeButton codeButton = screen.findViewById(codeButtonId);
        codeButton.performClick();
        waitUntil(() -> !codeButton.getCodeId().isEmpty());
        ((EditText) screen.findViewById(R.id.et_code)).setText(Accounts.sms(phone).get("code").getAsString());
    }

    /** Login cleared; the main screen restarts with the login screen on top of it. */
    private static void assertEndedOnLogin(Activity settings) {
        // Ending the session resets the login flag and empties both the stored token and user
        // info.
        assertFalse(MySharedpreferences.getBoolean("isLogin"));
        assertEquals("", MySharedpreferences.getString("TOKEN"));
        assertEquals("", MySharedpreferences.getString("USERINFO"));
        assertTrue(settings.isFinishing());
        // the latest started first: the login screen, started after the main screen
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
