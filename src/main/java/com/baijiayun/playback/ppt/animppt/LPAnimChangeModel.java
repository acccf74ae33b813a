package com.baijiayun.playback.ppt.animppt;

import com.google.gson.annotations.SerializedName;

/**
 * The page shown: document, page (or whiteboard page id), animation step and its position in the
 * flat page list.
 */
public class LPAnimChangeModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    public int step;
    public int index;

    /**
     * index defaults to page, as for a single document: (doc, 3, 0) gets index 3.
     */
    public LPAnimChangeModel(String docId, int page, int step) {
        this(docId, page, step, page);
    }

    public LPAnimChangeModel(String docId, int page, int step, int index) {
        this.docId = docId;
        this.page = page;
        this.step = step;
        this.index = index;
    }
}
