/*
 * Sets up third-party services once the user has accepted the usage agreement, and turns custom
 * push messages into local notifications. onCreate stores the application context in a static
 * field, which getContext exposes. It calls initUmengKey only when the stored agreement flag is
 * true. initUmengKey starts the Umeng SDK, registers for push, attaches messageHandler, configures
 * the sharing platforms and installs the crash handler. A custom message is handled on the main
 * thread: the click is tracked, the notification sound plays, jiexi parses the raw JSON and
 * showNotification displays it, which may also refresh red-dot data from the server.
 */
package com.sytarel.timeprints;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDexApplication;

import cn.finalteam.toolsfinal.CrashHandler;

import com.google.gson.Gson;
import com.sytarel.timeprints.model.MessageBus;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.RedResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.push.BodyEntity;
import com.sytarel.timeprints.push.MyPushIntentService;
import com.sytarel.timeprints.push.NotifyEntity;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;

public class MyApp extends MultiDexApplication {
    public static final String MESSAGE = "message";
    private static Context context;
    public static final double DOUBLE=3.0;
    public static final double DOUBLE1=4.0;
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before initUmengKey runs, because that method and the crash handler read the
        // static context rather than this.
        context = this.getApplicationContext();
        /*是否同意用户使用协议*/
        if (MySharedpreferences.getBoolean("isAgreeAgreement")) {
            // Without the agreement flag no SDK is started here, so push, sharing and crash
            // handling stay off for this launch.
            initUmengKey();
        }
    }

    public  void initUmengKey() {
        String key = "umeng";
        String umengKey = "YOUR_UMENG_APPKEY";
        UMConfigure.preInit(context, umengKey, key);
        UMConfigure.init(context, umengKey, key, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName(getPackageName());
        // The callback only logs the device token or the failure; this class does not keep the
        // token.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("HLJ","onSuccess: deviceToken:" + deviceToken);
                Log.i("YCS", "onSuccess: 成功deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("HLJ","onFailure: 初始化失败");
                Log.i("YCS", "onFailure: 失败err:" + s);
            }
        });
        // messageHandler is a field initializer, so it is already built by the time onCreate
        // reaches this call.
        mPushAgent.setMessageHandler(messageHandler);
        // Push messages that are not custom messages go to MyPushIntentService instead of this
        // handler.
        mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setWXFileProvider(getPackageName()+".fileprovider");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY","YOUR_SINA_APPSECRET","http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider(getPackageName()+".fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        PlatformConfig.setQQFileProvider(getPackageName()+".fileprovider");
        Tencent.setIsPermissionGranted(true);
        mPushAgent.onAppStart();
        CrashHandler.getInstance().init(getContext());
    }
    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            super.dealWithCustomMessage(context, msg);
            // Posted to the main looper so click tracking, sound playback and the notification all
            // run on the main thread. Any exception from them, including a parse failure in jiexi,
            // is caught and printed, so one bad message does not stop the app.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    UTrack.getInstance().trackMsgClick(msg);
                    Log.i("YCS", "onMessage: 收到消息了：" + msg.getRaw());
                    MyApplication.play();
                    showNotification(context, jiexi(msg.getRaw().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    };


    public static Context getContext() {
        return context;
    }

    private void showNotification(Context context, BodyEntity body) {
        try {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, MyPushIntentService.pushChannel(context))
                    .setSmallIcon(R.drawable.ic_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(body.getAps().getAlert());
            notificationBuilder.setTicker(body.getAps().getAlert());
            notificationBuilder.setLargeIcon(largeIcon);
            notificationBuilder.setAutoCancel(true);
            // Only the two action keys spelled exactly as here trigger a red-dot refresh; the
            // notification is shown for every key. Calling equals on the literal keeps a null
            // action key from throwing.
            if ("SystemNotifaction".equals(body.getAps().getActionKey())
                    || "UserMessageNotifaction".equals(body.getAps().getActionKey())) {
                updateRedData();
            }
            Intent todoIntent = new Intent(context, MainActivity.class);
            // Request code 9 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Notification id 9
            // below means each new push replaces the previous notification instead of adding
            // another.
            PendingIntent intent = PendingIntent.getActivity(context, 9, todoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(intent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(9, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 解析推送消息中的自定义字段
     */
    public BodyEntity jiexi(String msg) {
        BodyEntity bodyEntity;
        Gson gson = new Gson();
        // Parsing takes two steps: the raw message becomes a NotifyEntity, and its body's custom
        // field, itself a JSON string, is parsed again into the returned BodyEntity.
        NotifyEntity entity = gson.fromJson(msg, NotifyEntity.class);
        String body = entity.getBody().getCustom();
        bodyEntity = gson.fromJson(body, BodyEntity.class);
        return bodyEntity;
    }

    private void updateRedData() {
        // The server's id lists replace the stored user and system red dots. The MessageBus
        // "update" event is posted only after both lists are saved, so subscribers read fresh
        // data. On error nothing is saved or posted, and the old red dots remain.
        MineRequest.getRed(new OkHttpClientManager.ResultCallback<RedResponse>() {
            @Override
            public void onResponse(RedResponse response) {
                int[] userData = response.getUserMessageId();
                int[] systemData = response.getSysMessageId();
                RedDotDataManager.save(userData, RedDotDataManager.USER);
                RedDotDataManager.save(systemData, RedDotDataManager.SYSTEM);
                EventBus.getDefault().post(new MessageBus("update"));
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


}
