/*
 * When a track finishes, marks the player paused rather than idle and reports the current path as
 * stopped, so a later playOrStop on that path calls start again instead of reloading.
 */
package www.baijiayun.module_common.audioplayer;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioPlayerImpl audioPlayer;

    PlayerCompletionListener(AudioPlayerImpl player) {
        audioPlayer = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        audioPlayer.playState = AudioPlayerImpl.STATE_PAUSED;
        audioPlayer.notifyPlayState(audioPlayer.currentPath, false);
    }
}
