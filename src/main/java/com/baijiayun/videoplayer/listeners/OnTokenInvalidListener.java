package com.baijiayun.videoplayer.listeners;

/**
 * Asked for a new token when the play URL request answers that the token is no longer valid
 * (codes 5101 to 5103); the new token goes back through the callback and loading is retried.
 */
public interface OnTokenInvalidListener {
    void onTokenInvalid(long videoId, TokenUpdateCallback callback);

    interface TokenUpdateCallback {
        /**
         * Call this with the new token to retry loading with it.
         */
        void onTokenUpdate(String newToken);
    }
}
