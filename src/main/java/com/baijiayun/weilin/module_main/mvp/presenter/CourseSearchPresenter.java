/*
 * Wires the shared search template to course search: the base SearchPresenter runs the search flow
 * with the view, and getSearchModel returns a new CourseSearchModel that yields SearchBean
 * results.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.weilin.module_main.bean.SearchBean;
import com.baijiayun.weilin.module_main.mvp.model.CourseSearchModel;

import www.baijiayun.module_common.template.search.SearchContract;
import www.baijiayun.module_common.template.search.SearchPresenter;

public class CourseSearchPresenter extends SearchPresenter<SearchBean> {

    public CourseSearchPresenter(SearchContract.SearchView view) {
        super(view);
    }

    @Override
    protected SearchContract.SearchModel<SearchBean> getSearchModel() {
        return new CourseSearchModel();
    }

}
