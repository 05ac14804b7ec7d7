/*
 * Covers the start-up path. launch() builds SplashActivity from the app's launcher intent, lets
 * the main looper run three seconds so the splash's timed step can start the next screen, then
 * builds and sets up that screen. privacyDialog reads the latest AlertDialog shown, and most tests
 * start MainActivity directly to check that dialog, the Back key and the tabs. Preferences start
 * empty in each test, so within one test a second launch sees what the first one saved.
 */
package com.sytarel.timeprints;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestSupport {

    /** Starts the launcher activity and returns the screen the splash leads to, started. */
    static ActivityController<? extends Activity> launch() {
        // The launcher intent comes from the manifest, so the splash starts the way a tap on the
        // app icon starts it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sytarel.timeprints");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // This moves the looper clock ahead three seconds; with less time the timed step would not
        // have run yet and there would be no next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The started intent is taken off the queue here, so a second launch in the same test does
        // not see it again.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue(splash.get().isFinishing());
        // setup() runs create, start and resume, so the returned screen is already showing.
        return Robolectric.buildActivity(classOf(next), next).setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // This works only for explicit intents; an intent without a component throws here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static AlertDialog privacyDialog() {
        // Returns null when no AlertDialog has been shown since the last reset.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstStartShowsWelcomeThenMainAndTheNextStartGoesStraightToMain() {
        // With empty preferences this launch is a first run, so the splash leads to the welcome
        // pages.
        ActivityController<? extends Activity> first = launch();
        assertTrue(first.get() instanceof WelcomeActivity);
        first.get().findViewById(R.id.tv_skip).performClick();
        Intent main = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromWelcome", false));

        // The flag saved by the skip tap makes this second launch go straight to MainActivity.
        ActivityController<? extends Activity> second = launch();
        assertTrue(second.get() instanceof MainActivity);
        // not from the welcome pages: the privacy dialog comes up
        assertTrue(privacyDialog().isShowing());
    }

    @Test
    public void leavingTheSplashBeforeItsFadeEndsStartsNothing() {
        // Only create runs, then destroy, before the looper ever moves on, so the splash's timed
        // step never gets to run.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        splash.destroy();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void agreeingNeedsTheTickAndIsRemembered() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = privacyDialog();
        // Without the tick the tap is refused: the dialog stays open and a toast explains why.
        dialog.findViewById(R.id.tv_update).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.findViewById(R.id.acb_policy)).setChecked(true);
        dialog.findViewById(R.id.tv_update).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MySharedpreferences.getBoolean("isAgreeAgreement"));
        // Agreeing also sets up the upload manager, which is checked through MyApplication.
        assertNotNull(MyApplication.getUploadManager());

        // The reset clears the earlier dialog, so a null below shows that the second MainActivity
        // opened no dialog of its own.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(privacyDialog());
    }

    @Test
    public void disagreeingClosesTheDialogAndItComesBackNextStart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = privacyDialog();
        dialog.findViewById(R.id.tv_disagree).performClick();
        assertFalse(dialog.isShowing());
        // Disagreeing leaves isInitPrivate false, which is why the next start asks again.
        assertFalse(MySharedpreferences.getBoolean("isInitPrivate"));

        Robolectric.buildActivity(MainActivity.class).setup();
        // A new dialog object has to be showing; the closed one from the first start does not
        // count.
        assertTrue(privacyDialog() != dialog && privacyDialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is closed so that the Back key events go to the activity itself.
        privacyDialog().dismiss();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // The looper clock does not move between the two presses, so the second one falls within
        // the two seconds and finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineAndMessageTabsLeadToLoginWhileLoggedOut() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_me).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login intent from the first tap was already taken off the queue, so this check sees
        // only the one from the message tab.
        main.findViewById(R.id.brb_main_message).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
