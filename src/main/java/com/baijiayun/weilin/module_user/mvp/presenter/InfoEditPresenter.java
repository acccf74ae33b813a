/*
 * Loads and saves the user's study profile form. getUserInfo fetches the stored ExtraInfoBean and
 * passes it to the view. submit builds a form map and chooses between the model's add and update
 * requests based on the logged-in user. After a successful save it shows the server message,
 * finishes the edit screen and posts two RxLoginBean events on RxBus.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_user.bean.ExtraInfoBean;
import com.baijiayun.weilin.module_user.mvp.contract.InfoEditContact;
import com.baijiayun.weilin.module_user.mvp.model.InfoEditModel;

import io.reactivex.Observable;

import java.util.HashMap;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class InfoEditPresenter extends InfoEditContact.IInfoEditPresenter {

    public InfoEditPresenter(InfoEditContact.IInfoEditView mView) {
        this.mView = mView;
        mModel = new InfoEditModel();
    }

    @Override
    public void getUserInfo() {
        RetrofitManager.getInstance().request(mModel.getUserInfo(), new HttpObserver<Result<ExtraInfoBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                // A failed load only closes the loader; no message is shown and onDataSuccess is
                // not called.
                mView.closeLoadV();
            }

            @Override
            public void onSuccess(Result<ExtraInfoBean> result) {
                mView.closeLoadV();
                mView.onDataSuccess(result.getData());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void submit(String userId,String token,String college, String collegeTime,String major,String other, String target) {
        HashMap<String, String> map = new HashMap<>();
        // Optional fields are added only when StringUtils.isEmpty reports them as non-empty, so a
        // blank entry leaves that key out of the request.
        if (!StringUtils.isEmpty(college)){
            map.put("college",college);
        }
        if (!StringUtils.isEmpty(collegeTime)){
            map.put("college_time",collegeTime);
        }
        if (!StringUtils.isEmpty(major)){
            map.put("major",major);
        }
        if (!StringUtils.isEmpty(other)){
            map.put("other",other);
        }
        // target is put without a check, so the key is always in the map, even with a null or
        // empty value.
        map.put("target",target);
        // A raw Observable is used because both branches return Observable<Result>.
        Observable res;
        // The add request, with user_id and the token, is used when no user is logged in or the
        // current user's getIsSetStudy() is 0; otherwise the update request is sent without
        // user_id. For example, a logged-in user whose getIsSetStudy() is 1 takes the update path.
        if (UserLoginManager.getInstance().getCurrentUser() == null){
            map.put("user_id",userId);
            res = mModel.addUserInfo(map,token);
        }else if (UserLoginManager.getInstance().getCurrentUser().getIsSetStudy() == 0){
            map.put("user_id",userId);
            res = mModel.addUserInfo(map,token);
        }else{
            res = mModel.postUserInfo(map);
        }
        RetrofitManager.getInstance().request(res, new HttpObserver<Result>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                // The toast shows the server's message from the Result, not fixed text.
                mView.showToastMsg(result.getMsg());
                mView.finishEdit();
                RxBus.getInstanceBus().post(new RxLoginBean(99));
                RxBus.getInstanceBus().post(new RxLoginBean(1002));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
