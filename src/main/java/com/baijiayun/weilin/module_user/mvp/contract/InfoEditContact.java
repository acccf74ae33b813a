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
     * All fields are strings, including the college time; token is the user's login token.
     */
    public abstract void submit(String userId, String token, String college, String collegeTime, String major, String other, String target);
  }

  interface IInfoEditModel extends BaseModel {

    Observable<Result<ExtraInfoBean>> getUserInfo();

    /**
     * postUserInfo sends the map on its own.
     */
    Observable<Result> postUserInfo(HashMap<String, String> map);

    /**
     * addUserInfo also takes the user's token for the request.
     */
    Observable<Result> addUserInfo(HashMap<String, String> map, String token);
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
