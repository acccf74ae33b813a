/*
 * Holds an int progress value read from a reply.
 */
package com.baijiayun.livecore.models.roomresponse;

public class LPExpReportProgressModel {
    public int progress;
}
