/*
 * An MVP contract for the member center screen. The presenter asks the model for MemberBean data
 * for a user id, and passes the VIP part of it to the view together with the login user.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.MemberBean;

import io.reactivex.Observable;

public interface MemberCenterContract {

  abstract class IMemberCenterPresenter extends IBasePresenter<IMemberCenterView, IMemberCenterModel> {

    /**
     * Takes no user id, so the presenter has to supply the id that the model's request requires.
     */
    public abstract void getMemberInfo();
  }

  interface IMemberCenterView extends BaseView {

    /**
     * Gets the nested VipDataBean instead of the whole MemberBean, plus a UserLoginBean for user
     * details.
     */
    void dataSuccess(MemberBean.VipDataBean vip, UserLoginBean bean);
  }

  interface IMemberCenterModel extends BaseModel {

    Observable<Result<MemberBean>> getMemberInfo(String userId);
  }
}
