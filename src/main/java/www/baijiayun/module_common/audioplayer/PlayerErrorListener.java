/*
 * On a MediaPlayer error, sets the error state, reports the current path as stopped and logs the
 * what and extra codes.
 */
package www.baijiayun.module_common.audioplayer;

import android.media.MediaPlayer;

import com.nj.baijiayun.logger.log.Logger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayerImpl audioPlayer;

    PlayerErrorListener(AudioPlayerImpl player) {
        audioPlayer = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        audioPlayer.playState = AudioPlayerImpl.STATE_ERROR;
        audioPlayer.notifyPlayState(audioPlayer.currentPath, false);
        Logger.e("MediaPlayer onError what: "+what+" extra:"+extra);
        // Returning false tells MediaPlayer the error was not handled, so it also calls the
        // completion listener, which then overwrites the state with paused.
        return false;
    }
}
