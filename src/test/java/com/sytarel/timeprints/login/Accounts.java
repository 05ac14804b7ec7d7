package com.sytarel.timeprints.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.AppTestSupport.ReplyInto;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.response.CodeResponse;
import com.sytarel.timeprints.network.response.RegistResponse;
import com.sytarel.timeprints.utils.MySharedpreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.sytarel.timeprints.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts for tests: fresh phone numbers, the SMS a phone receives, and logging in on the app's screens. */
public final class Accounts {

    /** What a screen's runtime permission request starts. */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private static final AtomicInteger SEQ = new AtomicInteger();

    private Accounts() {
    }

    /** A phone number no other test in this JVM is likely to use (the server stand-in lives as long as the JVM). */
    public static String newPhone() {
        return String.format("139%04d%04d", (System.nanoTime() / 1000) % 10000, SEQ.incrementAndGet() % 10000);
    }

    /** The last SMS code the server sent to the phone: {codeId, code}. */
    public static JsonObject sms(String phone) {
        Request request = new Request.Builder().url(System.getProperty("timeprints.server") + "/sms/" + phone).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens an account on the server (as the register page would) without logging in on this device. */
    public static RegistResponse register(String phone, String pwd) {
        return register(phone, pwd, "");
    }

    /** The same with an invite code ("" for none): the SMS code, then LoginRequest.regist; returns the server's reply. */
    public static RegistResponse register(String phone, String pwd, String inviteCode) {
        AtomicReference<Object> done = new AtomicReference<>();
        LoginRequest.code(phone, new ReplyInto<CodeResponse>(done));
        waitUntil(() -> done.get() != null);
        JsonObject sms = sms(phone);
        done.set(null);
        LoginRequest.regist(phone, sms.get("code").getAsString(), sms.get("codeId").getAsString(), pwd, inviteCode,
                new ReplyInto<RegistResponse>(done));
        waitUntil(() -> done.get() != null);
        if (done.get() instanceof Exception) {
            throw new AssertionError((Exception) done.get());
        }
        return (RegistResponse) done.get();
    }

    /** Logs in on the login screen; returns the intent of the screen it goes on to. */
    public static Intent logIn(String phone, String pwd) {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        LoginView page = page(login, LoginView.class);
        page.getEt_login().setText(phone);
        page.getEt_pwd().setText(pwd);
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * The login screen as a plain start builds it, terms ticked, phone and password typed and
     * "log in" tapped (for tests that only need a user logged in through it).
     */
    public static LoginActivity submitLogin(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        AppTestSupport.type(login, R.id.et_login, phone);
        AppTestSupport.type(login, R.id.et_pwd, pwd);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Agrees to the privacy terms in the dialog the main screen shows on the first start (third-party SDKs start). */
    public static void agreePrivacy() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.acb_policy)).setChecked(true);
        dialog.findViewById(R.id.tv_update).performClick();
        assertTrue(MySharedpreferences.getBoolean("isAgreeAgreement"));
        assertEquals(PERMISSIONS, shadowOf(main.get()).getNextStartedActivity().getAction());
    }

    /** Registers on the login screen's register page; returns the intent of the screen it goes on to. */
    public static Intent registerOnScreen(String phone, String pwd) {
        LoginActivity login = openRegisterPage();
        RegisterView page = page(login, RegisterView.class);
        page.getEt_register().setText(phone);
        page.getTv_code().performClick();
        waitUntil(() -> !page.getTv_code().getCodeId().isEmpty());
        page.getEt_code().setText(sms(phone).get("code").getAsString());
        page.getEt_pwd().setText(pwd);
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The login screen switched to its register page (privacy box ticked). */
    public static LoginActivity openRegisterPage() {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.privacy_acb)).setChecked(true);
        login.findViewById(R.id.tv_login_regist).performClick();
        return login;
    }

    /** The login screen as the app opens it, its system permission request answered. */
    public static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PERMISSIONS, shadowOf(login).getNextStartedActivity().getAction());
        return login;
    }

    /** A registered user with a completed profile, logged in on this device (main screen reached). */
    public static void signUp(String phone, String pwd, String name) {
        register(phone, pwd);
        Intent complete = logIn(phone, pwd);
        CompleteUserInfoActivity screen = Robolectric.buildActivity(CompleteUserInfoActivity.class, complete).setup().get();
        AppTestSupport.type(screen, R.id.et_complete_name, name);
        screen.findViewById(R.id.bt_complete_sure).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page of LoginActivity's pager of the given kind. */
    public static <T extends View> T page(Activity login, Class<T> kind) {
        ViewPager pager = login.findViewById(R.id.vp_login);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (kind.isInstance(pager.getChildAt(i))) {
                return kind.cast(pager.getChildAt(i));
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " in the pager");
    }

    /** Clicks the view showing exactly this text inside the dialog (action sheets, custom dialogs). */
    public static void clickText(Dialog dialog, String text) {
        View found = findText(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        found.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
