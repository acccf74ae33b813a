package www.baijiayun.module_common.helper;

import android.content.Context;
import android.os.Build;

import www.baijiayun.module_common.helper.badge.Badger;
import www.baijiayun.module_common.helper.badge.DelayedNotificationBadger;
import www.baijiayun.module_common.helper.badge.NotificationBadger;
import www.baijiayun.module_common.helper.badge.ResolverBadger;

/**
 * The unread-message count on the launcher icon, through the badger that fits the device: MIUI
 * reads the count from a delayed notification, Huawei and Honor launchers from a provider call,
 * others from the notification's number.
 */
public class MessageBadgeHelper {

    private static Badger badger;

    private static Badger badger() {
        // The badger is picked on first use and kept for the rest of the process.
        if (badger == null) {
            // Lower-cased so "Xiaomi" or "HUAWEI" match; a null manufacturer falls through to
            // NotificationBadger.
            String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
            if (maker.contains("xiaomi")) {
                badger = new DelayedNotificationBadger();
            } else if (maker.contains("huawei") || maker.contains("honor")) {
                badger = new ResolverBadger();
            } else {
                badger = new NotificationBadger();
            }
        }
        return badger;
    }

    public static boolean setBadgeCount(int count, Context context) {
        // Zero or a negative count clears the badge instead of showing it.
        if (count <= 0) {
            return clearBadge(context);
        }
        // The application context keeps the badger from holding an activity.
        return badger().showBadge(context.getApplicationContext(), count);
    }

    public static boolean clearBadge(Context context) {
        return badger().clearBadge(context.getApplicationContext());
    }
}
