/*
 * Handles the server's answer to a third-party login. On success it saves the user. If the user
 * has no study info, it opens the profile editor. Otherwise it completes the login: it navigates
 * or posts an event, posts a second RxBus event, sets the share alias to the user id and dismisses
 * the auth page. A failure with code 210 opens the password page, carrying the stored open id,
 * third type and refresh token, while other failures do nothing.
 */
package www.baijiayun.module_common.helper;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;

import www.baijiayun.module_common.bean.OneKeyLoginBean;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.response.ApiException;

final class OauthLoginObserver extends HttpObserver<Result<OneKeyLoginBean>> {

    final boolean isAgainLogin;
    final String openId;
    final String thirdType;
    final String refreshToken;

    OauthLoginObserver(boolean isAgainLogin, String openId, String thirdType, String refreshToken) {
        this.isAgainLogin = isAgainLogin;
        this.openId = openId;
        this.thirdType = thirdType;
        this.refreshToken = refreshToken;
    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onSuccess(Result<OneKeyLoginBean> data) {
        OneKeyLoginBean userBeans = data.getData();
        OneKeyLoginHelper.saveUserLogin(userBeans);
        if (userBeans.getIsSetStudy() == 0) {//无学习信息
            // The editor gets the remember token, the user id as text and extra_type 1; on this
            // path the login events, the alias and the dismissal of the auth page are all skipped.
            ARouter.getInstance().build("/user/infoedit")
                    .withString("extra_token", userBeans.getRememberToken())
                    .withString("extra_uid", String.valueOf(userBeans.getId()))
                    .withInt("extra_type", 1)
                    .navigation();
        } else {
            // A repeated login posts RxLoginBean(99) instead of opening the main screen.
            if (isAgainLogin) {
                RxBus.getInstanceBus().post(new RxLoginBean(99));
            } else {
                ARouter.getInstance().build("/main/mainlayout").navigation();
            }

            // Posted after either branch above.
            RxBus.getInstanceBus().post(new RxLoginBean(1002));
            ShareHelper.getInstance().setAlias(AppUtils.getContext(), String.valueOf(userBeans.getId()));
            // The auth page is dismissed last, after navigation or the repeat-login event.
            JVerificationInterface.dismissLoginAuthActivity(true, new OauthLoginAuthDismissCallback(this));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(ApiException e) {
        // Only code 210 has a handler; every other failure is dropped without any message.
        if (e.getErrorCode() == 210) {
            ARouter.getInstance().build("/public/password")
                    .withInt("type", 1)
                    .withString("openid", openId)
                    .withString("thirdtype", thirdType)
                    .withString("refresh_token", refreshToken)
                    .withBoolean("isOneKeyLogin", true)
                    .navigation();
        }
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {

    }
}
