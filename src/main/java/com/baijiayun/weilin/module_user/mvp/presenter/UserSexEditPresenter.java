/*
 * Holds the sex selection for the edit screen and saves it: handleSexSelected(UserBean) stores the
 * profile and shows its current sex, handleSexSelected(int) records a new choice and switches the
 * view, and updateUserInfo sends the profile id with the latest choice. updateUserInfo reads
 * mUserBean, so the UserBean overload must be called before it.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserContract;
import com.baijiayun.weilin.module_user.mvp.contract.UserEditSexContact;
import com.baijiayun.weilin.module_user.mvp.model.UserModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class UserSexEditPresenter extends UserEditSexContact.IUserSexEditPresenter {

    private final UserContract.UserModel mModel;
    private final UserEditSexContact.IUserSexEditView mView;

    private UserBean mUserBean;
    /**
     * Last selected sex, sent by updateUserInfo and handed back to the view on success.
     */
    private int mCurrentSex;

    public UserSexEditPresenter(UserEditSexContact.IUserSexEditView view) {
        this.mView = view;
        this.mModel = new UserModel();
    }

    @Override
    public void handleSexSelected(UserBean userBean) {
        this.mUserBean = userBean;
        // Delegates to the int overload so the initial view state follows the same switch as later
        // user choices.
        handleSexSelected(userBean.getSex());
    }

    @Override
    public void updateUserInfo() {
        Map<String, String> map = new HashMap<>();

        map.put("id", String.valueOf(mUserBean.getUser_id()));
        // Sends whatever handleSexSelected(int) recorded last, not the value in mUserBean, which
        // this class never updates.
        map.put("sex", String.valueOf(mCurrentSex));

        RetrofitManager.getInstance().request(mModel.updateUserInfo(map), new HttpObserver<JsonObject>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV("保存中....");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.message);
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }

            @Override
            public void onSuccess(JsonObject object) {
                // The saved value is passed back so the caller can update its own copy of the
                // profile.
                mView.finishEdit(mCurrentSex);
            }
        });

    }

    @Override
    public void handleSexSelected(int sex) {
        this.mCurrentSex = sex;
        // 0 = male, 1 = female, anything else = not set
        switch (mCurrentSex) {
            case 1:
                mView.showFeMaleView();
                break;
            case 0:
                mView.showMaleView();
                break;
            default:
                mView.showDefaultView();
                break;
        }
    }
}
