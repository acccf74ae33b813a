package www.baijiayun.module_common.helper;

import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.functions.Action;

/**
 * The controller's status listener on an activity's player: when an item plays to its end it
 * fetches the next item's token, and after the last item it runs the final callback and ends the
 * playlist.
 */
class PlaybackStatusListener implements OnPlayerStatusChangeListener {
    final PlaybackController controller;
    final Action finalCallback;

    PlaybackStatusListener(PlaybackController controller, Action finalCallback) {
        this.controller = controller;
        this.finalCallback = finalCallback;
    }

    @Override
    public void onStatusChange(PlayerStatus playerStatus) {
        // Only a completed item matters; every other status is ignored.
        if (playerStatus != PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            return;
        }
        // Any item but the last fetches the next token; without a tokenProvider the token is
        // dropped.
        if (controller.currentIndex != controller.playlist.size() - 1) {
            controller.loadNextToken((tokenData, chapterInfo) -> {
                if (controller.tokenProvider != null) {
                    controller.tokenProvider.accept(tokenData, chapterInfo);
                }
            });
        } else {
            if (finalCallback != null) {
                // An exception from the final callback is logged so finished and release still
                // run.
                try {
                    finalCallback.run();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            // finished is set before release.
            controller.finished = true;
            controller.release();
        }
    }
}
