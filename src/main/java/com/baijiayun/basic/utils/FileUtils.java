package com.baijiayun.basic.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.math.BigDecimal;

public class FileUtils {

    /**
     * A size in bytes as text: 512B, 1.50KB, 12.30MB, 2.00GB.
     */
    public static String getFormatSize(long size) {
        // Below 1024 the size stays in whole bytes, with no decimals.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        // Divides by 1024 until below 1024 or at TB: 1,572,864 bytes → 1536KB → 1.5, shown as
        // 1.50MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half-up to two places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /**
     * The file path of a picked image: the path in the media store for a content uri, the path
     * itself for a file uri.
     */
    public static String getImg(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column holds the file path.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
    }
}
