/*
 * A user's id, number and name as sent with homework, under snake_case JSON keys.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

public class LPUploadHomeworkUserModel {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("user_name")
    public String userName;

    /**
     * Copies the three fields from any IUserModel; the user must not be null, since it is read
     * without a check.
     */
    public static LPUploadHomeworkUserModel copyData(IUserModel user) {
        LPUploadHomeworkUserModel model = new LPUploadHomeworkUserModel();
        model.userId = user.getUserId();
        model.userNumber = user.getNumber();
        model.userName = user.getName();
        return model;
    }
}
