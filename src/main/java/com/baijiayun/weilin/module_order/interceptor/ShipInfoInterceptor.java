/*
 * Intercepts navigation to the shipping-info page and fetches the courier tracking for the order
 * number in the extras. The result is attached to the postcard as the shipInfo parcelable before
 * navigation continues. Repeated status labels in the tracking list are blanked first, so each run
 * of equal statuses shows its label once. A failed request interrupts navigation, and other routes
 * continue untouched.
 */
package com.baijiayun.weilin.module_order.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.baijiayun.weilin.module_order.bean.DeliveryInfoBean;
import com.baijiayun.weilin.module_order.bean.DeliveryItem;
import com.baijiayun.weilin.module_order.bean.response.DeliveryInfoBeanRes;
import com.baijiayun.weilin.module_order.mvp.model.ShipInfoModel;

import java.lang.ref.WeakReference;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class ShipInfoInterceptor implements IInterceptor {
    private WeakReference<Context> mContext;

    @Override
    public void init(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    public void process(Postcard postcard, final InterceptorCallback callback) {
        if ("/order/shipinfo".equals(postcard.getPath())) {
            Bundle bundle = postcard.getExtras();
            String orderNumber = bundle.getString("orderNumber");
            // The request runs asynchronously, and navigation waits until an observer callback
            // calls continue or interrupt. A missing orderNumber extra is passed on as null.
            postOrder(orderNumber, callback, postcard);

        } else {
            callback.onContinue(postcard);
        }
    }

    private void postOrder(final String orderNumber, final InterceptorCallback callback, final Postcard postcard) {

        RetrofitManager.getInstance().request(
                new ShipInfoModel().getDeliveryInfo(orderNumber, 1, "tel"),
                new HttpObserver<DeliveryInfoBeanRes>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onFail(ApiException e) {
                        callback.onInterrupt(e);
                    }

                    @Override
                    public void onSuccess(DeliveryInfoBeanRes infoBeanRes) {
                        // The tracking list sits one level deeper, inside the response's data
                        // bean.
                        DeliveryInfoBean deliveryInfoBean = infoBeanRes.getData();

                        // With no tracking list the bean is still attached, so the page opens with
                        // no tracking items.
                        if (deliveryInfoBean.getData() == null) {
                            continueJump(deliveryInfoBean);
                            return;
                        }

                        // Walks the tracking items to blank repeated statuses; it compares each
                        // item's status with the previous one.
                        String beforeTime = "";
                        for (DeliveryItem deliveryItem : deliveryInfoBean.getData()) {
                            // Only the first of consecutive equal statuses keeps its label: [揽收,
                            // 在途, 在途, 派件] becomes [揽收, 在途, "", 派件]. A null status makes beforeTime
                            // null, so the next item is not compared and becomes the new
                            // reference.
                            if (beforeTime != null && beforeTime.equals(deliveryItem.getStatus())) {
                                deliveryItem.setStatus("");
                            } else {
                                beforeTime = deliveryItem.getStatus();
                            }
                        }

                        continueJump(deliveryInfoBean);
                    }

                    // Both success paths go through this helper, so the bean is attached under the
                    // same key before continuing.
                    private void continueJump(DeliveryInfoBean deliveryInfoBean) {
                        postcard.withParcelable("shipInfo", deliveryInfoBean);
                        callback.onContinue(postcard);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same mapping as in PriceFreeInterceptor: 3, 4, 6 and 7 stay, and anything else becomes 1.
     */
    private int getOrderShopType(int shop_type) {
        switch (shop_type) {
            case 3:
            case 4:
            case 6:
            case 7:
                return shop_type;
            default:
                return 1;
        }
    }
}
