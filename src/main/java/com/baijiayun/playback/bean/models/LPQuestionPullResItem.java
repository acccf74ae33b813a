package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A question with its entries; bit 0 of status marks it published.
 */
public class LPQuestionPullResItem extends LPDataModel {
    public String id;
    /**
     * Only bit 0 counts as published: 3 is published, 2 is not.
     */
    public int status;
    @SerializedName("item_list")
    public List<LPQuestionPullListItem> itemList;
}
