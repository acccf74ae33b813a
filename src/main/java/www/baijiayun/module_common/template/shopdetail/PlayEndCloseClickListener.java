/*
 * Closes the play-end overlay. In landscape it only requests portrait orientation and leaves the
 * overlay visible; in portrait it hides the overlay.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.content.pm.ActivityInfo;
import android.view.View;

class PlayEndCloseClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayEndCloseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.playEndLayout.setVisibility(View.GONE);
        }
    }
}
