/*
 * Defines the playback contract: numeric play-state codes, a state-change callback and transport
 * controls. PlayerControl adds a toggle by path, and PlayerLifecycleController adds variants that
 * also take a context and lifecycle owner.
 */
package www.baijiayun.module_common.audioplayer;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public interface AudioPlayer {

    //正在初始化
    int STATE_INITIALIZED = 0;
    int STATE_PREPARING = 1;
    int STATE_PAUSED = 2;
    int STATE_PLAYING = 3;
    //媒体错误
    int STATE_ERROR = 4;
    /**
     * AudioPlayerImpl starts at 5 and tests the raw values 2 and 3, so these numbers must stay as
     * they are.
     */
    int STATE_IDLE = 5;

    interface PlayStateListener {
        void onPlayStateChanged(String lastPlayPath, boolean isPlaying);
    }

    void setOnPlayStateListener(final PlayStateListener playStateListener);

    //重播当前项
    void restart();

    /**
     * 开始播放
     */
    void start();

    void pause();

    /**
     * 停止，等价于暂停并回复播放进度
     */
    void stop();


    interface PlayerControl extends AudioPlayer {
        void playOrStop(String path);
    }

    /**
     * 此接口实现应该可以让播放功能跟随生命周期释放
     */
    interface PlayerLifecycleController extends AudioPlayer {

        void playOrStop(String path, Context context, LifecycleOwner owner);

        void playOrStop(String path, FragmentActivity lifecycleOwner);
    }


}
