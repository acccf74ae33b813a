package com.baijiayun.groupclassui.util;

/**
 * A share target the app offers (a messenger, a circle of friends ...): its type, icon and name.
 */
public interface ShareGroupClassModel {
    /**
     * Type, icon resource and label are all this interface asks of a target.
     */
    int getShareType();

    int getShareIconRes();

    String getShareIconText();
}
