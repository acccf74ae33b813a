/*
 * Formats prices given in fen, hundredths of a yuan, as yuan strings, either with two decimals or
 * as a truncated whole number.
 */
package com.baijiayun.basic.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 价格的工具类
 * 转换公共的"分"为单位的资费
 */
public class PriceUtil {

    private static DecimalFormat format = new DecimalFormat("0.00");
    private static NumberFormat numberFormat = NumberFormat.getPercentInstance();

    /**
     * 按照日常价格展示方法格式化价格字符串
     *
     * @param price 价格 单位是分
     * @return 价格格式化的结果
     */
    public static String getCommonPrice(long price) {
        // Negative prices are clamped, so -50 formats as "0.00".
        if (price < 0) {
            price = 0;
        }
        StringBuilder merchandisePrice = new StringBuilder();

        // Builds the decimal by hand to always give two places: 5 gives "0.05", 42 gives "0.42",
        // and 1205 gives "12", ".", a padding "0", then "5", i.e. "12.05".
        if (price < 10L) {
            merchandisePrice.append("0.0").append(String.valueOf(price));
        } else if (price < 100L) {
            merchandisePrice.append("0.").append(String.valueOf(price));
        } else {
            merchandisePrice.append(String.valueOf(price / 100L)).append(".");
            long temp = price % 100;
            if (temp < 10L) {
                merchandisePrice.append("0");
            }
            merchandisePrice.append(String.valueOf(temp));
        }

        return merchandisePrice.toString();
    }

    /**
     * 去掉末尾两位变为元
     *
     * @param price 单位为分的价格
     */
    public static String getYuanPrice(String price) {
        // Assumes at least two characters: "1250" gives "12", while "5" throws
        // StringIndexOutOfBoundsException.
        return price.substring(0, price.length() - 2);
    }

    /**
     * 单位为分，有尾差
     *
     * @param price 单位为分
     */
    public static String getYuanPrice(long price) {
        price = price < 0 ? 0 : price;
        // Integer division drops the fen, so 1299 gives "12".
        return String.valueOf(price / 100);
    }

    public static String getCommonPrice(String price) {
        // Parses as int, so text outside the int range or with a decimal point throws
        // NumberFormatException.
        return getCommonPrice(Integer.parseInt(price));
    }
}
