/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BJNetworkClient {
    final OkHttpClient okHttpClient;

    private BJNetworkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static class Builder {
        private boolean enableLog;
        private int pingIntervalSeconds;

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        /** Certificates are always checked here. */
        public Builder setUnCheckCertificate(boolean unCheckCertificate) {
            return this;
        }

        public Builder pingIntervalAtSeconds(int seconds) {
            this.pingIntervalSeconds = seconds;
            return this;
        }

        public BJNetworkClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .pingInterval(pingIntervalSeconds, TimeUnit.SECONDS);
            if (enableLog) {
                builder.addInterceptor(new HttpLoggingInterceptor(null).setLevel(HttpLoggingInterceptor.Level.HEADERS));
            }
            return new BJNetworkClient(builder.build());
        }
    }
}
