/*
 * Saves an edited user field to the server and then tells the view to finish editing with the new
 * value. The request map always carries the user id. For type 1 it adds the content as the
 * nickname, and any other type sends only the id. Unlike the other presenters, this class declares
 * its own view and model fields instead of assigning the contract's.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserContract;
import com.baijiayun.weilin.module_user.mvp.contract.UserNameEditContact;
import com.baijiayun.weilin.module_user.mvp.model.UserModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class UserNameEditPresenter extends UserNameEditContact.IUserNameEditPresenter {
    /**
     * Declared final here, so every method in this class uses this UserModel and this view
     * reference.
     */
    private final UserContract.UserModel mModel;
    private final UserNameEditContact.IUserNameEditView mView;

    public UserNameEditPresenter(UserNameEditContact.IUserNameEditView iUserNameEditView) {
        mView = iUserNameEditView;
        mModel = new UserModel();
    }

    @Override
    public void updateUserInfo(String content, int type, UserBean userBean) {

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(userBean.getUser_id()));
        if (type == 1) {
            map.put("user_nickname", content);
        }
        RetrofitManager.getInstance().request(mModel.updateUserInfo(map), new HttpObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                // A loading dialog with a saving message stays up while the request runs.
                mView.showLoadV("保存中....");
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                // The toast shows the exception's originMessage field rather than getMessage,
                // which the other presenters use.
                mView.showToastMsg(e.originMessage);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The view gets back the edited content it submitted, not anything from the server
                // response.
                mView.finishEdit(content);
            }

            @Override
            public void onComplete() {
                // Closes the dialog after success; the failure path closes it in onFail.
                mView.closeLoadV();
            }
        });
    }
}
