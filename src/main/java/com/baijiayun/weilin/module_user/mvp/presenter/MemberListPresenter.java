/*
 * Holds only the view reference; it defines no requests and creates no model.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.weilin.module_user.mvp.contract.MemberListContract;

public class MemberListPresenter extends MemberListContract.IMemberListPresenter {


    public MemberListPresenter(MemberListContract.IMemberListView iMemberListView) {
        mView = iMemberListView;
    }
}
