package com.baijiayun.weilin.module_main.bean;

import androidx.annotation.DrawableRes;

/**
 * One entry of the user tab: its icon and title, and where it leads (a web url or a route path).
 */
public class UserItemConfig {
    /**
     * Every field is final and set once in the constructor, so an entry never changes after it is
     * built.
     */
    private final int iconRes;
    private final String title;
    private final String url;
    private final String path;
    /**
     * This is only stored here, and the code that opens the entry decides what a missing login
     * does.
     */
    private final boolean needLogin;

    public UserItemConfig(@DrawableRes int iconRes, String title, String url, String path, boolean needLogin) {
        this.iconRes = iconRes;
        this.title = title;
        this.url = url;
        this.path = path;
        this.needLogin = needLogin;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
