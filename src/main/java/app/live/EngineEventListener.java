/*
 * Base class for engine-level callbacks: joining and rejoining, remote users coming and going,
 * first frame, size changes, errors, connection loss and stats. Each method is an empty default,
 * so subclasses override only what they need.
 */
package app.live;

public abstract class EngineEventListener {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed){}
    public void onUserJoined(int uid){}
    public void onUserOffline(int uid){}
    public void onFirstFrame(){}
    public void onVideoSizeChanged(int uid, int width, int height){}
    public void onWarning(){}

    public void onError(String error){}
    public void onConnectionLost(){}
    public void onReconnect(){}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed){}

    public void onRtcStats(RtcStatsInfo info){}
}
