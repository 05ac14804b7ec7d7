package com.sytarel.timeprints.galleryfianl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.PhotoLampPickerActivity;
import com.sytarel.timeprints.editbook.PhotoPickerActivity;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;

import java.util.List;

/**
 * Entry to the phone-photo pickers. {@link #init(CoreConfig)} sets the shared settings, then
 * {@link #openGalleryMuti} opens the book picker (PhotoPickerActivity, several photos) and
 * {@link #openGallerySingle} the lamp picker (PhotoLampPickerActivity, one photo). The pickers read
 * the session's options through the getters below and hand their result to {@link #getCallback()}.
 */
public class GalleryFinal {

    private static CoreConfig mCoreConfig;
    private static FunctionConfig mCurrentFunctionConfig;
    private static OnHanlderResultCallback mCallback;

    private GalleryFinal() {
    }

    /**
     * Sets the shared settings. Its FunctionConfig applies until a picker is opened with its own.
     */
    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
        mCurrentFunctionConfig = coreConfig.getFunctionConfig();
    }

    public static CoreConfig getCoreConfig() {
        return mCoreConfig;
    }

    /**
     * Options of the session opened last, or those given to init; null before either.
     */
    public static FunctionConfig getFunctionConfig() {
        return mCurrentFunctionConfig;
    }

    /**
     * Receiver of the current session's result; null when the session was opened without one.
     */
    public static OnHanlderResultCallback getCallback() {
        return mCallback;
    }

    /**
     * 打开多选相册（照片书）
     */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (config == null && mCoreConfig != null) {
            config = mCoreConfig.getFunctionConfig();
        }
        if (config != null) {
            config.setMutiSelect(true);
        }
        open(requestCode, config, callback, PhotoPickerActivity.class);
    }

    /**
     * 打开单选相册（月球灯）
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (config == null && mCoreConfig != null) {
            config = mCoreConfig.getFunctionConfig();
        }
        if (config != null) {
            config.setMutiSelect(false);
        }
        open(requestCode, config, callback, PhotoLampPickerActivity.class);
    }

    private static void open(int requestCode, FunctionConfig config, OnHanlderResultCallback callback,
                             Class<?> picker) {
        Context appContext = MyApplication.getContext();
        if (mCoreConfig == null || mCoreConfig.getContext() == null) {
            fail(requestCode, callback, appContext.getString(R.string.open_gallery_fail));
            return;
        }
        if (config == null) {
            config = mCoreConfig.getFunctionConfig();
        }
        if (config == null || config.getMaxSize() <= 0) {
            fail(requestCode, callback, appContext.getString(R.string.maxsize_zero_tip));
            return;
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            fail(requestCode, callback, appContext.getString(R.string.empty_sdcard));
            return;
        }
        mCurrentFunctionConfig = config;
        mCallback = callback;

        Context context = mCoreConfig.getContext();
        Intent intent = new Intent(context, picker);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (mCoreConfig.isNoAnimcation()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }

    private static void fail(int requestCode, OnHanlderResultCallback callback, String msg) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, msg);
        }
    }

    /**
     * 选图结果回调
     */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<ImageBeanData> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
