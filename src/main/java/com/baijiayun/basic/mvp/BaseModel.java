package com.baijiayun.basic.mvp;

/**
 * 所有Model的基类
 */
public interface BaseModel {
}
