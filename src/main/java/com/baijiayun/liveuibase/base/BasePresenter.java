/*
 * Contract for a presenter: attach a router, subscribe, unsubscribe and destroy.
 */
package com.baijiayun.liveuibase.base;

public interface BasePresenter {
    void setRouter(RouterListener listener);

    void subscribe();

    void unSubscribe();

    void destroy();
}
