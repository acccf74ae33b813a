/*
 * A timer message with a key and a raw JsonObject value.
 */
package com.baijiayun.livecore.models;

import com.google.gson.JsonObject;

public class LPTimerModel {
    public String key;
    public JsonObject value;
}
