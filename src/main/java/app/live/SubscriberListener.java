/*
 * Callbacks for each remote user: join, video size, video stats, and audio or video state; each is
 * an empty default.
 */
package app.live;

public abstract class SubscriberListener {

    public void onRemoteUserJoined(int uid){}

    public void onRemoteVideoSizeChanged(int uid, int width, int height, int elapsed){}

    //통계
    public void onRemoteVideoStats(int uid, int delay, int lostRate, int recvRate){}

    //상태
    public void onRemoteVideoStateChanged(int uid, int state){}
    public void onRemoteAudioStateChanged(int uid, int state){}
}
