/*
 * Shows a one-time guide overlay over the video player. It stays hidden until the first -80011
 * event or the first STATE_STARTED status, then reads a stored "firstPlayVideo" flag. Only while
 * that flag is still true does it show the guide and pause, hiding it and resuming after 5
 * seconds. A tap on the guide hides it and resumes at once.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;

public class HelperComponent extends BaseComponent {

    public HelperComponent(Context context) {
        super(context);
    }

    @Override
    protected void setKey() {
        this.key = "helper_component";
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_helper_component, null);
    }

    @Override
    protected void onInitView() {
        // Starts hidden; only showHelper makes it visible.
        setComponentVisibility(View.GONE);
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping dismisses the guide early and resumes the playback that showHelper
                // paused.
                setShown(false);
                requestPlay(null);
            }
        });
    }

    /**
     * True shows the guide and false hides it.
     */
    private void setShown(boolean shown) {
        setComponentVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle data) {
        switch (eventCode) {
        case -80011:
            if (!firstPlayChecked) {
                showHelper();
                firstPlayChecked = true;
            }
            break;
        case -99031:
            // The status arrives serialized under "serializable_data"; a null status ends
            // handling.
            PlayerStatus playerStatus = (PlayerStatus)data.getSerializable("serializable_data");
            if (playerStatus == null) {
                return;
            }
            switch (playerStatus) {
            case STATE_STARTED:
                //第一次开始播放时显示引导页
                if (!firstPlayChecked) {
                    showHelper();
                    firstPlayChecked = true;
                }
                break;
            default:
                break;
            }
            break;
        }
    }

    // 仅首次播放时显示引导页并暂停播放，5 秒后自动隐藏并恢复播放
    private void showHelper() {
        boolean isFirstPlayVideo = MMKVDelegate.getBoolean("firstPlayVideo", true);
        // The flag is cleared before the check, so later calls, even in new instances, find false
        // and skip the guide.
        MMKVDelegate.putBoolean("firstPlayVideo", false);
        if (isFirstPlayVideo) {
            setShown(true);
            requestPause(null);
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (firstPlayChecked) {
                        setShown(false);
                        requestPlay(null);
                    }
                }
            }, 5000);
        }
    }

    /**
     * Set by whichever event path runs showHelper first and never reset, so each instance checks
     * only once.
     */
    private boolean firstPlayChecked;
}
