package www.baijiayun.module_common.http.observer;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;

import io.reactivex.Observer;

import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.response.ExceptionHandler;

public abstract class ResultObserver<T> implements Observer<T> {

    protected ResultObserver() {
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onError(Throwable throwable) {
        // Error codes 202 to 206 mean the user is not logged in. The app then routes to the main
        // layout, clears the stored user and posts login event 777. onFail still runs afterwards.
        ApiException exception = ExceptionHandler.handle(throwable);
        if (exception.getErrorCode() == 202 || exception.getErrorCode() == 203 || exception.getErrorCode() == 204 ||exception.getErrorCode() == 205 ||exception.getErrorCode() == 206) {
            //未登录
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/mainlayout")
                    .navigation();
            UserLoginManager.getInstance().clearUser();
            RxBus.getInstanceBus().post(new RxLoginBean(777));
        }
        // Every error is logged, whatever its code.
        com.nj.baijiayun.logger.log.Logger.log(throwable);
        onFail(exception);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onFail(ApiException e);

    public abstract void onSuccess(T o);


}
