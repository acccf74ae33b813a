/*
 * A room reply holding one page of homework, with the next_page value needed to ask for the
 * following page.
 */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPResHomeworkAllModel extends LPResRoomModel {
    @SerializedName("homework_list")
    public List<LPHomeworkModel> homeworkList;
    @SerializedName("next_page")
    public String nextPage;
    /** Set on the answer to a search. */
    public String keyword;
}
