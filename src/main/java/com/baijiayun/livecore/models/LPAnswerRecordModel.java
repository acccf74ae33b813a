/*
 * Holds each user's answer detail in a map keyed by a string.
 */
package com.baijiayun.livecore.models;

import java.util.Map;

public class LPAnswerRecordModel {
    public Map<String, LPUserAnswerDetail> userDetails;
}
