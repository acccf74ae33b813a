package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * The presenter of the room changed.
 */
public class LPPresenterChangeModel extends LPDataModel {
    /**
     * Read from the JSON key presenter_id.
     */
    @SerializedName("presenter_id")
    public String presenterId;
}
