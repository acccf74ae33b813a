package com.baijiayun.livecore.models;

public class LPWebPageInfoModel {
    public String url;
    /** 1 while the page is open. */
    public int status;

    /**
     * Only 1 counts as open; 0, 2 or any other value reads as closed.
     */
    public boolean isOpenStatus() {
        return status == 1;
    }
}
