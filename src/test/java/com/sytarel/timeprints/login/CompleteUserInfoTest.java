/*
 * Tests the profile-completion screen against the server, using accounts made through Accounts.
 * Each test starts CompleteUserInfoActivity with the intent that registering or logging in
 * produced, so it gets the extras the app sets. The first test saves a name and sex and reads them
 * back through UpdateUserInfoActivity. The second runs the avatar flow: camera capture, file
 * written, crop screen, result handed back, and the server's avatar URL polled until it exists and
 * downloaded. The third checks that going on to the main screen leaves no wait dialog showing.
 */
package com.sytarel.timeprints.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.head.ClipActivity;
import com.sytarel.timeprints.mine.UpdateUserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complete the profile after registering: name and sex, and the avatar. */
public class CompleteUserInfoTest extends AppTestSupport {

    @Test
    public void theNameAndSexReachTheServerAndTheAppLogsInToMain() {
        String phone = Accounts.newPhone();
        // registerOnScreen returns the intent the register page started, so the screen gets the
        // extras that registering sets.
        CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class,
                Accounts.registerOnScreen(phone, "secret1")).setup().get();
        ((EditText) complete.findViewById(R.id.et_complete_name)).setText("小红");
        // Picks the female option; the edit screen later shows the matching sex text.
        complete.findViewById(R.id.rl_complete_woman).performClick();
        complete.findViewById(R.id.bt_complete_sure).performClick();
        // Submitting calls the server, so the test waits until the screen starts its next
        // activity.
        waitUntil(() -> shadowOf(complete).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());

        // A fresh edit screen loads the profile from the server. Its nick field stays empty until
        // that reply arrives, hence the wait for text.
        UpdateUserInfoActivity edit = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        EditText nick = edit.findViewById(R.id.et_update_nick);
        waitUntil(() -> nick.getText().length() > 0);
        assertEquals("小红", nick.getText().toString());
        assertEquals("女", ((EditText) edit.findViewById(R.id.et_update_sex)).getText().toString());
    }

    @Test
    public void aPhotoTakenForTheAvatarIsCroppedAndUploaded() throws Exception {
        Accounts.agreePrivacy();
        String phone = Accounts.newPhone();
        CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class,
                Accounts.registerOnScreen(phone, "secret1")).setup().get();
        // Camera permission and mounted storage are set before the avatar tap. The test then
        // expects the camera option to start an ACTION_IMAGE_CAPTURE intent right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        complete.findViewById(R.id.iv_complete_head).performClick();
        Accounts.clickText(ShadowDialog.getLatestDialog(), "拍照");

        // the camera writes its photo where it was asked to
        Intent camera = shadowOf(complete).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo file is the path of the EXTRA_OUTPUT Uri the app put in the capture intent.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A real 600x400 PNG, so decoding and cropping work on actual pixels.
        Pictures.writePng(photo, 600, 400);
        // RESULT_OK comes with null data, so the app has to read the photo from the file it asked
        // for, not from the returned intent.
        shadowOf(complete).receiveResult(camera, Activity.RESULT_OK, null);

        // The next intent started after the camera result is the crop screen's.
        Intent toClip = shadowOf(complete).getNextStartedActivity();
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, toClip).setup().get();
        clip.findViewById(R.id.id_action_clip).performClick();
        assertTrue(clip.isFinishing());
        // The crop screen's own result code and intent are handed back to the profile screen,
        // which then uploads the avatar.
        shadowOf(complete).receiveResult(toClip, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        // Polls the server until the user has an avatar URL; the file at that URL must start with
        // the PNG signature.
        String head = Pictures.waitForHeadUrl();
        assertTrue(Pictures.isPng(Pictures.download(head)));
    }

    @Test
    public void aNewUserSentOnFromTheProfileLeavesNoWaitDialogBehind() {
        String phone = Accounts.newPhone();
        // Registers on the server only, so the login below meets an account with no profile yet.
        Accounts.register(phone, "secret1");
        // logging in as a new user opens the profile screen (then on to the main screen at once)
        CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class,
                Accounts.logIn(phone, "secret1")).setup().get();
        ((EditText) complete.findViewById(R.id.et_complete_name)).setText("小明");
        complete.findViewById(R.id.bt_complete_sure).performClick();
        waitUntil(() -> shadowOf(complete).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());

        // back from the main screen: the profile screen is not left behind its wait dialog
        assertFalse(complete.isFinishing());
        // Still, the latest dialog, the wait dialog, must no longer be showing.
        assertFalse("wait dialog still showing", ShadowDialog.getLatestDialog().isShowing());
    }
}
