/*
 * Owns one video player so playback can outlive the screen that started it, and can show that
 * player in a floating video window. Clients bind to get a PlaybackBinder, which lets them read
 * the player, detach it from the window, ask it to float or stop when leaving, or release and
 * rebuild it. onStartCommand records whether the media is video and its name, and the floating
 * window passes both back to AudioPlayActivity when tapped. isFloating tracks whether the window
 * is up: startFloating sets it, and removeFloating clears it. removeFloating also runs before each
 * new start command and on destroy.
 */
package www.baijiayun.module_common.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.baijiayun.basic.utils.SharedPrefsUtil;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.imuxuan.floatingview.AudioFloatingView;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.VideoFloatingView;
import com.imuxuan.floatingview.FloatingView;

import www.baijiayun.module_common.activity.AudioPlayActivity;
import www.baijiayun.module_common.helper.PlaybackController;

public class BackgroundPlayService extends Service {

    /**
     * Created in onCreate, replaced by PlaybackBinder.restartPlayer, and released in onDestroy.
     */
    private IBJYVideoPlayer player;
    private FloatingMagnetView floatingView;
    private boolean isFloating = false;

    private String videoName;

    private boolean isVideo;

    private PlaybackBinder binder;
    private int bindCount = 0;

    private ServiceLifecycleCallbacks lifecycleCallbacks;

    @Override
    public IBinder onBind(Intent intent) {
        bindCount++;
        // Each bind hands out a new binder, and showVideoFloating passes the most recent one to
        // PlaybackController.
        binder = new PlaybackBinder();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (player == null) {
            initPlayer();
        }
        registerLifecycleCallbacks();
    }

    @Override
    public void onDestroy() {
        removeFloating();
        player.release();
        if (lifecycleCallbacks != null) {
            // Unregistering drops the application's reference to the callbacks, which hold this
            // service.
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A window left from an earlier start is taken down before the new extras are read.
        if (isFloating) {
            removeFloating();
        }
        if (intent != null) {
            isVideo = intent.getBooleanExtra("isVideo", false);
            videoName = intent.getStringExtra("videoName");
        } else {
            // Without an intent there is no media info, so the service stops itself.
            finishService();
        }
        // START_REDELIVER_INTENT makes the system restart the service with the last delivered
        // intent if its process is killed while started.
        return START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bindCount--;
        return super.onUnbind(intent);
    }

    /**
     * Builds a non-looping player with breakpoint play enabled, whose only preferred definition is
     * Audio from VideoDefinitionList. restartPlayer calls this again after releasing the old
     * player.
     */
    private void initPlayer() {
        //设置后台VideoDefinition
        player = new VideoPlayerFactory.Builder()
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true, this)
                .setPreferredDefinitions(new VideoDefinitionList(this))
                .build();
    }

    private void registerLifecycleCallbacks() {
        lifecycleCallbacks = new ServiceLifecycleCallbacks(this);
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void removeFloating() {
        isFloating = false;
        FloatingView.get().remove();
    }

    private void onIdle() {
    }


    private void showAudioFloating() {
        FloatingView.get().add(1);
        AudioFloatingView audioFloatingView = (AudioFloatingView) FloatingView.get().getView();
        floatingView = audioFloatingView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                Resources.getSystem().getDisplayMetrics());
        FloatingView.get().layoutParams(lp);
        audioFloatingView.setOnCloseClickListener(v -> finishService());
        audioFloatingView.setOnPlayClickListener(play -> {
            if (play) {
                if (player.getPlayerStatus() == PlayerStatus.STATE_PAUSED) {
                    player.play();
                }
            } else {
                if (player.isPlaying()) {
                    player.pause();
                }
            }
        });
    }

    private void showVideoFloating() {
        // The cast on the next line relies on this argument producing a VideoFloatingView.
        FloatingView.get().add(2);
        VideoFloatingView videoFloatingView = (VideoFloatingView) FloatingView.get().getView();
        floatingView = videoFloatingView;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the window to the top right, 150 dp below the top edge.
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                Resources.getSystem().getDisplayMetrics());
        FloatingView.get().layoutParams(lp);

        videoFloatingView.setOnCloseClickListener(v -> finishService());
        videoFloatingView.setOnVideoClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "video");
            Intent intent = new Intent(v.getContext(), AudioPlayActivity.class);
            // NEW_TASK lets the activity start from the floating view's context, which need not be
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isUseServiceVideo", true);
            intent.putExtra("isVideo", isVideo);
            intent.putExtra("videoName", videoName);
            // status tells the activity whether playback had already completed when the window was
            // tapped.
            if (player.getPlayerStatus() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                intent.putExtra("status", true);
            } else {
                intent.putExtra("status", false);
            }
            v.getContext().startActivity(intent);
        });
        BJYPlayerView playerView = videoFloatingView.getVideoView();
        // The shared player now renders into the window's view. attachPlayerView later swaps in a
        // detached view before the window is removed.
        player.bindPlayerView(playerView);
        // This indexing resolves to AspectRatio_16_9 itself.
        playerView.setAspectRatio(AspectRatio.values()[AspectRatio.AspectRatio_16_9.ordinal()]);

        playerView.setRenderType(0);

        PlaybackController.startServicePlayback(binder, null, this::onIdle);
    }

    private void startFloating() {
        // The flag is set before the window is shown, so attachPlayerView and restartPlayer know
        // to tear it down.
        isFloating = true;
        showVideoFloating();
    }

    private void finishService() {
        stopSelf();
    }

    public class PlaybackBinder extends Binder {

        private void releaseAndReinit() {
            BackgroundPlayService.this.player.release();
            initPlayer();
        }

        public void attachPlayerView() {
            // When not floating, nothing happens and the player keeps its current view.
            if (isFloating) {
                // 给播放器换一个新的播放视图，与悬浮窗断开
                BackgroundPlayService.this.player.bindPlayerView(
                        new BJYPlayerView(getApplicationContext()));
                removeFloating();
            }
        }

        /**
         * Floats only while playback is in STATE_STARTED; any other state leaves the service and
         * the window as they are.
         */
        public void floatIfPlaying() {
            if (player.getPlayerStatus() == PlayerStatus.STATE_STARTED) {
                // 设置允许悬浮时显示悬浮播放器，否则停止服务
                if (SharedPrefsUtil.getValue(getApplicationContext(), "is_floating", true)) {
                    startFloating();
                } else {
                    stopSelf();
                }
            }
        }

        public void floatOrStop() {
            // Unlike floatIfPlaying, any state other than STATE_STARTED stops the service.
            if (player.getPlayerStatus() != PlayerStatus.STATE_STARTED) {
                //不在播放
                stopSelf();
            } else {
                // The is_floating preference defaults to true, so the window appears unless that
                // setting was turned off.
                if (SharedPrefsUtil.getValue(getApplicationContext(), "is_floating", true)) {
                    startFloating();
                } else {
                    stopSelf();
                }
            }
        }

        /**
         * Returns the current instance. After restartPlayer, a reference returned earlier points
         * to the released player.
         */
        public IBJYVideoPlayer getPlayer() {
            return player;
        }

        // 关闭悬浮窗，释放并重新初始化播放器
        public void restartPlayer() {
            // The window is removed first, since its view is bound to the player that is about to
            // be released.
            if (isFloating) {
                removeFloating();
            }
            releaseAndReinit();
        }
    }
}
