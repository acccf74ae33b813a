/*
 * Callback contract for showing a PDF in full screen from its URL.
 */
package com.baijiayun.weilin.module_course.call;

public interface IPdfFullScreenDelegate {
    void showFullPdf(String url);
}
