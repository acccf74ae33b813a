package www.baijiayun.module_common.http.observer;

import www.baijiayun.module_common.network.response.ApiException;

public class ReportHttpObserver<T> extends HttpObserver<T> {
    @Override
    public void onPreRequest() {

    }

    @Override
    public void onFail(ApiException exception) {
        // Failures are only logged; every other callback does nothing.
        com.nj.baijiayun.logger.log.Logger.log(exception);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onSuccess(T o) {

    }

    @Override
    public void onComplete() {

    }
}
