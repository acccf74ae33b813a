/*
 * Request for a snippet by id and user number.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPSnippetPullReqModel {
    public String id;
    @SerializedName("user_number")
    public String userNumber;
}
