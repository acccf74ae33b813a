/*
 * Extends BannerBean with a record of closed ids kept in one static set that every instance
 * shares.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.HashSet;
import java.util.Set;

import www.baijiayun.module_common.bean.BannerBean;

public class AdviseBean extends BannerBean {

    public static Set<Integer> closedIds;

    public static void addClosedId(int id) {
        if (closedIds == null) {
            closedIds = new HashSet<>();
        }
        closedIds.add(id);
    }

    /**
     * Returns false until the first addClosedId call creates the set.
     */
    public static boolean isClosed(int id) {
        if (closedIds == null) {
            return false;
        }

        return closedIds.contains(id);
    }
}
