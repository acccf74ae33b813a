/*
 * Room response to a snippet pull: its id and the submitted snippets.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

import java.util.List;

public class LPSnippetPullResModel extends LPResRoomModel {
    public String id;
    public List<LPSnippetSubmitModel> list;
}
