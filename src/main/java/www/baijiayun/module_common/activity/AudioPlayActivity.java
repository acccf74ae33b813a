/*
 * Binds to BackgroundPlayService and, once connected, puts the service's player into this screen's
 * player view and keeps the status and time labels up to date through listeners swapped onto the
 * player. The binder and both listeners are kept in fields because onDestroy must detach the same
 * listener objects it attached. Closing the screen removes those listeners and releases the view
 * before the binder is asked to float or stop. A configuration change skips that last step, so the
 * recreated screen can take the player back.
 */
package www.baijiayun.module_common.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.nj.baijiayun.player.widget.BaseVideoView;

import java.util.Locale;

import video.player.core.listener.util.ListenerSwapper;
import www.baijiayun.module_common.R;
import www.baijiayun.module_common.service.BackgroundPlayService;

/**
 * The full screen of the background service's player, opened from the floating window: takes the
 * player back from the window (restarting it when it had played to its end), shows its state and
 * playing time, and on leaving floats it again or stops the service.
 */
public class AudioPlayActivity extends AppCompatActivity {
    private BackgroundPlayService.PlaybackBinder binder;
    private OnPlayerStatusChangeListener statusListener;
    private OnPlayingTimeChangeListener timeListener;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (BackgroundPlayService.PlaybackBinder) service;
            binder.attachPlayerView();
            IBJYVideoPlayer player = binder.getPlayer();
            TextView statusView = findViewById(R.id.video_status);
            TextView timeView = findViewById(R.id.video_time);
            statusListener = status -> statusView.setText(status.name());
            // The given values are split into minutes and seconds without wrapping into hours; for
            // example current 125 and duration 3600 show "02:05 / 60:00".
            timeListener = (current, duration) -> timeView.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d",
                    current / 60, current % 60, duration / 60, duration % 60));
            // onDestroy makes the same swaps with the last two arguments reversed, passing these
            // same listener objects.
            ListenerSwapper.swapStatusListener(player, statusListener, null);
            ListenerSwapper.swapTimeListener(player, timeListener, null);
            ((BaseVideoView) findViewById(R.id.video_player_view)).setPlayer(player);
            // Fills the status label right away instead of waiting for the next status change.
            statusView.setText(player.getPlayerStatus().name());
            // The status extra asks for a replay; it is removed once used, so a later connection
            // in this screen does not replay again.
            if (getIntent().getBooleanExtra("status", false)) {
                player.rePlay();
                getIntent().removeExtra("status");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_play);
        ((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("videoName"));
        BaseVideoView playerView = findViewById(R.id.video_player_view);
        // If the isVideo extra is false, the player view is hidden; if the extra is missing, the
        // view stays visible.
        playerView.setVisibility(getIntent().getBooleanExtra("isVideo", true) ? View.VISIBLE : View.GONE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // full screen: the player alone
            playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // BIND_AUTO_CREATE creates the service if needed, and all player work waits for
        // onServiceConnected.
        bindService(new Intent(this, BackgroundPlayService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder is still null if the screen closes before the connection arrives; in that
        // case only the unbind below runs.
        if (binder != null) {
            ListenerSwapper.swapStatusListener(binder.getPlayer(), null, statusListener);
            ListenerSwapper.swapTimeListener(binder.getPlayer(), null, timeListener);
            ((BaseVideoView) findViewById(R.id.video_player_view)).release();
            // turned to or from full screen, the screen comes again and takes the player back
            if (!isChangingConfigurations()) {
                binder.floatOrStop();
            }
        }
        // Runs on every path, pairing with the bindService call in onCreate.
        unbindService(connection);
    }
}
