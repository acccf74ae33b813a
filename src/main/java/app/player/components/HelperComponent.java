/*
 * Shows a tips overlay the first time a video plays, tracked by a persisted flag. A player status
 * event reporting STATE_STARTED, or event -80011, runs the first-play check once per component. If
 * the tips show, playback pauses. A click or a task posted five seconds later dismisses them, and
 * either one resumes playback.
 */
package app.player.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.nj.baijiayun.videoplayer.ui.R;

/**
 * 第一次播放视频自动弹出tips
 */
public class HelperComponent extends BaseComponent {
    /**
     * Set after the first-play check runs, so the check happens once per instance. The auto-hide
     * task also reads it before acting.
     */
    boolean started;

    public HelperComponent(Context context) {
        super(context);
    }

    void setShown(boolean shown) {
        setComponentVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void showOnFirstPlay() {
        // Defaults to true when nothing is stored. The flag is cleared right away, whatever its
        // value, so later plays skip the tips.
        boolean firstPlay = MMKVDelegate.getBoolean("firstPlayVideo", true);
        MMKVDelegate.putBoolean("firstPlayVideo", false);
        if (firstPlay) {
            setShown(true);
            requestPause(null);
            getView().postDelayed(new HelperAutoHideTask(this), 5000L);
        }
    }

    @Override
    protected void bindViews() {
        // Starts hidden until the first-play check decides to show it.
        setComponentVisibility(View.GONE);
        getView().setOnClickListener(new HelperClickListener(this));
    }

    @Override
    protected void initComponentName() {
        componentKey = "helper_component";
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                PlayerStatus status = (PlayerStatus) bundle.getSerializable("serializable_data");
                // A missing status returns without marking the component as started.
                if (status == null) {
                    return;
                }
                switch (status) {
                    case STATE_STARTED:
                        if (!started) {
                            showOnFirstPlay();
                            started = true;
                        }
                        break;
                }
                break;
            case -80011:
                if (!started) {
                    showOnFirstPlay();
                    started = true;
                }
                break;
        }
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_helper_component, null);
    }
}
