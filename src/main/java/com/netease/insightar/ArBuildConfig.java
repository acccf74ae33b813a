/*
 * Holds compile-time build constants as static final fields: the debug flag, application id, build
 * type, an empty flavor, the version code and name, and a config version string.
 */
package com.netease.insightar;

public final class ArBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.netease.insightar";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 220;
    public static final String VERSION_NAME = "2.2.0";
    public static final String CONFIG_VERSION = "1.0";
}
