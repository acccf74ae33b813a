package com.baijiayun.rxbus.taskBean;

/**
 * Login state change, told apart by its type code.
 */
public class RxLoginBean {

    /**
     * RxBus routes by class, so consumers branch on this code.
     */
    private final int loginType;

    public RxLoginBean(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }
}
