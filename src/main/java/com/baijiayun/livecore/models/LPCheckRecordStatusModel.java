/*
 * Holds a record status code and a reason text.
 */
package com.baijiayun.livecore.models;

public class LPCheckRecordStatusModel {
    public int recordStatus;
    public String reason;
}
