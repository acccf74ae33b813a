package org.jaltavia.sdk.adapter.utils;

/**
 * Callbacks of the adapter's server requests.
 */
public class ApiClient {
    /**
     * Since null means failure, a request whose data really is null looks the same as a failed
     * one.
     */
    public interface ResultCallback<T> {
        /** The answer's data, or null when the request failed. */
        void onResult(T result);
    }
}
