package com.baijiayun.weilin.module_main.config;

/**
 * Host suffixes and type parameter values for scanned QR codes. The comments show sample query
 * strings for each type. The two hosts are the one setting for the scan hosts: the scanner
 * (QrCaptureFragment) accepts and MainActivity routes the same ones.
 */
public class QRScanConstant {

    public static final String HOST_ENDWITH_BIZ = "testADMIN.school.example";
    public static final String HOST_ENDWITH_COM = "admin.school.example";

    /** A scanned base URL (host and path, as UrlUtils parses it) of a login or course code. */
    public static boolean isCodeUrl(String baseUrl) {
        return (HOST_ENDWITH_BIZ + "/code").equalsIgnoreCase(baseUrl) || (HOST_ENDWITH_COM + "/code").equalsIgnoreCase(baseUrl);
    }

    /** A scanned base URL of a shared course or book page. */
    public static boolean isShareDetailUrl(String baseUrl) {
        String path = "/api/app/appShareDetailPage";
        return (HOST_ENDWITH_BIZ + path).equalsIgnoreCase(baseUrl) || (HOST_ENDWITH_COM + path).equalsIgnoreCase(baseUrl);
    }

    //mode=101&uuid=uyzh3h
    public static final String PARAMETER_TYPE_LOGIN = "1";
    //mode=202&type=2&uuid=jrb1vc
    public static final String PARAMETER_TYPE_COURSE = "2";
    //mode=202&type=3&uuid=2J2dRv&id=jsH3cn
    public static final String PARAMETER_TYPE_SINGLE_COURSE = "3";
    //mode=202&type=4&uuid=n7TBXD&id=6AkOS48I
    public static final String PARAMETER_TYPE_BOOK = "4";
}
