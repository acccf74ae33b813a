/*
 * Carries a path so that AudioManager can defer a playOrStop call until the service is bound, then
 * runs it on the given service.
 */
package www.baijiayun.module_common.audioplayer;

import io.reactivex.functions.Consumer;

class PlayOrStopConsumer implements Consumer<AudioService> {

    final AudioManager manager;
    final String path;


    PlayOrStopConsumer(AudioManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    @Override
    public void accept(AudioService service) {
        service.playOrStop(path);
    }
}
