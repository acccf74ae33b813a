/*
 * The room's custom colors. Each one is held as a string, and nothing here parses or checks them.
 */
package com.baijiayun.livecore.models.launch;

public class CustomColor {
    public String productColor;
    public String windowBgColor;
    public String brandContainerColor;
    public String roomBgColor;
    public String blackboardColor;
    public String bottomMenuTextColor;
    public String mainTextColor;
    public String assistantTextColor;
    public String negativeBgColor;
    public String negativeTextColor;
    public String positiveTextColor;
}
