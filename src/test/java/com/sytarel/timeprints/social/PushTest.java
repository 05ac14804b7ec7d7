/*
 * Checks that a push message is shown as a notification and brings back the message badge. push()
 * builds the message JSON that the push library delivers, and shownNotification() reads
 * notification 9 as the user would see it. The test first clears the badge by reading the welcome
 * notice. It then delivers a like two ways: through the push library's intent service, then
 * through its message handler.
 */
package com.sytarel.timeprints.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.mine.NotifyActivity;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends SocialTestSupport {

    /** A push message as Umeng delivers it: our payload is the JSON string in body.custom. */
    static String push(String alert) {
        JsonObject aps = new JsonObject();
        aps.addProperty("alert", alert);
        aps.addProperty("actionKey", "UserMessageNotifaction");
        JsonObject custom = new JsonObject();
        custom.add("aps", aps);
        JsonObject body = new JsonObject();
        body.addProperty("title", "时光印记");
        body.addProperty("text", alert);
        // custom is stored as a JSON string, not as a nested object.
        body.addProperty("custom", custom.toString());
        JsonObject message = new JsonObject();
        message.add("body", body);
        return message.toString();
    }

    static String shownNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 9 is the one read here.
        Notification notification = shadowOf(manager).getNotification(9);
        // Android 8+ drops a notification posted on a channel the app has not created
        if (notification == null || notification.getChannelId() == null
                || manager.getNotificationChannel(notification.getChannelId()) == null) {
            return null;
        }
        // String.valueOf turns a missing text into "null", which does not equal any alert.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushShowsItsAlertAndBringsBackTheRedDot() throws Exception {
        newUser();
        String content = "推送" + newPhone();
        shareNewBook(11, "推", content);
        int dynamic = dynamicWith(content);
        MainActivity main = main();
        waitUntil(() -> messageBadge(main));
        // the welcome notice read: no dot
        Robolectric.buildActivity(NotifyActivity.class, new Intent().putExtra("index", 1)).setup().pause().stop().destroy();
        assertFalse(messageBadge(main));

        // someone likes the book; the push service hands the message to the app's service
        int fan = register(newPhone());
        await(done -> HomeRequest.userFavoriteDynamic(fan, dynamic, done));
        // The push agent supplies the service class; the message goes in the "body" extra, with
        // flags 0 and start id 1.
        Robolectric.buildService(PushAgent.getInstance(main).getPushIntentServiceClass(),
                new Intent().putExtra("body", push("有人赞了你的作品"))).create().startCommand(0, 1);
        // The notification is checked right away, but the badge is waited on.
        assertEquals("有人赞了你的作品", shownNotification());
        waitUntil(() -> messageBadge(main));

        // the same message through the app's message handler
        PushAgent.getInstance(main).getMessageHandler().dealWithCustomMessage(main, new UMessage(new JSONObject(push("又有人赞了你的作品"))));
        waitUntil(() -> "又有人赞了你的作品".equals(shownNotification()));
    }
}
