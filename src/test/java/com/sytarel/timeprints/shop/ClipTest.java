/*
 * Checks the square crop screen on a photo. The screen is opened with a file path extra, and
 * pressing the crop action must finish it with RESULT_OK and the path of a new, square image file.
 */
package com.sytarel.timeprints.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.head.ClipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClipTest extends AppTestSupport {

    /** The crop screen as the avatar screens open it on a picked or taken photo. */
    static ClipActivity clip(String path) {
        // Storage is reported as mounted before the activity is built, so the screen sees it
        // mounted from its first lifecycle call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipActivity.class);
        intent.putExtra("path", path);
        return Robolectric.buildActivity(ClipActivity.class, intent).setup().get();
    }

    @Test
    public void theFramedSquareIsSavedAndItsFileReturned() {
        File photo = Shop.photo("tpl_portrait_1.png");
        ClipActivity clip = clip(photo.getPath());
        clip.findViewById(R.id.id_action_clip).performClick();
        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        String path = shadowOf(clip).getResultIntent().getStringExtra("path");
        // The result must be a different file from the source.
        assertNotEquals(photo.getPath(), path);
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // The decoded result must be wider than 40 px and exactly square.
        assertTrue(cropped.getWidth() > 40);
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }
}
