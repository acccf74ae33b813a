package org.jaltavia.adapter;

import org.jaltavia.engine2.model.param.JoinConfig;

import java.util.UUID;

/**
 * The join request plus what the engine token grants: the engine's app id, key and user sign, the
 * server, and the stall thresholds for reports. Thresholds start at the engines' defaults.
 */
public class EngineConfig extends JoinConfig {
    public int tAppId;
    public String channelKey;
    public String userSign;
    public String uri;
    public String userAppId;
    public String userId;
    /**
     * Each config object gets its own random call id, so every join request carries a fresh one.
     */
    public String callId = UUID.randomUUID().toString();
    public String pathDelimiter = "@";
    public int videoLossThreshold = 2;
    public int audioLossThreshold;
    public int sendFrameRateThreshold = 25;
    public int targetFps = 30;
    public int videoRenderIntervalThreshold;
    public int audioRenderIntervalThreshold;

    /**
     * Package-private, so it is only built inside org.jaltavia.adapter, as a copy of the request.
     */
    EngineConfig(JoinConfig request) {
        super(request);
    }
}
