package www.baijiayun.module_common.helper;

import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.nj.baijiayun.logger.log.Logger;

/**
 * The controller's playing-time listener on an activity's player: logs which playlist item is
 * playing and how far.
 */
class PlayingTimeListener implements OnPlayingTimeChangeListener {
    final PlaybackController controller;

    PlayingTimeListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayingTimeChange(int currentTime, int duration) {
        // peekCurrentItem may return null; the log then prints "null" for the item.
        ChapterInfo item = controller.peekCurrentItem();
        Logger.debug("playing " + (item == null ? null : item.getPeriodsId()) + " " + currentTime + "/" + duration);
    }
}
