package www.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.nj.baijiayun.player.widget.BaseVideoView;

import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The player view of the course screens: a BaseVideoView that gives each player it shows the
 * signed-in user's number (as the player screens do), and plays online videos by id and token.
 */
public class WithUserBJYVideoView extends BaseVideoView {

    public WithUserBJYVideoView(Context context) {
        super(context);
    }

    public WithUserBJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithUserBJYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPlayer(IBJYVideoPlayer videoPlayer) {
        // Every player gets the user's number before the base view takes it.
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        // Signed out, the player is passed on without user info.
        if (user != null) {
            videoPlayer.setUserInfo(user.getUserPhone(), user.getUserPhone());
        }
        super.setPlayer(videoPlayer);
    }

    /** Shows the player; autoPlay: start playing at once. */
    public void bindPlayer(IBJYVideoPlayer videoPlayer, boolean autoPlay) {
        // This goes through the override above, so the user info is set before play starts.
        setPlayer(videoPlayer);
        if (autoPlay) {
            videoPlayer.play();
        }
    }

    /** Loads the online video into the player shown; autoPlay: it starts once prepared. */
    public void playOnline(long videoId, String token, boolean autoPlay) {
        // Precondition: a player has been set with setPlayer or bindPlayer; this line uses it
        // without a null check.
        IBJYVideoPlayer player = getPlayer();
        // Set before the video is set up, so it applies to this load.
        player.setAutoPlay(autoPlay);
        player.setupOnlineVideoWithId(videoId, token);
    }

    /** Stops the player shown and lets it go. */
    public void reset() {
        IBJYVideoPlayer player = getPlayer();
        // With no player shown, only release runs.
        if (player != null) {
            player.stop();
        }
        release();
    }
}
