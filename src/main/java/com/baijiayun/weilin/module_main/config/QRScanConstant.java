package com.baijiayun.weilin.module_main.config;

/**
 * Host suffixes and type parameter values for scanned QR codes. The comments show sample query
 * strings for each type.
 */
public class QRScanConstant {

    public static final String HOST_ENDWITH_BIZ = "testADMIN.school.example";
    public static final String HOST_ENDWITH_COM = "admin.school.example";

    //mode=101&uuid=uyzh3h
    public static final String PARAMETER_TYPE_LOGIN = "1";
    //mode=202&type=2&uuid=jrb1vc
    public static final String PARAMETER_TYPE_COURSE = "2";
    //mode=202&type=3&uuid=2J2dRv&id=jsH3cn
    public static final String PARAMETER_TYPE_SINGLE_COURSE = "3";
    //mode=202&type=4&uuid=n7TBXD&id=6AkOS48I
    public static final String PARAMETER_TYPE_BOOK = "4";
}
