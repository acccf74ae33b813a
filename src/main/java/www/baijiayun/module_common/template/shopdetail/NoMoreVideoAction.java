/*
 * Runs when service playback has no next video. It shows a toast, then shows the play-end overlay
 * without the next button, and wires replay to EndReplayClickListener.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import io.reactivex.functions.Action;

class NoMoreVideoAction implements Action {
    final PlayerServiceConnection connection;

    NoMoreVideoAction(PlayerServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() throws Exception {
        connection.activity.showToastMsg("没有更多视频了");
        //显示提示的ui
        connection.activity.playEndLayout.setVisibility(View.VISIBLE);
        //隐藏切换下一个视频的按钮
        connection.activity.nextBtn.setVisibility(View.GONE);
        // The replay listener is set on each run, replacing any ReplayClickListener installed
        // earlier.
        connection.activity.replayBtn.setOnClickListener(new EndReplayClickListener(this));
    }
}
