/*
 * One award setting: its key, its name and isEnable as an int flag.
 */
package com.baijiayun.livecore.models.launch;

public class LPAwardConfig {
    public String key;
    public String name;
    public int isEnable;
}
