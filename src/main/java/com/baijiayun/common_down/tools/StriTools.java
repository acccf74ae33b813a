package com.baijiayun.common_down.tools;

public class StriTools {
    /** The comma-separated fields of a download's extra info; null gives no fields. */
    public static String[] convertStrToArray(String str) {
        // Empty fields in the middle stay, but split drops trailing ones: "a,,b," gives three
        // fields.
        return str == null ? new String[0] : str.split(",");
    }
}
