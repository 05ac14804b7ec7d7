/*
 * Extends MyApp with agreement-gated setup of sharing, a notification sound and Qiniu uploads, all
 * reached through static members. onCreate lets MyApp run first, then calls initThird when the
 * agreement flag is true. initThird must run before play or getUploadManager is used, because both
 * read static fields that it fills.
 */
package com.sytarel.timeprints;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sytarel.timeprints.utils.MySharedpreferences;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends MyApp {

    private static int notifyMusic;
    private static SoundPool soundPool;

    private static UploadManager uploadManager;

    @Override
    public void onCreate() {
        // Runs first so that MyApp's static context is set, since initSoundPool loads the sound
        // through getContext().
        super.onCreate();
        /*是否同意用户使用协议*/
        if (MySharedpreferences.getBoolean("isAgreeAgreement")) {
            initThird();
        }
    }

    public void initThird() {
        UMShareAPI.get(this);
        init();
        initQN();
        // Depends on config, which initQN has just assigned.
        uploadManager = new UploadManager(config);
    }

    /**
     * Matches this process's pid against the running processes and returns that process's name, or
     * null when no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 调用相关初始化方法
     */
    private void init() {
        initSoundPool();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if(soundPool!=null){
            soundPool.release();
        }
    }

    /// 七牛相关变量
    Configuration config;

    private void initQN() {
        // Timeouts are in seconds. Up to three upload tasks may run at once, and zone0 fixes the
        // upload domains.
        config = new Configuration.Builder()
                .connectTimeout(90)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3)            // 并发上传线程数量为3
                .responseTimeout(90)          // 服务器响应超时
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        new UploadManager(config);
    }

    public static UploadManager getUploadManager(){
        return uploadManager;
    }
    private void initSoundPool(){
        // The null check keeps repeated calls from creating a second pool and loading the sound
        // again.
        if(soundPool==null) {
            //依次为：同时允许播放的最大音频数量，音频的类型（先千万别改），声音质量等级（默认就是0）
            soundPool =  new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
            // load is asynchronous and returns an id at once, so a play call made before loading
            // finishes may produce no sound.
            notifyMusic = soundPool.load(getContext(), R.raw.notify, 1);
        }
    }
    public static void play(){
        // Left and right volume 1, priority 0, no loop, normal rate.
        soundPool.play(notifyMusic, 1, 1, 0, 0, 1);
    }
}
