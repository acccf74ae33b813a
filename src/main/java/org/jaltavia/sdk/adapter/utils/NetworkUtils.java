/*
 * Classifies the device's active network. NetworkType.getCurrent() reads the application context
 * known to ContextUtils. With no context it answers NETWORK_UNKNOWN, and with no connected network
 * it answers NETWORK_NO. Otherwise it maps the connection type to ethernet, wifi or a mobile
 * generation, and mobileType() sorts mobile links by their telephony subtype.
 */
package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.dalsano.webrtc.ContextUtils;

public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO;

        /**
         * The active network of the application context the RTC client was initialized with.
         */
        public static NetworkType getCurrent() {
            Context context = ContextUtils.getApplicationContext();
            // No application context is known yet, so the network cannot be checked.
            if (context == null) {
                return NETWORK_UNKNOWN;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated like having no active network.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not connected counts as no network.
            if (info == null || !info.isConnected()) {
                return NETWORK_NO;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_ETHERNET:
                    return NETWORK_ETHERNET;
                case ConnectivityManager.TYPE_WIFI:
                    return NETWORK_WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                    // Mobile links are told apart by subtype; for example, LTE gives NETWORK_4G.
                    return mobileType(info.getSubtype());
                default:
                    return NETWORK_UNKNOWN;
            }
        }

        private static NetworkType mobileType(int subtype) {
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NETWORK_5G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_4G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return NETWORK_2G;
                default:
                    // Subtypes not listed above, for example HSUPA or EVDO_A, give NETWORK_UNKNOWN
                    // rather than a generation.
                    return NETWORK_UNKNOWN;
            }
        }
    }
}
