/*
 * The version check's payload as the update flow reads it, all five fields as strings.
 */
package com.baijiayun.basic.bean;

/**
 * The server's answer to the version check.
 */
public class AppUpdateBean {

    private AppUpdateData data;

    public AppUpdateData getData() {
        // Null when the answer carried no data.
        return data;
    }

    /**
     * version_code and is_force_update are strings, so a caller comparing versions or testing the
     * flag parses them first.
     */
    public static class AppUpdateData {
        private String apk_address;
        private String version_code;
        private String version_name;
        private String version_detail;
        private String is_force_update;

        public String getApk_address() {
            return apk_address;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getVersion_detail() {
            return version_detail;
        }

        public String getIs_force_update() {
            return is_force_update;
        }
    }
}
