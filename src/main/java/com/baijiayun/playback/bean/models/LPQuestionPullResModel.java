package com.baijiayun.playback.bean.models;

import java.util.List;

/**
 * The questions of the room.
 */
public class LPQuestionPullResModel extends LPDataModel {
    /**
     * Null when the JSON has no list key.
     */
    public List<LPQuestionPullResItem> list;
}
