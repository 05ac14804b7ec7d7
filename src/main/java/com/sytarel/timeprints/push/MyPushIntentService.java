/*
 * Receives Umeng push messages, calls MyApplication.play(), parses the payload and posts a
 * notification that opens MainActivity. Parsing takes two passes: the outer JSON is read as
 * NotifyEntity, then its body's custom string is parsed again as BodyEntity. The aps part of that
 * BodyEntity supplies the alert text and the action key. For two action keys it also refetches
 * red-dot data, stores it and posts an update event. Exceptions in handling are caught and
 * printed, so a bad message yields no notification instead of a crash.
 */
package com.sytarel.timeprints.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.RedDotDataManager;
import com.sytarel.timeprints.model.MessageBus;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.RedResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.umeng.message.UmengMessageService;

import org.greenrobot.eventbus.EventBus;

public class MyPushIntentService extends UmengMessageService {
    public static final String MESSAGE = "message";

    public static final double DOUBLE = 3;
    public static final double DOUBLE1 = 4;

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The payload JSON arrives in the body extra.
            String message = intent.getStringExtra("body");
            Log.i("YCS", "onMessage: 收到消息了：" + message);
            MyApplication.play();

            // jiexi throws on malformed JSON or a missing body, and the catch below then skips the
            // notification.
            showNotification(context, jiexi(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts with the fixed notification id 9, so each new push replaces the previous notification
     * instead of stacking.
     */
    private void showNotification(Context context, BodyEntity entity) {
        try {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, pushChannel(context))
                    .setSmallIcon(R.drawable.ic_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(entity.getAps().getAlert());
            builder.setTicker(entity.getAps().getAlert());

            builder.setLargeIcon(largeIcon);
            builder.setAutoCancel(true);

            // Only these two action keys, compared exactly, trigger a red-dot refresh.
            if ("SystemNotifaction".equals(entity.getAps().getActionKey()) || "UserMessageNotifaction".equals(entity.getAps().getActionKey())) {
                updateRedData();
            }

            // Request code 9 with FLAG_UPDATE_CURRENT reuses one PendingIntent across pushes;
            // tapping the notification opens MainActivity.
            builder.setContentIntent(PendingIntent.getActivity(context, 9,
                    new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(9, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The channel push notifications are posted on: Android 8+ shows none without one. */
    public static String pushChannel(Context context) {
        String channelId = "push";
        // Creating a channel whose id already exists only updates its name, so running this on
        // every push does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return channelId;
    }

    /**
     * 更新消息界面小红点的数据
     */
    private void updateRedData() {
        // Errors are ignored, which leaves the stored red-dot data unchanged.
        MineRequest.getRed(new OkHttpClientManager.ResultCallback<RedResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(RedResponse response) {
                int[] reddotuser = response.getUserMessageId();
                int[] reddotsystem = response.getSysMessageId();
                // Stores the user and system message id arrays under separate keys, then posts an
                // update event so subscribers can redraw their red dots.
                RedDotDataManager.save(reddotuser, "reddotuser");
                RedDotDataManager.save(reddotsystem, "reddotsystem");
                EventBus.getDefault().post(new MessageBus("update"));
            }
        });
    }

    /**
     * The custom field is itself a JSON string, so it goes through Gson a second time to produce
     * the entity with the aps data.
     */
    public BodyEntity jiexi(String json) {
        Gson gson = new Gson();
        NotifyEntity notifyEntity = gson.fromJson(json, NotifyEntity.class);
        String custom = notifyEntity.getBody().getCustom();
        BodyEntity bodyEntity = gson.fromJson(custom, BodyEntity.class);
        return bodyEntity;
    }

}
