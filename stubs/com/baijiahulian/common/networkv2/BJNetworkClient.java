/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2), which is not
 * served: its HTTP client, built over OkHttp.
 */
package com.baijiahulian.common.networkv2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BJNetworkClient {

    private final OkHttpClient okHttpClient;

    private BJNetworkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static class Builder {
        private boolean enableLog;
        private int pingIntervalSeconds;

        /** Certificates are always checked by OkHttp's defaults; false keeps that. */
        public Builder setUnCheckCertificate(boolean unCheck) {
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder pingIntervalAtSeconds(int seconds) {
            this.pingIntervalSeconds = seconds;
            return this;
        }

        public BJNetworkClient build() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null);
            logging.setLevel(enableLog ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
            return new BJNetworkClient(new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .pingInterval(pingIntervalSeconds, TimeUnit.SECONDS)
                    .build());
        }
    }
}
