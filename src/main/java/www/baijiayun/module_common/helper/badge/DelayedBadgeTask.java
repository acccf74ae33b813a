package www.baijiayun.module_common.helper.badge;

import android.content.Context;

/**
 * Posted by DelayedNotificationBadger to show the badge later on the handler's thread.
 */
class DelayedBadgeTask implements Runnable {

    final DelayedNotificationBadger owner;
    final int badgeCount;
    final Context context;

    DelayedBadgeTask(DelayedNotificationBadger delayedBadgeTask, int badgeCount, Context context) {
        this.owner = delayedBadgeTask;
        this.badgeCount = badgeCount;
        this.context = context;
    }

    @Override
    public void run() {
        // Ignores owner, because the target method is static.
        DelayedNotificationBadger.showBadgeNow(badgeCount, context);
    }
}
