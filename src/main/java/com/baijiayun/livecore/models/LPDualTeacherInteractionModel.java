/*
 * An interaction effect from one user id to another.
 */
package com.baijiayun.livecore.models;

public class LPDualTeacherInteractionModel {
    public String effect;
    public String fromUserId;
    public String toUserId;
}
