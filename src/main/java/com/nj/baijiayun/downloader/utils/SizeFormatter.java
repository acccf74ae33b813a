package com.nj.baijiayun.downloader.utils;

import java.util.Locale;

public class SizeFormatter {
    /** A byte count in the largest unit that keeps it at 1 or more: 1536 gives "1.50KB". */
    public static String formatSize(long bytes) {
        // Negative counts also land here, e.g. -5 gives "-5B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // TB is the last unit, so 1024 TB stays "1024.00TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps "." as the decimal mark whatever the device language.
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
