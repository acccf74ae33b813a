/*
 * Hides the play-end overlay and restarts the current video on the service player; it is set on
 * the replay button once no next video exists.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

class EndReplayClickListener implements View.OnClickListener {
    final NoMoreVideoAction action;

    EndReplayClickListener(NoMoreVideoAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.connection.activity.playEndLayout.setVisibility(View.GONE);
        (action.connection.activity.playerBinder.getPlayer()).rePlay();
    }
}
