package com.baijiayun.playback.bean.models;

import com.google.gson.JsonObject;

/**
 * A room message kept as its raw JSON.
 */
public class LPJsonModel extends LPDataModel {
    /**
     * This is the message's own JsonObject, not a copy, so every holder sees one object.
     */
    public JsonObject data;
}
