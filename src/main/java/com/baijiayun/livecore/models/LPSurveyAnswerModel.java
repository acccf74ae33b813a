/*
 * A survey answer built in one call: type, survey id, option, chosen answer ids and a number.
 */
package com.baijiayun.livecore.models;

import java.util.List;

public class LPSurveyAnswerModel {
    public int type;
    public String surveyId;
    public String option;
    public List<String> answerIds;
    public int num;

    public LPSurveyAnswerModel(int type, String surveyId, String option, List<String> answerIds, int num) {
        this.type = type;
        this.surveyId = surveyId;
        this.option = option;
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.answerIds = answerIds;
        this.num = num;
    }
}
