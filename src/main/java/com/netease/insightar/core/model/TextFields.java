/*
 * Holds up to five independent text strings in one mutable carrier. Each slot has its own getter
 * and setter, and no value is checked, so a slot that was never set reads as null.
 */
package com.netease.insightar.core.model;

/**
 * 文本内容携带类
 */

public class TextFields {
    /**
     * The five slots share no rule; callers decide which ones to fill and which to read.
     */
    private String firstText;
    private String secondText;
    private String thirdText;
    private String fourthText;
    private String fifthText;

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public String getFourthText() {
        return fourthText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }

    public String getFifthText() {
        return fifthText;
    }

    public void setFifthText(String fifthText) {
        this.fifthText = fifthText;
    }
}
