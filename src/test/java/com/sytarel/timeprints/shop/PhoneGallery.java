/*
 * A fake media store for Robolectric tests, backed by a static array of photo files. holds()
 * records the files, marks external storage as mounted and registers this provider under the media
 * store authority. After that, every query returns one image row per file, whatever the uri,
 * projection, selection or sort order. Insert, delete and update change nothing.
 */
package com.sytarel.timeprints.shop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.sytarel.timeprints.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The phone's storage, mounted, and its media store holding the given pictures (what the gallery pickers query). */
public class PhoneGallery extends ContentProvider {

    /**
     * The array is static, so it is shared by all instances and carries over between calls. An
     * empty array makes query return a cursor with no rows.
     */
    private static File[] photos = new File[0];

    static void holds(File... files) {
        photos = files;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The files are stored before the provider is registered, so the first query already sees
        // them.
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        AppTestSupport.passPhotoGate();
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.ORIENTATION});
        // The _ID column counts from 1. DATE_TAKEN counts down from 1000, so three files get 1000,
        // 999 and 998, and the first file given is the newest. Width and height are always
        // reported as 1200, whatever the real picture size.
        for (int i = 0; i < photos.length; i++) {
            cursor.addRow(new Object[]{i + 1, 7, "Camera", photos[i].getAbsolutePath(), 1200, 1200, 1000L - i, 0});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
