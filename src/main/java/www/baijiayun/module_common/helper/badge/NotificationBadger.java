package www.baijiayun.module_common.helper.badge;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import www.baijiayun.module_common.receiver.MyReceiver;

public class NotificationBadger implements Badger {

    /**
     * Always 0, so each showBadge replaces the previous notification and clearBadge cancels it.
     */
    private static int notificationId = 0;

    @Override
    public boolean showBadge(Context context, int count) {
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        if (manager == null)
            return false;
        // From Android O, a channel is required and must allow badges; re-creating an existing
        // channel id is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setShowBadge(true);
            manager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(context, MyReceiver.class);
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        PendingIntent pendingIntentProtect = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Looks up the "icon" mipmap by name, so a missing resource gives id 0.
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
        manager.notify(notificationId, notification);
        return true;
    }


    @Override
    public boolean clearBadge(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // No null check on manager here, unlike showBadge.
        manager.cancel(notificationId);
        return true;
    }
}
