/*
 * Holds an amplitude listener so that AudioManager can defer starting a recording until the
 * service is bound, then calls startRecord with it.
 */
package www.baijiayun.module_common.audioplayer;

import io.reactivex.functions.Consumer;

class StartRecordConsumer implements Consumer<AudioService> {

    final AudioManager manager;
    final AudioRecorder.AmplitudeListener listener;

    StartRecordConsumer(AudioManager manager, AudioRecorder.AmplitudeListener amplitudeListener) {
        this.manager = manager;
        listener = amplitudeListener;
    }

    @Override
    public void accept(AudioService service)  {
        service.startRecord(listener);
    }

}
