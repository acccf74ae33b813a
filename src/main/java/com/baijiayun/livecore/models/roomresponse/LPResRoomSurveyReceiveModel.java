/*
 * A survey sent by the room. Its survey_id and title are read from JSON and returned through
 * ISurveyReceiveModel.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.imodels.ISurveyReceiveModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomSurveyReceiveModel extends LPResRoomModel implements ISurveyReceiveModel {
    @SerializedName("survey_id")
    public String surveyId;
    public String title;

    @Override
    public String getSurveyId() {
        return surveyId;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
