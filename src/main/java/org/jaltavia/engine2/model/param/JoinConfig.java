package org.jaltavia.engine2.model.param;

import android.app.Application;
import android.content.Context;

import org.jaltavia.engine2.model.DeviceInfo;

/**
 * What entering a room needs: the app, the room, the local device and the user's room token,
 * with which the engine token is fetched.
 */
public class JoinConfig {
    public String appId;
    public String roomId;
    public DeviceInfo deviceInfo;
    public String token;
    /**
     * Typed as Context, although the public constructor only accepts an Application.
     */
    public Context context;

    public JoinConfig(String appId, String roomId, DeviceInfo deviceInfo, String token, Application context) {
        this.appId = appId;
        this.roomId = roomId;
        this.deviceInfo = deviceInfo;
        this.token = token;
        this.context = context;
    }

    /**
     * null is passed first and other.context copied afterwards, because the main constructor takes
     * only an Application. This way a copy keeps any Context it is given.
     */
    protected JoinConfig(JoinConfig other) {
        this(other.appId, other.roomId, other.deviceInfo, other.token, null);
        this.context = other.context;
    }
}
