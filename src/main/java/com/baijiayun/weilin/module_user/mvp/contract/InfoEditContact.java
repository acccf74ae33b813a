package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.ExtraInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Contract for editing extra profile info.
 */
public interface InfoEditContact {

  abstract class IInfoEditPresenter extends IBasePresenter<IInfoEditView, IInfoEditModel> {
    public abstract void getUserInfo();

    /**
     * All fields are strings, including sex and birth.
     */
    public abstract void submit(String headIcon, String userName, String phone, String sex, String birth, String schoolInfo, String educationInfo);
  }

  interface IInfoEditModel extends BaseModel {

    Observable<Result<ExtraInfoBean>> getUserInfo();

    /**
     * postUserInfo sends the map on its own.
     */
    Observable<Result> postUserInfo(HashMap<String, String> map);

    /**
     * addUserInfo also takes a user id for the request.
     */
    Observable<Result> addUserInfo(HashMap<String, String> map, String userId);
  }

  interface IInfoEditView extends BaseView {
    /**
     * The view has both finishEdit and finish.
     */
    void finishEdit();

    void finish();

    void onDataSuccess(ExtraInfoBean extraInfoBean);
  }
}
