/*
 * Holds one server's address read from JSON, its ip field as ipAddr.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * A server address.
 */
public class LPIpAddress extends LPDataModel {
    @SerializedName("ip")
    public String ipAddr;
    public int port;
    public String url;
}
