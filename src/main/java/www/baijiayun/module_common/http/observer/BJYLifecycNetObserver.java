package www.baijiayun.module_common.http.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Keeps the subscription so the request is disposed when the observing lifecycle is destroyed.
 */
public abstract class BJYLifecycNetObserver<T> extends HttpObserver<T> implements LifecycleObserver {
    private io.reactivex.disposables.Disposable disposable;

    protected BJYLifecycNetObserver() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Null when destroy runs before onSubscribe.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.disposable = d;
    }

}
