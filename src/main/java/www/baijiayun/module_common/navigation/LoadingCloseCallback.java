/*
 * Closes an activity's loading indicator once an ARouter navigation either arrives or is
 * interrupted, holding the activity only weakly so a pending route does not keep it alive.
 */
package www.baijiayun.module_common.navigation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.baijiayun.basic.activity.BaseActivity;

import java.lang.ref.WeakReference;

public class LoadingCloseCallback extends NavCallback {

    private WeakReference<BaseActivity> activityRef;

    public LoadingCloseCallback(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Does nothing if the activity has been collected; otherwise posts the close through
     * runOnUiThread, which runs it at once when already on the UI thread.
     */
    private void dismissLoading() {
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new CloseLoadingTask(this, activity));
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        dismissLoading();
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        super.onInterrupt(postcard);
        dismissLoading();
    }
}
