/*
 * Display switches read from a server reply, each stored as the raw int and exposed through both a
 * getter and a boolean check. The boolean checks compare against 1, so any other value, such as 2
 * or -1, reads as off.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 显示配置Model
 * key logTrans 类型 number 说明 1：透传log； 0 ： 不透传log
 * key linkShow 类型 number 说明 1：显示超链接； 0 ： 不显示超链接
 * key logoShow 类型 number 说明 1：显示logo； 0 ： 不显示logo
 * key authorInfoShow 类型 number 说明 1：显示作者信息；其他：不显示；默认1
 */
public class ArDisplayConfig extends ApiResponse {
    private static final int FLAG_ON = 1;
    private static final int FLAG_OFF = 0;

    private static final int SHOW_ON = 1;
    private static final int SHOW_OFF = 0;
    /**
     * cloudRecogOption has only a raw getter; nothing here interprets its value.
     */
    @SerializedName("cloudRecogOption")
    private int cloudRecogOption;
    @SerializedName("logTrans")
    private int logTrans;
    @SerializedName("linkShow")
    private int linkShow;
    @SerializedName("logoShow")
    private int logoShow;
    /**
     * Starts at 1 so that, when the JSON omits authorInfoShow, Gson's use of the no-argument
     * constructor leaves author info shown. The other flags start at 0 and read as off.
     */
    @SerializedName("authorInfoShow")
    private int authorInfoShow = 1;

    public void setCloudRecogOption(int cloudRecogOption) {
        this.cloudRecogOption = cloudRecogOption;
    }

    public void setLogoShow(int logoShow) {
        this.logoShow = logoShow;
    }

    public void setLogTrans(int logTrans) {
        this.logTrans = logTrans;
    }

    public void setLinkShow(int linkShow) {
        this.linkShow = linkShow;
    }

    public int getCloudRecogOption() {
        return cloudRecogOption;
    }

    public void setAuthorInfoShow(int authorInfoShow) {
        this.authorInfoShow = authorInfoShow;
    }

    public int getLogoShow() {
        return logoShow;
    }

    public int getLogTrans() {
        return logTrans;
    }

    public int getLinkShow() {
        return linkShow;
    }

    public boolean isLogTransEnabled() {
        return logTrans == FLAG_ON;
    }

    /**
     * Compares with FLAG_ON, while isLinkShown compares with SHOW_ON; both constants are 1, so the
     * outcome is the same.
     */
    public boolean isLogoShown() {
        return logoShow == FLAG_ON;
    }

    public boolean isLinkShown() {
        return linkShow == SHOW_ON;
    }

    public boolean isAuthorInfoShown() {
        return authorInfoShow == SHOW_ON;
    }

    public int getAuthorInfoShow() {
        return authorInfoShow;
    }
}
