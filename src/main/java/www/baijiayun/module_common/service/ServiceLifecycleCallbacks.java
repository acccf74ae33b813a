package www.baijiayun.module_common.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.imuxuan.floatingview.FloatingView;

/**
 * Carries the service's floating window along: it is laid over each activity that comes to the
 * front and taken off the one that leaves.
 */
class ServiceLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final BackgroundPlayService service;

    ServiceLifecycleCallbacks(BackgroundPlayService service) {
        this.service = service;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Attach on start and detach on stop pair up per activity. When one activity opens over
        // another, the new one starts before the old one stops, so the window reaches it first.
        FloatingView.get().attach(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        FloatingView.get().detach(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
