/*
 * Bundles one NewsInfoBean with its list of NewsCommentBean entries.
 */
package com.baijiayun.weilin.module_public.bean;

import java.util.List;

public class NewsBean {


    private NewsInfoBean newsInfo;
    private List<NewsCommentBean> comments;

    public List<NewsCommentBean> getComments() {
        return comments;
    }

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public void setComments(List<NewsCommentBean> comments) {
        // Stores the caller's list reference itself, so later changes to that list are visible
        // through getComments.
        this.comments = comments;

    }

    public void setNewsInfo(NewsInfoBean newsInfo) {
        this.newsInfo = newsInfo;
    }
}
