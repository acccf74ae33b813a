/*
 * Callbacks for pusher readiness and publish-url results; all are empty defaults to override.
 */
package app.live;

public abstract class PusherListener {

    public void onPusherReady(LivePusher pusher){}
    public void onPublishStarted(String url){}
    public void onPublishFailed(String url, int errorCode){}
    public void onPublishStateChanged(String stream, int state, int seq){}
    public void onUnpublished(String url){}
}
