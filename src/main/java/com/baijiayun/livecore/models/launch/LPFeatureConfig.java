/*
 * Feature switches for the room, each one held as an int.
 */
package com.baijiayun.livecore.models.launch;

public class LPFeatureConfig {
    public int enableAutoSpeak;
    public int enableWebRTC;
    public int enableAttachPhoneCamera;
}
