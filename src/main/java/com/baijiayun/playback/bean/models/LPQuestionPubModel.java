package com.baijiayun.playback.bean.models;

import java.util.List;

/**
 * A question published or changed.
 */
public class LPQuestionPubModel extends LPDataModel {
    public String id;
    public int status;
    /**
     * The question's entries, the same item type that LPQuestionPullResItem keeps in itemList.
     */
    public List<LPQuestionPullListItem> content;
}
