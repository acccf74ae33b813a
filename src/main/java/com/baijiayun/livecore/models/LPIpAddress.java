package com.baijiayun.livecore.models;

public class LPIpAddress {
    public String url;
    public String ipAddr;
    public String tag;

    /** The address as one text: the url, and the ip when it is known. */
    public String getAll() {
        // e.g. url "u" and ip "i" give "u,i"; a null ip gives the url alone.
        return ipAddr == null ? url : url + "," + ipAddr;
    }
}
