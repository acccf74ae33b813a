/*
 * Holds two maps keyed by Integer, one to lists of discount ranges and one to lists of union
 * items. The fields have package access and no initializer, so they stay null until set.
 */
package com.baijiayun.weilin.module_order.bean;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.DiscountRangeBean;

public class OrderTempBean {
    Map<Integer, List<DiscountRangeBean>> disMap;
    Map<Integer, List<UnionItemBean>> unionMap;

    public Map<Integer, List<DiscountRangeBean>> getDisMap() {
        return disMap;
    }

    public void setDisMap(Map<Integer, List<DiscountRangeBean>> disMap) {
        this.disMap = disMap;
    }

    public Map<Integer, List<UnionItemBean>> getUnionMap() {
        return unionMap;
    }

    public void setUnionMap(Map<Integer, List<UnionItemBean>> unionMap) {
        this.unionMap = unionMap;
    }


}
