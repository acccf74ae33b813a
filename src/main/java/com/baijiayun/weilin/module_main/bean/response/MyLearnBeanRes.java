/*
 * Wraps a MyLearnBean payload and exposes its item list through RefreshList, so refresh-list code
 * can read the items straight from the response.
 */
package com.baijiayun.weilin.module_main.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.MyLearnBean;
import com.baijiayun.weilin.module_main.bean.MyLearnItemBean;

import java.util.List;

import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * 我的学习返回信息
 */
public class MyLearnBeanRes extends Result<MyLearnBean> implements RefreshList<MyLearnItemBean> {

    @Override
    public List<MyLearnItemBean> getList() {
        // Needs a non-null payload, because getData() is dereferenced without a check.
        return getData().getList();
    }
}
