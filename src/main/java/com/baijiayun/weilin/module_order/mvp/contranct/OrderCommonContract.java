/*
 * Shared view base whose single initData callback is inherited by both the order-list and
 * order-detail views.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.mvp.BaseView;

public interface OrderCommonContract {
    interface ICommonOrderView extends BaseView {

        void initData();
    }
}
