package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.bean.models.LPIpAddress;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * The servers' answer the animated PPT page asks for (server_info_res); the recorded lesson has
 * no live servers, so the presenter fills it with placeholders.
 */
class LPLoginModel {
    /**
     * With no SerializedName, Gson writes names such as message_type and hls_suffix as spelled.
     * Renaming a field changes the JSON.
     */
    String message_type;
    /**
     * A TreeMap writes the entries in ascending key order.
     */
    TreeMap<Integer, LPNetworkCDN> cdnDomains;
    LPIpAddress chatServer;
    List<LPIpAddress> chatServerProxyList;
    List<LPIpAddress> roomServerProxyList;
    LPIpAddress parentRoomServer;
    LPIpAddress roomServer;
    List<LPIpAddress> downlinkServerList;
    List<LPIpAddress> uplinkServerList;
    long userId;
    long id2;
    String userIp;
    int base;
    HashMap<String, Object> webRTCInfo;
    String webRTCSignalUrl;

    static class LPNetworkCDN {
        String pull;
        String push;
        String hls;
        String hls_suffix;
        String push_rtmpt;
        String speex_to_aac_suffix;
        String tag;
    }
}
