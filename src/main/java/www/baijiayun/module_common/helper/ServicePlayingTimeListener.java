package www.baijiayun.module_common.helper;

import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.nj.baijiayun.logger.log.Logger;

/**
 * The controller's playing-time listener on the background service's player: logs which playlist
 * item is playing and how far.
 */
class ServicePlayingTimeListener implements OnPlayingTimeChangeListener {
    final PlaybackController controller;

    ServicePlayingTimeListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayingTimeChange(int currentTime, int duration) {
        // May be null like in PlayingTimeListener; the log then shows "null" for the item.
        ChapterInfo item = controller.peekCurrentItem();
        Logger.debug("service playing " + (item == null ? null : item.getPeriodsId()) + " " + currentTime + "/" + duration);
    }
}
