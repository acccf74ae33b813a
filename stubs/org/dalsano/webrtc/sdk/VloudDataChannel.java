// Stand-in for the vendor SDK's report data channel (native, to the maker's report server, which
// can't be had): a channel opened for an app and user that keeps, in order, the messages sent while
// it is open.
package org.dalsano.webrtc.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VloudDataChannel {
    private final String appId;
    private final String userId;
    private boolean open;
    private final List<String> sent = new ArrayList<>();

    private VloudDataChannel(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    /** Creates the channel of this app and user. */
    public static VloudDataChannel create(String appId, String userId, Context context) {
        return new VloudDataChannel(appId, userId);
    }

    /** Opens the channel. */
    public void connect() {
        open = true;
    }

    public void send(String message) {
        if (open) {
            sent.add(message);
        }
    }

    public List<String> getSentMessages() {
        return sent;
    }

    public void close() {
        open = false;
    }

    public static void dispose(VloudDataChannel channel) {
        channel.sent.clear();
    }
}
