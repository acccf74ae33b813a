/*
 * A room message that wraps a survey's statistics. The JSON statistic object is read into
 * StatisticModel, which gives survey_id and the count map through ISurveyStatisticModel.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.imodels.ISurveyStatisticModel;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LPResRoomSurveyStatisticWrapModel extends LPResRoomModel {
    @SerializedName("statistic")
    public StatisticModel statisticModel;

    public static class StatisticModel implements ISurveyStatisticModel {
        @SerializedName("survey_id")
        public String surveyId;
        /**
         * Counts keyed by string. Gson leaves this null if the key is missing from the JSON.
         */
        public Map<String, Integer> statistic;

        @Override
        public String getSurveyId() {
            return surveyId;
        }

        @Override
        public Map<String, Integer> getStatistic() {
            return statistic;
        }
    }
}
