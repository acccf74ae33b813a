package www.baijiayun.module_common.http.observer;

import android.content.Context;

import g.b.J;

public abstract class SafeObserver<T> implements J<T> {

    public SafeObserver(Context context) {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof Exception) {
            // This calls itself with the same argument, so any Exception recurses until the stack
            // overflows.
            onError(throwable);
        } else {
            onError(new Throwable("未知错误"));
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);


}
