/*
 * Maps each timer tick to the recorder's current peak amplitude, ignoring the tick value;
 * mediaRecorder must be non-null when it runs.
 */
package www.baijiayun.module_common.audioplayer;

import io.reactivex.functions.Function;

class AmplitudeMapper implements Function<Long, Integer> {

    final AudioPlayerImpl audioPlayer;

    AmplitudeMapper(AudioPlayerImpl player) {
        audioPlayer = player;
    }

    @Override
    public Integer apply(Long aLong) throws Exception {
        return audioPlayer.mediaRecorder.getMaxAmplitude();// 获取声音幅度（范围从0-32767）
    }
}
