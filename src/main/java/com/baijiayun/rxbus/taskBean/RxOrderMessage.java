package com.baijiayun.rxbus.taskBean;

/**
 * An order event (its action code) with the shop type and id it concerns.
 */
public class RxOrderMessage {

    /**
     * Consumers branch on the action code. Shop type and id say which item the action concerns.
     */
    private final int actionType;
    private final int shopType;
    private final int shopId;

    public RxOrderMessage(int actionType, int shopType, int shopId) {
        this.actionType = actionType;
        this.shopType = shopType;
        this.shopId = shopId;
    }

    public int getActionType() {
        return actionType;
    }

    public int getShopType() {
        return shopType;
    }

    public int getShopId() {
        return shopId;
    }
}
