/*
 * A room message naming an earlier survey. The survey_id read from JSON is returned through
 * IPreviousSurveyModel.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.imodels.IPreviousSurveyModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomPreviousSurveyModel extends LPResRoomModel implements IPreviousSurveyModel {
    @SerializedName("survey_id")
    public String surveyId;

    @Override
    public String getSurveyId() {
        return surveyId;
    }
}
