package www.baijiayun.module_common.http.observer;

/**
 * Adds a pre-request hook to ResultObserver.
 */
public abstract class HttpObserver<T> extends ResultObserver<T> {

    protected HttpObserver() {
    }

    public abstract void onPreRequest();

}
