package com.baijiayun.weilin.module_public;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.baijiayun.weilin.module_public";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "3.2.2";
  public static final String PACKAGE = "com.baijiayun.weilin";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
