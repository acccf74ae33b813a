/*
 * Holds the parameters for joining a room as values fixed at construction. The only constructor is
 * private and is reached through the nested Builder, which copies its current fields into a new
 * object on each build call. The outer class has no setters, so a built instance never changes.
 * The getters are marked for native callers. Strings and the boxed auto-subscribe flag may be
 * null, while numeric settings are 0 when never set.
 */
package org.dalsano.webrtc.sdk.bean;

import androidx.annotation.Nullable;

import org.dalsano.webrtc.CalledFromNative;

public class JoinConfig {
    private String  appId;
    private String  userId;
    private String  roomId;
    private String  token;
    /**
     * These initializers are always overwritten, because the only constructor assigns all sixteen
     * fields. The flag is boxed so that null can mean it was never chosen.
     */
    private Boolean autoSubscribe = null;
    private String  displayName = null;
    private String  sessionId = null;
    private String region = null;
    private String serverUrl = null;
    private String userData = null;
    private String accessKey = null;
    /**
     * Numeric settings come through as 0 when the Builder setter is not called. Neither this class
     * nor the Builder checks any range.
     */
    private int timeoutMs = 0;
    private int retryCount = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int frameRate = 0;

    @CalledFromNative
    public int getFrameRate() {
        return frameRate;
    }

    @CalledFromNative
    public int getRetryCount() {
        return retryCount;
    }

    @CalledFromNative
    @Nullable
    public String getUserData() {
        return userData;
    }

    @CalledFromNative
    @Nullable
    public String getServerUrl() {
        return serverUrl;
    }

    @CalledFromNative
    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    @CalledFromNative
    @Nullable
    public String getAccessKey() {
        return accessKey;
    }

    @CalledFromNative
    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @CalledFromNative
    @Nullable
    public String getRoomId() {
        return roomId;
    }

    /**
     * Package-private, unlike most getters here, so Java code outside this package cannot read the
     * app id. The same holds for getToken and getUserId.
     */
    @CalledFromNative
    @Nullable
    String getAppId() {
        return appId;
    }

    @CalledFromNative
    @Nullable
    String getToken() {
        return token;
    }

    @CalledFromNative
    @Nullable
    String getUserId() {
        return userId;
    }

    @CalledFromNative
    @Nullable
    public String getRegion() {
        return region;
    }

    @CalledFromNative
    public int getVideoWidth() {
        return videoWidth;
    }

    @CalledFromNative
    public int getVideoHeight() {
        return videoHeight;
    }

    @CalledFromNative
    public int getTimeoutMs() {
        return timeoutMs;
    }

    @CalledFromNative
    @Nullable
    public Boolean getAutoSubscribe() {
        return autoSubscribe;
    }

    /**
     * Parameters are positional. Several neighbours share a type, so build must pass them in
     * exactly this order, notably timeoutMs, retryCount, videoWidth, videoHeight, frameRate, or a
     * swap would compile without any error.
     */
    private JoinConfig(String appId, String userId, String roomId, String token,
                       Boolean autoSubscribe, String displayName, String sessionId,
                       String region, String serverUrl, String userData, String accessKey, int timeoutMs
    , int retryCount, int videoWidth, int videoHeight, int frameRate) {
        this.appId = appId;
        this.userId = userId;
        this.roomId = roomId;
        this.token = token;
        this.autoSubscribe = autoSubscribe;
        this.displayName = displayName;
        this.sessionId = sessionId;
        this.region = region;
        this.serverUrl = serverUrl;
        this.userData = userData;
        this.accessKey = accessKey;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.frameRate = frameRate;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * Mutable collector of join settings. Each setter returns the same builder so calls can be
     * chained, and build can be called more than once to produce separate instances from the
     * current state.
     */
    public static class Builder {

        /**
         * The four identity strings start as empty strings rather than null, so a built config has
         * non-null values for them unless a setter is passed null. The remaining strings start as
         * null.
         */
        private String  appId = "";
        private String  userId = "";
        private String  roomId = "";
        private String  token = "";
        private Boolean autoSubscribe = null;
        private String  displayName = null;
        private String  sessionId = null;
        private String region = null;
        private String serverUrl = null;
        private int timeoutMs = 0;
        private int retryCount = 0;
        private int videoWidth = 0;
        private int videoHeight = 0;
        private int frameRate = 0;
        private String userData = null;
        private String accessKey = null;

        /**
         * Takes a primitive that is boxed on assignment, so once this is called the built value is
         * never null.
         */
        public Builder setAutoSubscribe(boolean autoSubscribe) {
            this.autoSubscribe = autoSubscribe;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setUserData(String userData) {
            this.userData = userData;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /**
         * Creates a new config from the builder's current fields. Setter calls made on the builder
         * afterwards do not affect objects already built.
         */
        public JoinConfig build() {
            return new JoinConfig(appId, userId, roomId, token, autoSubscribe, displayName, sessionId,
                    region, serverUrl, userData, accessKey, timeoutMs, retryCount, videoWidth, videoHeight, frameRate);
        }
    }
}
