/*
 * A user's name with award counts keyed by award type.
 */
package com.baijiayun.livecore.models;

import java.util.Map;

public class LPAwardUserInfo {
    public String name;
    public Map<String, Integer> typeCount;
}
