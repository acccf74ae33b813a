/*
 * Lazily builds and caches one OkHttpClient and one BJNetRequestManager for the process, with
 * logging enabled only in BJYPlayerSDK develop mode, and extracts file names from URLs.
 */
package com.baijiayun.videoplayer;

import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.HttpLoggingInterceptor;
import com.baijiayun.BJYPlayerSDK;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetRequestHolder {
    private static OkHttpClient httpClient;
    private static BJNetRequestManager requestManager;

    private NetRequestHolder() {
    }

    /**
     * The synchronized method makes the first call build the client and later calls share it.
     */
    public synchronized static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(null);
            if (BJYPlayerSDK.IS_DEVELOP_MODE) {
                // Develop mode logs headers only; otherwise logging is off.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            } else {
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            // Timeouts: 10 s connect, 30 s read, 10 s write.
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000, TimeUnit.MILLISECONDS).build();
        }
        return httpClient;
    }

    public static BJNetRequestManager getRequestManager() {
        if (null == requestManager) {
            // Double-checked locking: the outer check skips the lock once built, the inner one
            // stops two racing first callers from both building.
            synchronized (NetRequestHolder.class) {
                if (null == requestManager) {
                    BJNetworkClient client = new BJNetworkClient.Builder()
                            .setEnableLog(BJYPlayerSDK.IS_DEVELOP_MODE)
                            .setUnCheckCertificate(false)
                            .build();
                    requestManager = new BJNetRequestManager(client);
                }
            }
        }
        return requestManager;
    }

    //获取文件名称
    public static String getFileNameFromUrl(String fileUrl) {
        String fileName;
        // Takes the text after the last '/' and, when a '?' sits beyond index 1, stops before it:
        // "dir/a.mp4?t=1" gives "a.mp4". With no '/', lastIndexOf returns -1, so the name starts
        // at index 0.
        int paramIndex = fileUrl.lastIndexOf('?');
        if (paramIndex > 1) {
            fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, paramIndex);
        } else {
            fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        }
        return fileName;
    }

}
