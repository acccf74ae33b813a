package org.jaltavia.sdk.engine;

import org.jaltavia.adapter.BaseSession;
import org.jaltavia.adapter.EngineConfig;
import org.jaltavia.engine.TrtcEngine;

/**
 * Builds the session of the engine the token names.
 */
public class EngineFactory {
    public enum EngineType {
        TXRTC,
        BoomRTC
    }

    /**
     * Only the TXRTC session exists in this build; a BoomRTC token is refused.
     */
    public static BaseSession create(EngineConfig config, EngineType type) {
        // Any other type, null included, ends in the exception.
        if (type == EngineType.TXRTC) {
            return TrtcEngine.create(config);
        }
        throw new IllegalArgumentException("No session for engine type " + type);
    }
}
