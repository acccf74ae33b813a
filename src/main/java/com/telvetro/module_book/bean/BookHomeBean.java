/*
 * Holds a home screen response as four lists: banners, categories, round items typed as
 * BookInfoBean, and recommendations. Fields are package-private and have plain getters and
 * setters.
 */
package com.telvetro.module_book.bean;

import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;

public class BookHomeBean {

    List<BannerBean> banner;
    List<BookClassifyBean> cateList;
    List<BookInfoBean> roundList;
    List<BookRecommendBean> recList;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BookClassifyBean> getCateList() {
        return cateList;
    }

    public List<BookRecommendBean> getRecList() {
        return recList;
    }

    public List<BookInfoBean> getRoundList() {
        return roundList;
    }

    /**
     * Setters store the caller's list reference as given, with no copy and no null check.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCateList(List<BookClassifyBean> cateList) {
        this.cateList = cateList;
    }

    public void setRecList(List<BookRecommendBean> recList) {
        this.recList = recList;
    }

    public void setRoundList(List<BookInfoBean> roundList) {
        this.roundList = roundList;
    }
}
