package com.baijiayun.basic.libwapper.permissions.interfaces;

/**
 * The answer to a permission request: true when every permission asked for is granted.
 */
public interface PerMissionCall {
    /**
     * isAllow is false if even one permission is refused.
     */
    void userPerMissionStatus(boolean isAllow);
}
