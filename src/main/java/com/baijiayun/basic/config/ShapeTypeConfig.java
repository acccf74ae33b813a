package com.baijiayun.basic.config;

/**
 * Share and sign-in platforms: WeChat, WeChat moments, QQ and QQ zone.
 */
public enum ShapeTypeConfig {
    /**
     * Renaming a constant changes its name() and what valueOf accepts.
     */
    WX, WXP, QQ, QQZONE
}
