package com.baijiayun.weilin.module_order.config;

/**
 * Order, ship and spell states are separate code spaces; the same number means different things in
 * each group.
 */
public interface OrderConstant {
    String EXPRESS_HTML_TAG_PHONE = "tel";//电话号的超链接标签
    /**
     * 全部 0
     * 待付款 1
     * 已付款 2
     * 已取消 3
     * 退款 6
     * 删除 4
     */
    int ORDER_TYPE_ALL = 0;
    int ORDER_TYPE_UN_PAY = 1;//待付款
    int ORDER_TYPE_PAYED = 2;//已支付
    int ORDER_TYPE_CANCELED = 3;//已取消
    int ORDER_TYPE_DEL = 4;//删除


    /**
     * 5 and 6 sit between the delete code and the later states, so codes are not in lifecycle
     * order.
     */
    int ORDER_TYPE_IN_REFUND = 5;//商品退款中
    int ORDER_TYPE_REFUND = 6; //商品已退款

    int ORDER_TYPE_COMPLETE = 7;//订单完成

    int ORDER_TYPE_UN_RECEIVE = 8;//待收货

    int ORDER_TYPE_OUT_OF_DATE = 9;//已过期

    int ORDER_TYPE_SPELL_OPEN_SUEECSS = 10; //拼团成功，待开团

    int SHIP_TYPE_TO_SHIP = 1;//待发货
    int SHIP_TYPE_PART_SHIPED = 2;//部分发货
    int SHIP_TYPE_SHIPED = 3;//已发货
    int SHIP_TYPE_COMPLETE = 4; //收货完成


    int SPELL_TYPE_FINISHED = 1; //拼团成功
    int SPELL_TYPE_UNFINISHED = 2; //拼团中
    int SPELL_TYPE_CANCEL = 3; //拼团取消

}
