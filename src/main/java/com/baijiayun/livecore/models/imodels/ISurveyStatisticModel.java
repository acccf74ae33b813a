/*
 * A survey's id and its counts, keyed by string.
 */
package com.baijiayun.livecore.models.imodels;

import java.util.Map;

public interface ISurveyStatisticModel {
    String getSurveyId();

    Map<String, Integer> getStatistic();
}
