/*
 * Shared integer codes: EDITMOBILE as 3 and SUCCEEDCODE as 200.
 */
package com.baijiayun.weilin.module_user.config;

public interface ConstantConfig {
    int EDITMOBILE = 3;
    int SUCCEEDCODE = 200;
}
