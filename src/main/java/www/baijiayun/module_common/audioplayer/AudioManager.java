/*
 * Routes playback and recording requests from screens to one shared AudioService, which is bound
 * lazily on the first playOrStop or startRecord call. Binding takes the AudioPlayerImpl singleton,
 * applies any play-state listener stored earlier, runs the deferred request and registers a
 * lifecycle observer. When that owner is destroyed, the observer destroys the service and clears
 * the manager's fields, so the next request binds again. Transport and record calls made while
 * nothing is bound do nothing, and finishRecord then returns null.
 */
package www.baijiayun.module_common.audioplayer;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.nj.baijiayun.logger.log.Logger;

import java.io.File;

import io.reactivex.functions.Consumer;

public class AudioManager implements AudioPlayer.PlayerLifecycleController, AudioRecorder.RecorderLifecycleController {
    private static AudioManager instance;

    private AudioService service;

    private AudioPlayer.PlayStateListener pendingListener = null;

    /**
     * Lazily creates the single shared manager under a class lock.
     */
    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void cancelRecord() {
        if (service != null) {
            service.cancelRecord();
        }
    }

    @Override
    public void setRecordCallback(AudioRecorder.RecordCallback recordCallback) {
    }

    @Override
    public void pause() {
        if (service != null) {
            service.pause();
        }
    }

    @Override
    public void restart() {
        if (service != null) {
            service.restart();
        }
    }

    /**
     * Before binding, the listener is only stored; bindServiceAndRun hands it to the service.
     */
    @Override
    public void setOnPlayStateListener(AudioPlayer.PlayStateListener playStateListener) {
        if (service != null) {
            service.setOnPlayStateListener(playStateListener);
        }else {
            pendingListener = playStateListener;
        }
    }

    @Override
    public void start() {
        if (service != null) {
            service.start();
        }
    }

    @Override
    public void stop() {
        if (service != null) {
            service.stop();
        }
    }

    @Override
    public void playOrStop(String path, Context context, LifecycleOwner owner) {
        if (service == null) {
            bindServiceAndRun(context, owner, new PlayOrStopConsumer(this, path));
        } else {
            service.playOrStop(path);
        }
    }

    /**
     * With a non-Activity context nothing is bound, so the request is dropped and service stays
     * null. The pending listener is set before the consumer runs so that it hears the first state
     * change of that request. A failing consumer is logged, and the observer is still registered.
     */
    private void bindServiceAndRun(Context context, LifecycleOwner owner, Consumer<AudioService> consumer) {
        if (context instanceof Activity) {
            service = AudioPlayerImpl.getInstance();
            if (pendingListener != null) {
                service.setOnPlayStateListener(pendingListener);
            }
            try {
                consumer.accept(service);
            } catch (Exception e) {
                Logger.logException(e);
            }
            //设置service的生命周期跟随owner
            owner.getLifecycle().addObserver(new ServiceUnbindTracker(owner, service));
        }
    }

    @Override
    public void playOrStop(String path, FragmentActivity activity) {
        playOrStop(path, activity, activity);
    }

    @Override
    public File finishRecord() {
        if (service != null) {
            return service.finishRecord();
        }
        return null;
    }

    @Override
    public void startRecord(Context context, LifecycleOwner owner, AudioRecorder.AmplitudeListener amplitudeListener) {
        if (service == null) {
            bindServiceAndRun(context, owner, new StartRecordConsumer(this, amplitudeListener));
        } else {
            service.startRecord(amplitudeListener);
        }
    }

    @Override
    public void startRecord(FragmentActivity activity, AudioRecorder.AmplitudeListener amplitudeListener) {
        startRecord(activity, activity, amplitudeListener);
    }

    /**
     * Observer tied to one owner; its destroy callback ends the shared service for every caller,
     * not only for that owner.
     */
    class ServiceUnbindTracker implements LifecycleObserver {

        private LifecycleOwner owner;
        private AudioService service;

        public ServiceUnbindTracker(LifecycleOwner owner, AudioService service) {
            this.owner = owner;
            this.service = service;
        }

        /**
         * Removes itself only for Activity owners. It also clears pendingListener, so a listener
         * must be set again after the owner is gone.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestory() {
            if (owner instanceof Activity) {
                owner.getLifecycle().removeObserver(this);
            }
            service.destroy();
            service = null;
            AudioManager.this.service = null;
            AudioManager.this.pendingListener = null;
            owner = null;

        }

    }
}
