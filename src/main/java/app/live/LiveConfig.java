/*
 * Join settings; enableVideo defaults to true and gates the pusher's local-video calls.
 */
package app.live;

public class LiveConfig {

    public boolean enableVideo = true;

}
