/*
 * One answer sheet option: its text, three flags and a selection count.
 */
package com.baijiayun.livecore.models;

public class LPAnswerSheetOptionModel {
    public String text;
    public boolean isRight;
    public boolean isCorrect;
    public boolean isActive;
    public int selectedCount;
}
