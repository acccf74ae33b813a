/*
 * A list of strings kept as the quiz cache.
 */
package com.baijiayun.livecore.models;

import java.util.List;

public class LPQuizCacheModel {
    public List<String> list;
}
