/*
 * Binds the detail activity to the background playback service. Once connected, it stores the
 * binder and decides whether to start, switch or continue the service player for this page's
 * video. It then registers the callbacks for what follows the end of a video. The token and video
 * id are fixed at construction, and PlayInfoConsumer and NoMoreVideoAction reach the activity
 * through this object's activity field.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;

import www.baijiayun.module_common.helper.PlaybackController;
import www.baijiayun.module_common.service.BackgroundPlayService;

class PlayerServiceConnection implements ServiceConnection {
    final String token;
    final long videoId;
    final DetailActivity activity;

    PlayerServiceConnection(DetailActivity activity, String token, long videoId) {
        this.activity = activity;
        this.token = token;
        this.videoId = videoId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is stored on the activity first, because the player access below and in the
        // registered callbacks reads it from there.
        activity.playerBinder = (BackgroundPlayService.PlaybackBinder) service;
        activity.handleFloatView();
        IBJYVideoPlayer player = activity.playerBinder.getPlayer();
        BJYVideoInfo info = player.getVideoInfo();
        String token = this.token;
        // A video id of 0, or no video info, means playback starts fresh. A different id resets
        // the player to this page's video, and the same id keeps the running playback.
        if (info != null) {
            if (info.getVideoId() == 0) {
                activity.startPlayer(videoId, token);
            } else if (info.getVideoId() != videoId) {
                activity.resetPlayer(videoId, token);
            } else if (info.getVideoId() == videoId) {//照常读取service的播放器实例，无需切换
                activity.continuePlay(player);
            }
        } else {
            activity.startPlayer(videoId, token);
        }
        // The highlight uses this page's video id in every branch, including when playback simply
        // continues.
        activity.handleVideoChapterHighLight(String.valueOf(videoId));
        //设置进入下一个播放状态
        PlaybackController.startServicePlayback(activity.playerBinder,
                new PlayInfoConsumer(this),//第一个下一个视频需要获取的token
                new NoMoreVideoAction(this)//没有下一个视频之后 所要做的ui变动
        );

        if (activity.videoView.getComponentContainer() != null) {
            // Sends custom event -80020 to the video view's components; this is skipped when the
            // view has no component container.
            activity.videoView.getComponentContainer().sendCustomEvent(-80020, null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
