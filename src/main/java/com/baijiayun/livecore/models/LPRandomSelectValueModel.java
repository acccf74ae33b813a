/*
 * A random pick: the list of names and the selected user.
 */
package com.baijiayun.livecore.models;

public class LPRandomSelectValueModel {
    public String[] nameList;
    public LPUserModel selectUser;
}
