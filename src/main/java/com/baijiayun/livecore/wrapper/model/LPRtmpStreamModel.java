/*
 * The cloud video's url, status, position and playback rate are copied once, at construction, so
 * later changes to the cloud video model do not show here.
 */
package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;

public class LPRtmpStreamModel {
    public String url;
    /** As the cloud video's: 0 stopped, 1 playing, 2 paused. */
    public int status;
    public int currentTime;
    public float rate;

    public LPRtmpStreamModel(LPPlayCloudVideoModel model) {
        url = model.getUrl();
        status = model.status;
        currentTime = model.currentTime;
        rate = model.playbackRate;
    }
}
