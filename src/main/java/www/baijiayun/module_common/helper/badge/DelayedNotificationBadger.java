package www.baijiayun.module_common.helper.badge;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import www.baijiayun.module_common.receiver.MyReceiver;

/**
 * Each notification gets a new id from an increasing counter, and only the latest id,
 * notificationId - 1, is ever cancelled.
 */
public class DelayedNotificationBadger implements Badger {

    private static int notificationId = 0;

    @Override
    public boolean showBadge(Context context, int count) {
        // Uses a Handler on the calling thread's Looper, so it must be called from a thread that
        // has one. The badge shows after 3 seconds.
        new Handler().postDelayed(new DelayedBadgeTask(this, count, context), 3000L);
        return true;
    }

    @Override
    public boolean clearBadge(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // Zero means nothing has been posted yet.
        if (notificationId > 0) {
            manager.cancel(notificationId - 1);
        }
        return true;
    }


    public static boolean showBadgeNow(int count, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // The previous notification is cancelled before manager is null-checked, so a null manager
        // throws here rather than returning false.
        if (notificationId > 0) {
            manager.cancel(notificationId - 1);
        }
        if (manager == null)
            return false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setShowBadge(true);
            manager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(context, MyReceiver.class);
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        PendingIntent pendingIntentProtect = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int icon = context.getResources().getIdentifier("icon", "mipmap", context.getPackageName());
        Notification notification = new NotificationCompat.Builder(context, "badge")
                .setContentTitle("消息通知")
                .setContentText("您有" + count + "条未读消息")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setSmallIcon(icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntentProtect)
                .setChannelId("badge")
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();
        setBadgeCount(count, notification);
        // Post-increment: the first notification uses id 0 and the counter becomes 1, so the next
        // cancel targets id 0.
        manager.notify(notificationId++, notification);
        return true;
    }

    // Sets the message count on the notification's "extraNotification" object via reflection, if present
    private static void setBadgeCount(int count, Notification notification) {
        try {
            Object ninfoObj;
            // Failures such as a missing field or method are caught and only printed, and the
            // notification is still posted.
            Field f = notification.getClass().getDeclaredField("extraNotification");

            ninfoObj = f.get(notification);
            Method m = ninfoObj.getClass().getDeclaredMethod("setMessageCount", int.class);
            m.invoke(ninfoObj, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
