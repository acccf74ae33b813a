/*
 * Plain JUnit checks, without Robolectric, of course helpers: the union discount chosen from price
 * tiers, the HTML tip that lists the tiers, and file sizes formatted in their unit.
 */
package com.baijiayun.weilin.module_course;

import static org.junit.Assert.assertEquals;

import com.baijiayun.weilin.module_course.bean.UnionInfoBean;
import com.baijiayun.weilin.module_course.helper.CourseFileHelper;
import com.baijiayun.weilin.module_course.helper.CourseUnionHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/**
 * Rules the course screens rest on: the union tiers and their tip, the size of a course file.
 */
public class CourseRulesTest {

    /**
     * The Gson-parsed tiers are 2 courses for 50 off, 3 for 120 off and 5 for 300 off.
     */
    private static final List<UnionInfoBean.PriceListBean> TIERS = new Gson().fromJson(
            "[{\"course_num\":2,\"discount_price\":50},{\"course_num\":3,\"discount_price\":120},{\"course_num\":5,\"discount_price\":300}]",
            new TypeToken<List<UnionInfoBean.PriceListBean>>() { }.getType());

    @Test
    public void theUnionDiscountIsTheHighestTierReached() {
        // One course is below the lowest tier of two, so there is no discount.
        assertEquals(0, CourseUnionHelper.getUnionPrice(TIERS, 1));
        assertEquals(50, CourseUnionHelper.getUnionPrice(TIERS, 2));
        // between tiers the lower one applies, above the top the top one
        assertEquals(120, CourseUnionHelper.getUnionPrice(TIERS, 4));
        assertEquals(300, CourseUnionHelper.getUnionPrice(TIERS, 7));
    }

    @Test
    public void theTierListEndsWithoutASeparator() {
        // Each tier becomes a number word plus a red price, and the tiers are joined by commas
        // with none after the last.
        String tiers = new CourseUnionHelper().getString(TIERS);
        assertEquals("两科联报减 <font color ='#F32512'>50</font>元,三科联报减 <font color ='#F32512'>120</font>元,"
                + "五科联报减 <font color ='#F32512'>300</font>元", tiers);
    }

    @Test
    public void aFileSizeIsShownInItsUnit() {
        // 512 is under 1024 and stays in bytes. 1536/1024 = 1.5 gives "1.50KB", and 2097152 gives
        // "2.00MB", both with two decimals.
        assertEquals("512B", CourseFileHelper.getFileSize(512));
        assertEquals("1.50KB", CourseFileHelper.getFileSize(1536));
        assertEquals("2.00MB", CourseFileHelper.getFileSize(2 * 1024 * 1024));
    }
}
