package com.baijiayun.playback.bean.models;

/**
 * One chat expression: the key it is written as in a message ([key]), its name and its image.
 */
public class LPExpressionModel {
    /**
     * The key is stored without brackets; a message writes it as [key]. With no SerializedName,
     * the JSON keys are key, name and url exactly.
     */
    public String key;
    public String name;
    public String url;
}
