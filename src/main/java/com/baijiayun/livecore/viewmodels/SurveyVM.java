/*
 * Declares the survey contract: streams for a survey's arrival, its close and its answer
 * statistics; one past survey fetched by id; and sendAnswer to submit an answer.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.imodels.IPreviousSurveyModel;
import com.baijiayun.livecore.models.imodels.ISurveyReceiveModel;
import com.baijiayun.livecore.models.imodels.ISurveyStatisticModel;

import java.util.List;

import io.reactivex.Observable;

/** Surveys the teacher sends, their answers and statistics. */
public interface SurveyVM {

    Observable<Void> getObservableOfSurveyClose();

    Observable<ISurveyReceiveModel> getObservableOfSurveyReceive();

    Observable<ISurveyStatisticModel> getObservableOfAnswerStatistic();

    Observable<IPreviousSurveyModel> requestPreviousSurvey(String surveyId);

    void destroy();

    void sendAnswer(int type, String surveyId, String option, List<String> answerIds, int num);
}
