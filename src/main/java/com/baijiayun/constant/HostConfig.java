package com.baijiayun.constant;

/**
 * The web hosts of the player's API, indexed by the deploy type (test, beta, production).
 * API_HOST is the setting the start fills (BJYPlayerSDK.Builder.build); when it is set every
 * deploy type uses it.
 */
public class HostConfig {
    /**
     * Both are static and mutable, and stay null until something assigns them.
     */
    public static String[] HOSTS_WEB;
    public static String API_HOST;
}
