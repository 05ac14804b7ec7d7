/*
 * End-to-end login tests against the server, driving LoginActivity's pages through Accounts. The
 * tests cover five cases: logging in stores the session and routes by account state; a wrong
 * password shows the server's error; registering with the texted code opens profile completion; a
 * wrong code is refused while the code button counts down; and a password reset lets the new
 * password log in. Phone numbers come from Accounts.newPhone, so each test has a fresh account.
 * SMS codes are read from the server, not guessed.
 */
package com.sytarel.timeprints.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, register with an SMS code, reset the password. */
public class LoginTest extends AppTestSupport {

    @Test
    public void loggingInStoresTheSessionAndGoesOnAsTheAccountNeeds() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");

        // the profile was never completed: the server calls the user new
        Intent next = Accounts.logIn(phone, "secret1");
        assertEquals(CompleteUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        // The session is stored in preferences: the login flag, a non-empty token and the user's
        // phone number.
        assertTrue(MySharedpreferences.getBoolean("isLogin"));
        assertFalse(MySharedpreferences.getString("TOKEN").isEmpty());
        assertEquals(phone, UserDataManeger.getInstance().getUserInfo().getPhoneNo());

        CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class, next).setup().get();
        // Confirming with no name typed still completes the profile. The wait lets the server
        // record it before the second login, which then goes straight to MainActivity.
        complete.findViewById(R.id.bt_complete_sure).performClick();
        waitUntil(() -> shadowOf(complete).peekNextStartedActivity() != null);
        // with the profile done, the next login goes straight to the main screen
        assertEquals(MainActivity.class.getName(), Accounts.logIn(phone, "secret1").getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStays() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        LoginActivity login = Accounts.openLogin();
        LoginView page = Accounts.page(login, LoginView.class);
        page.getEt_login().setText(phone);
        page.getEt_pwd().setText("secret2");

        // nothing is sent before the privacy box is ticked
        login.findViewById(R.id.bt_login).performClick();
        // The privacy toast shows and nothing is sent.
        assertEquals("请先勾选 本人已阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        // The server's error arrives asynchronously as a toast. No screen is started, and the
        // token stays empty.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", MySharedpreferences.getString("TOKEN"));
    }

    @Test
    public void registeringWithTheTextedCodeOpensProfileCompletion() {
        String phone = Accounts.newPhone();
        Intent next = Accounts.registerOnScreen(phone, "secret1");

        assertEquals(CompleteUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // On-screen registration passes type 1 and the phone number as username, and stores
        // account type 0.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(phone, next.getStringExtra("username"));
        assertEquals(0, SharedPreferencesUtils.getAccountType(RuntimeEnvironment.getApplication()));
        assertFalse(MySharedpreferences.getString("TOKEN").isEmpty());
    }

    @Test
    public void theCodeButtonCountsDownAndAWrongCodeIsRefused() {
        String phone = Accounts.newPhone();
        LoginActivity login = Accounts.openRegisterPage();
        // The same button serves both pages; on the register page it shows the register string.
        assertEquals(login.getString(R.string.register), ((TextView) login.findViewById(R.id.bt_login)).getText().toString());
        RegisterView page = Accounts.page(login, RegisterView.class);
        page.getEt_register().setText(phone);
        VerificationCodeButton codeButton = page.getTv_code();
        codeButton.performClick();
        // A non-empty codeId means the server has answered the code request.
        waitUntil(() -> !codeButton.getCodeId().isEmpty());
        // Runs the first countdown tick: the button is disabled and its text ends with the
        // countdown suffix.
        ShadowLooper.idleMainLooper();
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("s后重新获取"));

        String code = Accounts.sms(phone).get("code").getAsString();
        // Picks a code different from the texted one. If the real code is "000000", "111111" is
        // sent; otherwise, for example with "482913", "000000" is sent.
        page.getEt_code().setText(code.equals("000000") ? "111111" : "000000");
        page.getEt_pwd().setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // The wrong code yields the server's refusal toast, no next screen and no token.
        waitUntil(() -> "手机号已经被注册或验证码不正确！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", MySharedpreferences.getString("TOKEN"));
    }

    @Test
    public void resettingThePasswordWithATextedCodeLetsTheNewOneLogIn() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        LoginActivity login = Accounts.openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        login.findViewById(R.id.tv_login_forget).performClick();
        // The forget-password screen is built from the intent the login screen started.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        ((EditText) forget.findViewById(R.id.et_register)).setText(phone);
        VerificationCodeButton codeButton = forget.findViewById(R.id.tv_code);
        codeButton.performClick();
        waitUntil(() -> !codeButton.getCodeId().isEmpty());
        ((EditText) forget.findViewById(R.id.et_code)).setText(Accounts.sms(phone).get("code").getAsString());
        ((EditText) forget.findViewById(R.id.et_pwd)).setText("newpass1");
        ((EditText) forget.findViewById(R.id.et_pwd_2)).setText("newpass1");
        // A successful reset finishes the screen, shows its toast and returns to LoginActivity.
        forget.findViewById(R.id.bt_re_register).performClick();
        waitUntil(forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());

        // The new password logs in; the profile was never completed, so the login still routes to
        // profile completion.
        assertEquals(CompleteUserInfoActivity.class.getName(), Accounts.logIn(phone, "newpass1").getComponent().getClassName());
    }
}
