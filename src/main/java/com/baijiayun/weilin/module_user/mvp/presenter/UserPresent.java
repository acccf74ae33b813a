/*
 * Drives the user profile screen: getUserInfo loads the logged-in user's profile and caches it in
 * userBean, and the other handlers read or change that cached bean and push the result to the
 * view. Each network call goes through RetrofitManager with an HttpObserver that registers its
 * subscription via addSubscribe, so the presenter base can track it. WeChat bind/unbind,
 * notification and avatar calls write the server outcome back into userBean so later clicks see
 * the new state. Handlers that touch userBean expect getUserInfo to have succeeded first, since
 * the field starts unset.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserContract;
import com.baijiayun.weilin.module_user.mvp.model.UserModel;
import com.google.gson.JsonObject;
import com.nj.baijiayun.logger.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class UserPresent extends UserContract.UserPresenter {

    private static final int[] words = {R.string.user_personal_icon, R.string.user_personal_name, R.string.user_personal_sex,
            R.string.user_personal_phone, R.string.user_personal_birthday, R.string.user_personal_city, R.string.user_personal_grade};

    /**
     * Profile from the last successful getUserInfo; null before that, and changed in place by the
     * other handlers once their requests succeed.
     */
    private UserBean userBean;

    public UserPresent(UserContract.UserView mView) {
        this.mView = mView;
        mModel = new UserModel();
    }


    @Override
    public void bindWx(final String openId, String accessToken) {
        RetrofitManager.getInstance().request(((UserContract.UserModel) mModel).bindWx(openId, accessToken), new HttpObserver<Result>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                // The cache is updated only after the server accepts the bind, so the next
                // handleWxClick offers unbinding; openId is final so this callback can capture it.
                userBean.setIs_wx_bind(1);
                userBean.setWx_openid(openId);
                mView.setWxView(true);
                mView.closeLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getUserInfo() {

        UserLoginBean bean = UserLoginManager.getInstance().getCurrentUser();
        // The uid comes from UserLoginManager's current user, and a successful result replaces
        // userBean wholesale rather than merging into it.
        RetrofitManager.getInstance().request(((UserContract.UserModel) mModel).getUserInfo(bean.getUid()),
                new HttpObserver<Result<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Result<UserBean> result) {
                        userBean = result.getData();
                        mView.dataSuccess(userBean);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        mView.closeLoadV();
                        mView.showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {
                        mView.showLoadV();
                    }

                    @Override
                    public void onComplete() {
                        // Here the loading view is closed in onComplete, while the bind, unbind
                        // and notify calls close it in onSuccess instead.
                        mView.closeLoadV();
                    }
                });
    }

    @Override
    public void handleCheckVersion() {
        // Reads the version from the cached profile, so it reflects the server value at the time
        // getUserInfo last ran.
        mView.checkVersion(userBean.getAndroid_version());
    }

    @Override
    public void handleMsgNotifyChange(boolean isSendNotify) {
        // The flag is stored inverted: is_msg_notice 0 means notifications are on, so isSendNotify
        // true with is_msg_notice 0 compares true == true and returns without a request; only a
        // real change reaches the server.
        if (isSendNotify == (userBean.getIs_msg_notice() == 0)) {
            return;
        }
        RetrofitManager.getInstance().request(((UserContract.UserModel) mModel).handleMsgNotifyChanged(isSendNotify), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                // Keeps the same inverted encoding, writing 0 when notifications are turned on and
                // 1 when off.
                userBean.setIs_msg_notice(isSendNotify ? 0 : 1);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void handleNameChange(String name) {
        // No request is made here; the caller is expected to have saved the name, and the view is
        // refreshed with the same bean object.
        userBean.setUser_nickname(name);
        mView.notifyUserDataChanged(userBean);
    }

    @Override
    public void handlePhoneChanged(String phone) {
        userBean.setTel(phone);
        mView.notifyUserDataChanged(userBean);
    }

    @Override
    public void handlePhoneViewClick() {
        // The current phone number is handed to the safety-confirm step before it can be changed.
        mView.jumpToSafeConfirm(userBean.getTel());
    }

    @Override
    public void handleUserNameClick() {
        mView.startUserNameEditActivity(userBean);
    }

    @Override
    public void handleWxClick() {
        // Only the value 1 counts as bound; any other value starts a new bind.
        if (userBean.getIs_wx_bind() == 1) {
            mView.showUnBindDialog();
        } else {
            mView.bindWx();
        }
    }

    /**
     * Returns null when the file is missing or empty; otherwise the image is decoded and
     * re-encoded as JPEG at quality 100, and Base64.DEFAULT output includes line breaks.
     */
    public String toBase64(File file) {
        String a = null;
        if (file.exists() && file.length() > 0) {
            Bitmap bt = BitmapFactory.decodeFile(file.getAbsolutePath());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bt.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            a = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        }

        return a;
    }

    @Override
    public void unBindWx() {
        RetrofitManager.getInstance().request(((UserContract.UserModel) mModel).unBindWx(), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                // The openid is cleared along with the flag so the cache matches the unbound
                // state.
                userBean.setIs_wx_bind(0);
                userBean.setWx_openid(null);
                mView.setWxView(false);
                mView.closeLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void uploadHeadImg(File file) {
        // A null file is logged and ignored, so no request starts and the view is not touched.
        if (file == null) {
            Logger.log("photo file is null!");
            return;
        }
        // toBase64 runs on the calling thread while the request is built, before any observer
        // callback fires.
        RetrofitManager.getInstance().request(((UserContract.UserModel) mModel).uploadHeadImg(userBean.getUser_id(), toBase64(file)), new HttpObserver<JsonObject>() {
                    // No loading view is shown for avatar uploads, though onComplete and onFail
                    // still call closeLoadV.
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(JsonObject resultBean) {
                        // The response is read as raw JSON; a code other than 200 leaves userBean
                        // and the view unchanged.
                        int code = resultBean.get("code").getAsInt();
                        if (code == 200) {
                            JsonObject o = resultBean.get("data").getAsJsonObject();
                            String avatar = o.get("avatar").getAsString();
                            // The view is refreshed only when the returned avatar URL differs from
                            // the cached one.
                            if (!avatar.equals(userBean.getAvatar())) {
                                userBean.setAvatar(avatar);
                                mView.notifyUserDataChanged(userBean);
                            }
                        }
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
                });
    }
}
