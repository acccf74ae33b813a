package com.baijiayun.weilin.module_main.bean;

/**
 * The home navigation bar (api/front/getNav).
 */
public class HomeNavigatorBean {

    /** One entry of the navigation bar. */
    public static class NavigatorItem {
    }
}
