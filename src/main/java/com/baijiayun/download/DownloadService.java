/*
 * A deprecated Android service whose static accessor hands out one shared DownloadManager, first
 * starting the service on devices below Android 8.0 when the service isn't already listed as
 * running. isServiceRunning finds out by scanning ActivityManager's running services for this
 * class's name. The service itself returns no binder and does nothing extra in onCreate.
 */
package com.baijiayun.download;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Download service for download management.
 * <p>
 * This class is deprecated，suggest to use {@link DownloadManager}
 */
@Deprecated
public class DownloadService extends Service {
    /**
     * Filled on the first getDownloadManager call and then returned as is, whatever context later
     * calls pass.
     */
    private static DownloadManager manager;

    public static DownloadManager getDownloadManager(Context context) {
        // A null context skips the running check and the start, and goes straight to the manager
        // lookup.
        if (context != null && !isServiceRunning(context)) {
            // only start the service below Android 8.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(new Intent(context, DownloadService.class));
            }
        }
        if (manager == null) {
            manager = DownloadManager.getInstance(context);
        }
        return manager;
    }

    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list; a missing ActivityManager gives a null list
        // and so a false result.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = manager != null ? manager.getRunningServices(Integer.MAX_VALUE) : null;
        String className = DownloadService.class.getName();
        if (runningServiceInfos == null || runningServiceInfos.size() == 0) {
            return false;
        }
        for (int i = 0; i < runningServiceInfos.size(); i++) {
            if (runningServiceInfos.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
