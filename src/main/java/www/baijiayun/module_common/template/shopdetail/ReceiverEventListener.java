/*
 * Maps component events from the video view to orientation changes or to closing the page.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.nj.baijiayun.player.widget.BaseVideoView;

class ReceiverEventListener implements BaseVideoView.OnComponentEventListener {
    final DetailActivity activity;

    ReceiverEventListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComponentEvent(int eventInt, Bundle bundle) {
        //接受不同的video回调来改变横竖屏
        switch (eventInt) {
            // Event -80007 returns to portrait when in landscape, otherwise it finishes the
            // activity.
            case -80007:
                if (activity.isLandscape) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.finish();
                }
                break;
            // Event -80006 toggles orientation: landscape requests portrait and portrait requests
            // landscape.
            case -80006:
                activity.setRequestedOrientation(activity.isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // Any other event code is ignored.
            default:
                break;
        }
    }
}
