/*
 * Maps file extensions to the course module's file-type icons and formats byte counts for display.
 */
package com.baijiayun.weilin.module_course.helper;

import com.baijiayun.basic.utils.FileUtils;
import com.baijiayun.weilin.module_course.R;

public class CourseFileHelper {
    public static final String TYPE_PDF = "pdf";
    public static final String TYPE_DOC = "doc";
    public static final String TYPE_DOCX = "docx";
    public static final String TYPE_JPG = "jpg";
    public static final String TYPE_PNG = "png";
    public static final String TYPE_XLS = "xls";
    public static final String TYPE_XLSX = "xlsx";

    /**
     * Matches the exact lower-case strings above. doc and docx share the word icon, xls and xlsx
     * the excel icon, and jpg and png the photo icon; any other value gets the ppt icon. A null
     * fileType throws NullPointerException, as any String switch does.
     */
    public static int getDrawable(String fileType) {
        switch (fileType) {
            case TYPE_PDF:
                return R.drawable.course_pdf;
            case TYPE_DOC:
            case TYPE_DOCX:
                return R.drawable.course_word;
            case TYPE_XLS:
            case TYPE_XLSX:
                return R.drawable.course_excel;
            case TYPE_PNG:
            case TYPE_JPG:
                return R.drawable.course_photo;
            default://其它类型用ppt图标
                return R.drawable.course_ppt;
        }
    }

    /**
     * A file size in bytes as text, e.g. 1536 gives "1.50KB".
     */
    public static String getFileSize(long fileSize) {
        return FileUtils.getFormatSize(fileSize);
    }
}
