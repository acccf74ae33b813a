/*
 * An empty MVP contract for the member list; the presenter, view and model declare nothing beyond
 * their base types.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

public interface MemberListContract {
    abstract class IMemberListPresenter extends IBasePresenter<IMemberListView, IMemberListModel>{

    }

    interface IMemberListView extends BaseView {

    }

    interface IMemberListModel extends BaseModel {

    }
}
