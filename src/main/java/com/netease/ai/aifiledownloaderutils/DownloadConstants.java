/*
 * Shared settings: an 8 KB buffer, 15 s connect and 8 s read timeouts, URL separators, marker
 * integers and a percent maximum.
 */
package com.netease.ai.aifiledownloaderutils;

/**
 * 相关常量
 */
interface DownloadConstants {
    //设置超时参数
    int BUFFER_SIZE = 8 * 1024;
    int CONNECT_TIMEOUT = 15 * 1000;
    int READ_TIMEOUT = 8 * 1000;
    //路径符号
    String PATH_SEPARATOR="/";
    //路径参数符号
    String QUERY_SEPARATOR="?";

    int NONE = -1;

    int INVALID_VALUE = -100;

    int PERCENT_MAX=100;

}
