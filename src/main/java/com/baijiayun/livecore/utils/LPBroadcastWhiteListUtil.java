package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.models.LPKVModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The base list of broadcast keys that reach subscribers as they are; the partner's keys are
 * added at launch. The room handles each of its own keys itself, so none of them is listed.
 */
public class LPBroadcastWhiteListUtil {

    /**
     * A new empty list on each call, so callers may add the partner's keys to it.
     */
    public static List<LPKVModel> getList() {
        return new ArrayList<>();
    }
}
