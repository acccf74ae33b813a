/*
 * An update of document views: an action, a user id, a doc id and the layout of each element.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPDocViewUpdateModel {
    public String action;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("doc_id")
    public String docId;
    public List<LPDocViewElementModel> all;
}
