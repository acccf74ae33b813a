/*
 * Produces the text and the amount for multi-course joint-enrollment discounts from a list of
 * price tiers, each pairing a course count with a discount. getTipsString and getUnionPrice pick
 * the same tier for a given count: the exact match, the closest lower tier when the count falls
 * between tiers, or the top tier when the count exceeds it. Both read the first entry as the
 * lowest count and the last as the highest, so the list must be non-empty and sorted ascending by
 * course_num.
 */
package com.baijiayun.weilin.module_course.helper;

import com.baijiayun.weilin.module_course.bean.UnionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CourseUnionHelper {
    /**
     * Builds an HTML snippet listing every tier, with the discount in red. Each entry ends with a
     * comma, and the substring below drops the trailing one.
     */
    public String getString(List<UnionInfoBean.PriceListBean> priceList){
        // For tiers (2, 50) and (3, 80) the result is 两科联报减 <font color
        // ='#F32512'>50</font>元,三科联报减 <font color ='#F32512'>80</font>元, and an empty list returns
        // an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i=0;i<priceList.size();i++){
            stringBuilder.append(getNumString(priceList.get(i).getCourse_num()));
            stringBuilder.append("科联报减 ");
            stringBuilder.append("<font color ='#F32512'>"+String.valueOf(priceList.get(i).getDiscount_price())+"</font>");
            stringBuilder.append("元");
            stringBuilder.append(",");
        }
        String tempStr = stringBuilder.toString();
        return tempStr.isEmpty() ? tempStr : tempStr.substring(0,tempStr.length() - 1);
    }

    //获取当前科联所在档并返回提示
    public static String getTipsString(List<UnionInfoBean.PriceListBean> priceList, int numUnion){
        StringBuilder builder = new StringBuilder();

        // Clamps a count above the top tier down to that tier, so the exact-match check finds it
        // next. An empty list throws IndexOutOfBoundsException here.
        if (numUnion > priceList.get(priceList.size() - 1).getCourse_num()) {
            numUnion = priceList.get(priceList.size() - 1).getCourse_num();
        }


        List<Integer> numList = new ArrayList<>();
        for (int i = 0; i< priceList.size(); i++) {
            numList.add(priceList.get(i).getCourse_num());
        }

        if (numList.contains(numUnion)) {
            int index = numList.indexOf(numUnion);
            builder.append(getNumString(numUnion)).append("科联报减 ").append(priceList.get(index).getDiscount_price()).append(" 元");
        }

        if (numUnion > numList.get(numList.size() - 1)) {
            numUnion = numList.get(numList.size() - 1);
            builder.append(getNumString(numUnion)).append("科联报减 ").append(priceList.get(numList.size() - 1).getDiscount_price()).append(" 元");
        }

        // For a count strictly between the lowest and highest tier with no exact match, the loop
        // finds the first larger tier and steps back one. With tiers 2, 4, 6 and numUnion 5, it
        // stops at i = 2 and uses tier 4. A count below the lowest tier matches no branch, and the
        // method returns an empty string.
        if (numUnion < numList.get(numList.size() - 1) && numUnion > numList.get(0) && !numList.contains(numUnion)) {
            int index = 0;
            for (int i = 0; i< numList.size(); i++) {
                if (numUnion < numList.get(i)) {
                    index = i - 1;
                    break;
                }
            }
            builder.append(getNumString(numList.get(index))).append("科联报减 ").append(priceList.get(index).getDiscount_price()).append(" 元");
        }

        return builder.toString();
    }

    /**
     * Turns 1 to 10 into Chinese numerals, with 2 written as 两; any other value returns 一, the
     * same as 1.
     */
    public static String getNumString(int num){
        switch (num){
            case 1:
                return "一";
            case 2:
                return "两";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
        }
        return "一";
    }

    //返回科联报减金额
    public static long getUnionPrice(List<UnionInfoBean.PriceListBean> priceList, int numUnion){
        // Stays -1 only for a count below the lowest tier, which makes the method return 0.
        int index = -1;
        List<Integer> numList = new ArrayList<>();
        for (int i = 0; i< priceList.size(); i++) {
            numList.add(priceList.get(i).getCourse_num());
        }
        // With tiers 2, 4, 6 worth 50, 100, 150: numUnion 8 is clamped to 6 and returns 150, 5
        // falls between tiers and takes tier 4 for 100, and 1 returns 0.
        if (numUnion > numList.get(numList.size() - 1)) {
            numUnion = numList.get(numList.size() - 1);
            index = numList.size() - 1;
        }
        if (numUnion < numList.get(numList.size() - 1) && numUnion > numList.get(0)) {
            for (int i = 0; i< numList.size(); i++) {
                if (numUnion < numList.get(i)) {
                    index = i - 1;
                    break;
                }
            }
        }
        // Runs last, so an exact tier match, including the clamped top count, sets the index
        // directly.
        if (numList.contains(numUnion)) {
            index = numList.indexOf(numUnion);
        }
        if (index == -1) {
            return 0;
        }
        return priceList.get(index).getDiscount_price();
    }
}
