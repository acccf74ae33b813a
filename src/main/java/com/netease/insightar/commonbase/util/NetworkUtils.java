/*
 * Static helpers: a number derived from the VERSION string, and two checks of the active network
 * through ConnectivityManager. Both checks return false on a missing service or any exception
 * instead of throwing.
 */
package com.netease.insightar.commonbase.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final String VERSION = "2.2.0";
    public static final String LEGACY_VERSION = "1.0";

    /**
     * Weights each dotted part by a power of ten from the right, so "2.2.0" gives 2*100 + 2*10 + 0
     * = 220. A part of 10 or more overlaps the next digit.
     */
    public static final int getVersionCode() {
        String[] vVersions = VERSION.split("\\.");
        int length = vVersions.length;
        int versionCode = 0;
        for (int i = length - 1; i >= 0; i--) {
            // Math.pow returns a double, so the product is a double and += narrows the sum back to
            // int.
            versionCode += (ArActivityUtils.parseInt(vVersions[i])) * (Math.pow(10, length - i - 1));
        }
        return versionCode;
    }

    /**
     * 检查WiFi是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        try {
            // A missing connectivity service gives false.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();

            // Needs an active network that is connected, available and of type WIFI; any other
            // type gives false.
            if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI && info.isAvailable()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                return false;
            }

            NetworkInfo info = cm.getActiveNetworkInfo();

            // Any connected and available active network counts, whatever its type.
            if (info != null && info.isConnected() && info.isAvailable()) {
                return true;
            }

            return false;
        } catch (Exception ex) {
            return false;
        }
    }
}
