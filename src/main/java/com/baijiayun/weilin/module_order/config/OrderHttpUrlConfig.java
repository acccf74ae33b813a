/*
 * Defines relative endpoint paths for order, payment, address, cart, coupon, comment, delivery and
 * deletion requests. Each path is a constant meant to be joined to a base URL elsewhere.
 */
package com.baijiayun.weilin.module_order.config;

public interface OrderHttpUrlConfig {
    String ORDERLIST = "api/order";

    String ORDERINFO = "api/order/orderdetails";

    String SHOP_INFO = "api/order/shopinfo";

    String PAYWX = "api/order/wxpay";
    String PAYZFB = "api/order/alipay";

    String DOWNORDER = "api/down_order";

    String CANCEL_ORDER = "api/order/cancelorder";

    String ADDRESS = "api/app/address";

    /**
     * This path is the same as SHOP_INFO, so both constants reach one endpoint.
     */
    String UNION_ORDER_AGAGIN = "api/order/shopinfo";

    //店铺的订单相关
    String SHOP_CART_LIST = "api/app/cart/newListCart";
    String UPDATE_SHOP_AMOUNT = "api/app/cart/num";
    String ADD_TO_COLLECT = "api/app/cart/collect";
    String DELETE_SHOP_CART = "api/app/cart/delete";

    String CART_DOWN_ORDER = "api/app/cart/settle";//购物车下单
    String SUBMIT_CART_DOWN = "api/app/cart/submit";//购物车提交订单

    String ZERO_PAY = "api/order/nowpay"; //免费商品调用，直接支付

    String RECEIVE = "api/order/receive"; //确认收货

    /**
     * The {classify_id} placeholder sits inside the path itself and has to be replaced with a real
     * value before the request is sent.
     */
    String ORDER_COUPON_LSIT = "api/app/userCanCouponList/classify_id={classify_id}"; //获取优惠券列表

    String POSTCOMMENTORDER = "api/app/storeComment";

    String DELIVERY_INQUIRE = "api/app/delivery/inquire";//物流信息查询

    String DELETE_ORDER = "api/order/user/delete"; //删除订单
}
