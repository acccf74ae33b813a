/*
 * Passes each amplitude sample to the player's amplitude listener, but only while both the
 * recorder and the listener are non-null, so samples after destroy are dropped.
 */
package www.baijiayun.module_common.audioplayer;

import io.reactivex.functions.Consumer;

class AmplitudeConsumer implements Consumer<Integer> {

    final AudioPlayerImpl audioPlayer;

    AmplitudeConsumer(AudioPlayerImpl player) {
        audioPlayer = player;
    }

    @Override
    public void accept(Integer amplitude) throws Exception {
        if (audioPlayer.mediaRecorder != null & audioPlayer.amplitudeListener != null) {
            audioPlayer.amplitudeListener.amplitudeUpdate(amplitude);
        }
    }
}
