/*
 * Receives the token data and chapter of the next video from service playback. It then shows the
 * play-end overlay, with replay and next buttons bound to that video.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import io.reactivex.functions.BiConsumer;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.helper.ChapterInfo;

class PlayInfoConsumer implements BiConsumer<BjyTokenData, ChapterInfo> {
    final PlayerServiceConnection connection;

    PlayInfoConsumer(PlayerServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void accept(BjyTokenData data, ChapterInfo chapterInfo) throws Exception {
        // Skips all UI work once the activity is destroyed, so a late callback touches no views of
        // a finished page.
        if (!connection.activity.isDestroyed()) {
            connection.activity.playEndLayout.setVisibility(View.VISIBLE);
            // Fresh listeners are installed on each call, so the next button targets the most
            // recent data received.
            connection.activity.replayBtn.setOnClickListener(new ReplayClickListener(this));

            connection.activity.nextBtn.setOnClickListener(new NextVideoClickListener(this, data, chapterInfo));
        }
    }

}
