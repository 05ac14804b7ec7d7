/*
 * Checks the app's reaction to server errors in three ways. In the first test the account's token
 * is made invalid and a screen then sends a request with it. In the second the receiver gets an
 * error broadcast directly while the login screen is faked as the top task. In the third, three
 * requests in a row check which callback each one reaches and which toast the user sees: one the
 * server refuses, one to an address it cannot answer, and a valid one.
 */
package com.sytarel.timeprints;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.mine.UpdateUserInfoActivity;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.response.LoginResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.MySharedpreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server's error codes reach MyBroadcastReceiver through the HTTP client, and it acts. */
public class ServerErrorTest extends AppTestSupport {

    @Test
    public void anExpiredLoginClearsTheSessionAndOpensLogin() {
        // Agreeing first puts the agreement flag in place, so the last check can show that
        // clearing the session keeps it.
        Accounts.agreePrivacy();
        Accounts.signUp(Accounts.newPhone(), "secret1", "小明");
        // the account logs out on another device: this device's token is no longer valid
        AtomicReference<Object> out = new AtomicReference<>();
        LoginRequest.logout(new ReplyInto<>(out));
        // The test waits for the logout reply, so the server has already dropped the token before
        // the next screen sends its request with it.
        waitUntil(() -> out.get() != null);

        // The test counts on this screen sending a request with the stored token as it starts;
        // that request is what brings the error back.
        Robolectric.buildActivity(UpdateUserInfoActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The login screen is started from the application, not from the screen, and only after
        // the reply arrives on another thread, so the test waits on the application's queue of
        // started activities.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(MySharedpreferences.getBoolean("isLogin"));
        // Token and user info are cleared to empty strings, not removed, so the reads return "".
        assertEquals("", MySharedpreferences.getString("TOKEN"));
        assertEquals("", MySharedpreferences.getString("USERINFO"));
        assertTrue(MySharedpreferences.getBoolean("isAgreeAgreement"));
    }

    @Test
    public void anExpiredLoginWhileTheLoginScreenIsOnTopOpensNoSecondOne() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, LoginActivity.class);
        // The ActivityManager shadow now reports a task whose top activity is LoginActivity, which
        // is what the receiver is expected to look at.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        // The broadcast goes straight to the receiver, with no HTTP call involved.
        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class).putExtra("error_code", -100));
        // Idling delivers the broadcast, so the empty result below means nothing was started, not
        // that the delivery had not happened yet.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theHttpClientHandsErrorsToOnErrorAndTheReceiver() throws InterruptedException {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");

        // an error the server answers: onError, and its message is shown
        AtomicReference<Object> reply = new AtomicReference<>();
        LoginRequest.login(phone, "wrong", "", new ReplyInto<LoginResponse>(reply));
        waitUntil(() -> reply.get() != null);
        // A refused login arrives through onError as an Exception, not as a LoginResponse.
        assertTrue(reply.get() instanceof Exception);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MySharedpreferences.getBoolean("isLogin"));

        // no answer the app can read (an address the server doesn't serve): onError, the network toast
        // (shown at most once in 2 s: let an earlier test's failure pass first)
        Thread.sleep(2100);
        // Clearing the reference makes waitUntil wait for this request's own reply instead of
        // seeing the previous one.
        reply.set(null);
        // Plain HTTP goes through the proxy set in the test base class, so this request reaches
        // the local server, which has no such path.
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/nothingHere",
                new ReplyInto<BaseResponse>(reply), new HashMap<String, String>());
        waitUntil(() -> reply.get() != null);
        assertTrue(reply.get() instanceof Exception);
        assertEquals("网络异常，请您稍后再试", ShadowToast.getTextOfLatestToast());

        // a good answer: onResponse
        reply.set(null);
        // The same phone number with the right password gets an answer that onResponse receives.
        LoginRequest.login(phone, "secret1", "", new ReplyInto<LoginResponse>(reply));
        waitUntil(() -> reply.get() != null);
        assertTrue(reply.get() instanceof LoginResponse);
    }
}
