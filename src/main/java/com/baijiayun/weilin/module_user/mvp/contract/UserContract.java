/*
 * An MVP contract for the user profile screen. The presenter handles clicks and changes for name,
 * phone, WeChat binding, message notifications, version check and avatar. The model calls it needs
 * for these return Result or JsonObject. The view is updated with UserBean data or sent to
 * follow-up screens and dialogs.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.AppUpdateBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public interface UserContract {

  abstract class UserPresenter extends IBasePresenter<UserView, UserModel> {
    public abstract void getUserInfo();

    /**
     * The view's startUserNameEditActivity, which takes a UserBean, is the screen this leads to.
     */
    public abstract void handleUserNameClick();

    public abstract void handleWxClick();

    public abstract void handleMsgNotifyChange(boolean isChecked);

    /**
     * openId and accessToken come from the WeChat login result.
     */
    public abstract void bindWx(String openId, String accessToken);

    public abstract void unBindWx();

    /**
     * The view's jumpToSafeConfirm takes the phone number to confirm.
     */
    public abstract void handlePhoneViewClick();

    public abstract void handlePhoneChanged(String phone);

    /**
     * The result reaches the view through checkVersion as an AppUpdateData.
     */
    public abstract void handleCheckVersion();

    /**
     * Takes a File, while the model's upload takes an int user id and a String, so the presenter
     * converts the file before calling it.
     */
    public abstract void uploadHeadImg(File file);

    public abstract void handleNameChange(String name);
  }

  interface UserView extends BaseView {

    /**
     * isWxBind picks which binding state the view shows.
     */
    void setWxView(boolean isWxBind);

    /**
     * A confirmation before unBindWx is called.
     */
    void showUnBindDialog();

    /**
     * Called after a change with the updated UserBean.
     */
    void notifyUserDataChanged(UserBean userBean);

    /**
     * Asks the view to start the WeChat login whose result is passed to the presenter's bindWx.
     */
    void bindWx();

    void startUserNameEditActivity(UserBean userBean);

    void jumpToSafeConfirm(String phone);

    void checkVersion(AppUpdateBean.AppUpdateData updateData);

    void dataSuccess(UserBean userBean);

  }

  interface UserModel extends BaseModel {

    /**
     * The user id is a String here but an int in uploadHeadImg.
     */
    Observable<Result<UserBean>> getUserInfo(String userId);

    Observable<Result> handleMsgNotifyChanged(boolean isChecked);

    Observable<Result> bindWx(String openId, String accessToken);

    Observable<Result> unBindWx();

    /**
     * img is the picture as Base64 text, sent for the user with userId.
     */
    Observable<JsonObject> uploadHeadImg(int userId, String img);

    /**
     * Returns raw JSON rather than a Result; the map holds the fields to change.
     */
    Observable<JsonObject> updateUserInfo(Map<String, String> map);
  }
}
