/*
 * Maps a notice type to its localized title: 0 is course, 1 is system and 2 is order notices, and
 * any other type gives an empty string.
 */
package com.baijiayun.weilin.module_public.helper;

import android.content.Context;

import com.baijiayun.weilin.module_public.R;

public class NoticeHelper {
    public static String getNoticeTitle(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.public_course_notice);
            case 1:
                return context.getString(R.string.public_system_notice);
            case 2:
                return context.getString(R.string.public_order_notice);
        }
        return "";
    }
}
