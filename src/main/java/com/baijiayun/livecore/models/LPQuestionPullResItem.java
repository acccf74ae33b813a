/*
 * One pulled question with its id, status and the items from item_list.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPQuestionPullResItem {
    public String id;
    public int status;
    @SerializedName("item_list")
    public List<LPQuestionPullListItem> itemList;
}
