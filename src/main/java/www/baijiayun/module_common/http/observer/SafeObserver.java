package www.baijiayun.module_common.http.observer;

import android.content.Context;

import io.reactivex.Observer;

import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.response.ExceptionHandler;
import www.baijiayun.module_common.network.response.ResultCode;

public abstract class SafeObserver<T> implements Observer<T> {

    public SafeObserver(Context context) {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof Exception) {
            onFail(ExceptionHandler.handle(throwable));
        } else {
            onFail(new ApiException(ResultCode.UNKNOWN_ERROR, "未知错误"));
        }
    }

    public abstract void onFail(ApiException e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);


}
