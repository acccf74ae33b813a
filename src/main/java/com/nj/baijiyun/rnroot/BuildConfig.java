package com.nj.baijiyun.rnroot;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.nj.baijiyun.rnroot";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "3.2.2";
  public static final String WEILIN_PACKAGE = "com.baijiayun.weilin";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
