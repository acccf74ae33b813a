package com.baijiayun.livecore.models;

/** Where a drawing was made: the page's size and place in its view, and which page it is. */
public class LPWhiteboardViewInfo {
    public int width;
    public int height;
    public int offsetWidth;
    public int offsetHeight;
    public int dashType;
    /** 1 when the stroke is finished. */
    public int isEnd;
    /** 1 when the stroke was sent in pieces before. */
    public int hasAppend;
    public String docId;
    public int pageIndexOfDocList;
    public int pageOfCurrentDoc;
    public boolean useRelativePage;

    /**
     * Sets only the sizes and offsets. The stroke flags and page fields start as 0, null or false
     * until assigned.
     */
    public LPWhiteboardViewInfo(int width, int height, int offsetWidth, int offsetHeight) {
        this.width = width;
        this.height = height;
        this.offsetWidth = offsetWidth;
        this.offsetHeight = offsetHeight;
    }
}
