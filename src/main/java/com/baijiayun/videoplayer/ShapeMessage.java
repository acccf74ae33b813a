/*
 * A PlaybackSignal carrying shape fields (shape id, document id, number, page, index), filled in
 * through setters after construction; AnnotationSignalSelector filters and deduplicates on them.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

public class ShapeMessage extends PlaybackSignal {
    /**
     * For shape_del, a comma-separated id list that AnnotationSignalSelector splits; null for
     * shape_update.
     */
    private String shapeId;
    private String docId;
    /**
     * Matched by AnnotationSignalSelector to pair a shape_add with earlier shape_append messages.
     */
    private String number;
    private int page;
    private int index;

    public ShapeMessage(JsonObject object, int offsetTimestamp, String messageType, int offsetTimestampMs) {
        super(object, offsetTimestamp, messageType, offsetTimestampMs);
    }

    public String getShapeId() {
        return shapeId;
    }

    public String getDocId() {
        return docId;
    }

    public String getNumber() {
        return number;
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

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
