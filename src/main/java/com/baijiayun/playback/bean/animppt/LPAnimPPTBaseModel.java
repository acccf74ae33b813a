package com.baijiayun.playback.bean.animppt;

import com.google.gson.JsonObject;

/**
 * A message from the animated PPT page: its name and its data.
 */
public class LPAnimPPTBaseModel {
    public String name;
    /**
     * Raw JSON; Gson leaves it null when the message has no data.
     */
    public JsonObject data;
}
