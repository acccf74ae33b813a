/*
 * Handles the server reply to a one-key login: the user is saved, then sent either to profile
 * editing or onward into the app. The subscription, pre-request and completion hooks are empty,
 * and a failure is only logged.
 */
package www.baijiayun.module_common.helper;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.bean.OneKeyLoginBean;
import www.baijiayun.module_common.bean.OneKeyLoginRes;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

final class OneKeyLoginObserver extends HttpObserver<OneKeyLoginRes> {
    final boolean isAgainLogin;

    OneKeyLoginObserver(boolean isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onSuccess(OneKeyLoginRes res) {
        OneKeyLoginBean data = res.getData();
        // The login is saved before any navigation, so both branches run with the user already
        // stored.
        OneKeyLoginHelper.saveUserLogin(data);
        // When isSetStudy is 0 the user goes to the info edit screen with the token, the id as a
        // string and type 1; this branch posts no bus events and leaves the authorization page
        // open.
        if (data.getIsSetStudy() == 0) {
            ARouter
                    .getInstance()
                    .build("/user/infoedit")
                    .withString("extra_token", data.getRememberToken())
                    .withString("extra_uid", String.valueOf(data.getId()))
                    .withInt("extra_type", 1)
                    .navigation();
        } else {
            // A repeat login posts event 99 instead of opening the main layout; event 1002, the
            // push alias keyed by user id and the page dismissal then follow in both cases.
            if (isAgainLogin) {
                RxBus.getInstanceBus().post(new RxLoginBean(99));
            } else {
                ARouter
                        .getInstance()
                        .build("/main/mainlayout")
                        .navigation();
            }
            RxBus.getInstanceBus().post(new RxLoginBean(1002));
            ShareHelper.getInstance().setAlias(AppUtils.getContext(), String.valueOf(data.getId()));
            //关闭授权页
            JVerificationInterface.dismissLoginAuthActivity(true, new LoginAuthDismissCallback(this));
        }
    }

    @Override
    public void onFail(ApiException e) {
        Logger.debug(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
