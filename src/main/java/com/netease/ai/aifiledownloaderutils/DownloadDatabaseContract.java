/*
 * Holds the table and column names for the one download-task table that DownloadDatabaseHelper
 * creates and queries. The private constructor keeps the class from being instantiated.
 */
package com.netease.ai.aifiledownloaderutils;

import android.provider.BaseColumns;

/**
 * 数据表结构
 */
final class DownloadDatabaseContract {

    private DownloadDatabaseContract() {
    }

    /**
     * Extending BaseColumns brings in its _ID and _COUNT names. The helper's CREATE statement does
     * not use _ID; it makes task_id the primary key. Renaming a constant here renames the column
     * in the schema and in every query.
     */
    static class TaskColumns implements BaseColumns {
        /// 数据表名
        static final String TABLE_NAME = "ar_download_tasks";
        //任务id
        static final String TASK_ID = "task_id";
        //资源下载url
        static final String SOURCE_URL = "ar_source_url";

        //本地下载路径
        static final String LOCAL_PATH = "local_download_path";

        //资源文件名称
        static final String SOURCE_FILE_NAME = "ar_source_file_name";

        //资源下载状态
        static final String DOWNLOAD_STATE = "source_download_state";

        //资源下载完成度
        static final String DOWNLOAD_PERCENT = "source_download_percent";

        //已经传输的数据大小
        static final String TRANSFERRED_SIZE = "transferred_size";

        //数据总大小
        static final String TOTAL_SIZE = "download_total_size";

        //数据下载时间点
        static final String DOWNLOAD_TIME = "download_time";
        //目标id
        static final String SOURCE_ID = "source_id";

    }
}
