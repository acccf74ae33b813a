package com.baijiayun.playback.ppt.animppt;

import com.google.gson.JsonObject;

/**
 * A message to the animated PPT page: its name and its data.
 */
class LPAnimPPTJSWrapperModel {
    /**
     * Gson writes these fields under these exact names, so renaming one changes the message.
     */
    String name;
    JsonObject data;
}
