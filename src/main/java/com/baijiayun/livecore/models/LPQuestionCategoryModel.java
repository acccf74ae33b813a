/*
 * A question category holding only a total count.
 */
package com.baijiayun.livecore.models;

public class LPQuestionCategoryModel {
    public int total;
}
