/*
 * Screen that reads its intent extras and builds a player tied to its lifecycle, with breakpoint
 * play and the user's number. It attaches the player to the BaseVideoView, then loads either a
 * downloaded model or an online video by id and token. Title, status and time text views reflect
 * the player through its listeners.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.R;
import com.nj.baijiayun.player.widget.BaseVideoView;

import java.util.Locale;

/**
 * The player screen: plays a course video online (videoId and token) or a downloaded one
 * (isOffline with videoModel) under the player's control layers, and shows its state and playing
 * time. The player follows this
 * screen's lifecycle and resumes each video where it was left.
 */
public class VideoPlayActivity extends AppCompatActivity {
    private IBJYVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_play);
        TextView titleView = findViewById(R.id.video_title);
        TextView statusView = findViewById(R.id.video_status);
        TextView timeView = findViewById(R.id.video_time);
        BaseVideoView videoView = findViewById(R.id.video_player_view);
        titleView.setText(getIntent().getStringExtra("videoName"));
        // Only the view's height changes; in portrait the view keeps the height the layout gives
        // it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // full screen: the player alone
            videoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        player = new VideoPlayerFactory.Builder()
                .setContext(this)
                .setLifecycle(getLifecycle())
                .setSupportBreakPointPlay(true)
                .setUserInfo(getIntent().getStringExtra("userNum"), getIntent().getStringExtra("userNum"))
                .build();
        player.addOnPlayerStatusChangeListener(status -> statusView.setText(status.name()));
        player.addOnPlayingTimeChangeListener((current, duration) -> timeView.setText(formatTime(current) + " / " + formatTime(duration)));
        player.addOnPlayerErrorListener(error -> statusView.setText(error.getMessage()));
        // Listeners and view are set before the video source, so the status and time changes of
        // loading reach the text views.
        videoView.setPlayer(player);

        if (getIntent().getBooleanExtra("isOffline", false)) {
            player.setupLocalVideoWithDownloadModel((DownloadModel) getIntent().getSerializableExtra("videoModel"));
        } else {
            // A missing videoId falls back to 0 and a missing token to null; both go to the player
            // as they are.
            player.setupOnlineVideoWithId(getIntent().getLongExtra("videoId", 0), getIntent().getStringExtra("token"));
        }
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    /**
     * Splits a count of seconds into zero-padded minutes and seconds, with minutes uncapped: 125
     * gives 02:05, and 3725 gives 62:05.
     */
    static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
