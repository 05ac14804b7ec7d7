/*
 * Drives the profile editor end to end against the test server. Each test signs up a fresh account
 * and opens the editor through the user's own profile page. It then changes fields and checks what
 * a freshly built editor or the server reports back. openFromMyProfile is the shared entry, and it
 * already asserts that the sign-up nickname has loaded, so later steps can rely on a filled form.
 * The sex, birthday and avatar rows are driven through tap rather than performClick.
 */
package com.sytarel.timeprints.mine;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.login.Pictures;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit my info, from my own profile page. */
public class UpdateUserInfoTest extends AppTestSupport {

    @Test
    public void myNameSexAndBirthdayAreSavedToTheServer() {
        Accounts.signUp(Accounts.newPhone(), "secret1", "小明");
        UpdateUserInfoActivity edit = openFromMyProfile();
        // A newly signed-up account already shows 男 in the sex field, so choosing 女 below is a
        // visible change.
        assertEquals("男", text(edit, R.id.et_update_sex));

        ((EditText) edit.findViewById(R.id.et_update_nick)).setText("小明明");
        tap(edit.findViewById(R.id.rl_update_sex));
        Accounts.clickText(ShadowDialog.getLatestDialog(), "女");
        tap(edit.findViewById(R.id.rl_update_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field must then read
        // 1995-05-20.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the positive button, so the birthday field is
        // written before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("1995-05-20", text(edit, R.id.et_update_birthday));
        // The save action is the title bar's right button. Waiting for the screen to finish keeps
        // the reload below from racing the save.
        edit.findViewById(R.id.mt_update_userinfo).findViewById(R.id.right).performClick();
        waitUntil(edit::isFinishing);

        // A second editor, built with no intent, must fetch the saved profile itself. The birthday
        // field filling up marks the end of that load.
        UpdateUserInfoActivity again = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        waitUntil(() -> !text(again, R.id.et_update_birthday).isEmpty());
        assertEquals("小明明", text(again, R.id.et_update_nick));
        assertEquals("女", text(again, R.id.et_update_sex));
        assertEquals("1995-05-20", text(again, R.id.et_update_birthday));
    }

    @Test
    public void aPictureChosenForTheAvatarIsUploaded() throws Exception {
        Accounts.agreePrivacy();
        Accounts.signUp(Accounts.newPhone(), "secret1", "小明");
        UpdateUserInfoActivity edit = openFromMyProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(edit.findViewById(R.id.rl_update_head));

        // the picture selector: the gallery hands it a photo, it crops it and answers
        Intent toSelector = shadowOf(edit).getNextStartedActivity();
        PictureSelectActivity selector = Robolectric.buildActivity(PictureSelectActivity.class, toSelector).setup().get();
        // Picks the second entry of the selector's choice dialog. The activity that entry starts
        // is captured next and answered with a file URI.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(selector).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        // Writes an 800 by 600 PNG into the app's files directory, which is then returned as the
        // picked image's URI.
        Pictures.writePng(photo, 800, 600);
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(selector::isFinishing);
        // Hands the selector's own result code and intent back to the editor, as the framework
        // does when the selector finishes.
        shadowOf(edit).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // The upload is judged by the head URL the server reports and by whether the downloaded
        // bytes are a PNG.
        assertTrue(Pictures.isPng(Pictures.download(Pictures.waitForHeadUrl())));
    }

    /** My profile page, opened as the Mine tab's header opens it, then its edit button. */
    private static UpdateUserInfoActivity openFromMyProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)
                .putExtra("userId", UserDataManeger.getInstance().getUserInfo().getUserId());
        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        View edit = profile.findViewById(R.id.img_add_follow);
        // On one's own profile this button is the edit entry. Its click listener is attached only
        // later, so clicking before this wait would start nothing.
        waitUntil(edit::hasOnClickListeners);
        edit.performClick();
        UpdateUserInfoActivity screen = Robolectric.buildActivity(UpdateUserInfoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // Waits for the editor to load the current profile before the sign-up nickname is
        // asserted.
        waitUntil(() -> !text(screen, R.id.et_update_nick).isEmpty());
        assertEquals("小明", text(screen, R.id.et_update_nick));
        return screen;
    }

    /** A finger lifted on the view (these rows act on touch, not on click). */
    private static void tap(View view) {
        // Down time and event time are both now. Only an ACTION_UP at (1,1) with metaState 0 is
        // sent, with no matching down event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
