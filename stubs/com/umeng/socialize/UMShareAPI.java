// Stand-in for the Umeng share SDK's UMShareAPI (Umeng share is not served): a sign-in stand-in.
// No real platform is reached. QQ, WeChat and Weibo count as installed, and getPlatformInfo signs
// in at once, answering the listener's onComplete on the main thread with one account per platform
// per device: its uid is made from the platform and the device's ANDROID_ID, so signing in again
// gives the same account. Only the keys the app reads are given (uid, access_token, gender).
// Sharing (ShareAction) still fails, so the app says "分享失败".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    /** The action code passed to UMAuthListener for a user-info request. */
    public static final int ACTION_GET_PROFILE = 2;

    /** The device's name in the uid when it has no ANDROID_ID. */
    private static final String NO_ANDROID_ID = "no-android-id";

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the platform's app is installed and usable: the three sign-in platforms are. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.SINA;
    }

    /**
     * Signs in with the platform: onStart, then onComplete with this device's account of the
     * platform, on the main thread. Platforms that can't sign in answer onError.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> account = isInstall(activity, platform) ? account(activity, platform) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account == null) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("sign-in with " + platform + " is not available"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, account);
                }
            }
        });
    }

    /** This device's account of the platform: the same uid and token every time. */
    private static Map<String, String> account(Activity activity, SHARE_MEDIA platform) {
        String androidId = activity == null ? null
                : Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uid = platform.name().toLowerCase(Locale.ROOT) + "-" + (TextUtils.isEmpty(androidId) ? NO_ANDROID_ID : androidId);
        Map<String, String> account = new HashMap<>();
        account.put("uid", uid);
        account.put("access_token", "token-" + uid);
        account.put("gender", "男");
        return account;
    }

    /** Results of platform screens; none is ever started here, so there is nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
