/*
 * Completes the asynchronous load started by playOrStop: once the source is prepared, it starts
 * playback, marks the state playing and reports the current path as playing.
 */
package www.baijiayun.module_common.audioplayer;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioPlayerImpl audioPlayer;

    PlayerPreparedListener(AudioPlayerImpl player) {
        audioPlayer = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        audioPlayer.playState = AudioPlayerImpl.STATE_PLAYING;
        audioPlayer.notifyPlayState(audioPlayer.currentPath, true);
    }
}
