/*
 * Runnable that hides an activity's loading view by calling closeLoadV when run;
 * LoadingCloseCallback posts it onto that activity's UI thread.
 */
package www.baijiayun.module_common.navigation;

import com.baijiayun.basic.activity.BaseActivity;

class CloseLoadingTask implements Runnable {

    final LoadingCloseCallback callback;
    final BaseActivity activity;

    CloseLoadingTask(LoadingCloseCallback callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.closeLoadV();
    }
}
