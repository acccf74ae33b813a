package com.telvetro.module_book;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvetro.module_book";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "3.2.2";
  public static final String HOST_PACKAGE_NAME = "com.example.hostapp";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
