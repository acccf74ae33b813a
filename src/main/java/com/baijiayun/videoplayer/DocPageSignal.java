/*
 * Extends PlaybackSignal with a document id, page number and page id that DocSignalSelector fills
 * from the raw JSON after construction; until set they stay null or 0.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

/**
 * 文档信令封装
 */
public class DocPageSignal extends PlaybackSignal {

    private String docId;
    /**
     * Set only for page_change messages whose JSON has page_id; otherwise stays 0.
     */
    private int pageId;
    private int page;

    public DocPageSignal(JsonObject raw, int offsetTimestamp, String messageType) {
        super(raw, offsetTimestamp, messageType);
    }

    public int getPageId() {
        return pageId;
    }

    public String getDocId() {
        return docId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }
}
