package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A document message: doc_add (doc), doc_all_res (docList and the current page), page_add,
 * page_change (docId, page, pageId, step).
 */
public class LPResRoomDocListModel extends LPResRoomModel {
    public LPDocumentModel doc;
    @SerializedName("doc_list")
    public List<LPDocumentModel> docList;
    @SerializedName("doc_id")
    public String docId;
    /**
     * A field unused by this message_type stays 0 or null, so page 0 alone doesn't show that a
     * page was sent.
     */
    public int page;
    @SerializedName("page_id")
    public int pageId;
    public int step;
}
