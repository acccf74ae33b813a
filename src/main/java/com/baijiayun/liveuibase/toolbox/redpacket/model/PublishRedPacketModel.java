/*
 * Gson model for the publish reply, where status 0 means success and package_id identifies the
 * packet.
 */
package com.baijiayun.liveuibase.toolbox.redpacket.model;

import com.google.gson.annotations.SerializedName;

public class PublishRedPacketModel {
    @SerializedName("package_id")
    public int    packageId;//红包 id
    public int    status; //发起红包返回结果：status 0 表示成功
}
