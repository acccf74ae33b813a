/*
 * Maps the room server's survey streams to the survey interface types and sends survey requests
 * and answers. The previous-survey stream is built once on first request and reused, and destroy()
 * drops it so the next request rebuilds it.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPSurveyAnswerModel;
import com.baijiayun.livecore.models.imodels.IPreviousSurveyModel;
import com.baijiayun.livecore.models.imodels.ISurveyReceiveModel;
import com.baijiayun.livecore.models.imodels.ISurveyStatisticModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPreviousSurveyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSurveyReceiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSurveyStatisticWrapModel;
import com.baijiayun.livecore.viewmodels.SurveyVM;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * <p>
 * describe：survey related functions
 */
public class LPSurveyViewModel extends LPBaseViewModel implements SurveyVM {

    private Observable<IPreviousSurveyModel> previousSurveyObservable;

    public LPSurveyViewModel(LPSDKContext context) {
        super(context);
    }

    @Override
    public Observable<Void> getObservableOfSurveyClose() {
        return getLPSDKContext().getRoomServer().getObservableOfSurveyClose();
    }

    @Override
    public Observable<ISurveyReceiveModel> getObservableOfSurveyReceive() {
        // The raw Function casts each item to the receive model, which already implements the
        // interface, so the conversion just returns it as is.
        return getLPSDKContext().getRoomServer().getObservableOfSurveyReceived()
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        LPResRoomSurveyReceiveModel model = (LPResRoomSurveyReceiveModel) o;
                        return toReceiveModel(model);
                    }

                    ISurveyReceiveModel toReceiveModel(LPResRoomSurveyReceiveModel from) {
                        return from;
                    }
                });
    }

    @Override
    public Observable<ISurveyStatisticModel> getObservableOfAnswerStatistic() {
        // Each wrapped statistic message is unwrapped to its inner statisticModel.
        return getLPSDKContext().getRoomServer().getObservableOfSurveyStatistic()
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        LPResRoomSurveyStatisticWrapModel model = (LPResRoomSurveyStatisticWrapModel) o;
                        return toStatisticModel(model);
                    }

                    ISurveyStatisticModel toStatisticModel(LPResRoomSurveyStatisticWrapModel from) {
                        return from.statisticModel;
                    }
                });
    }

    /**
     * Builds and caches the mapped stream on the first call, then sends a request on every call.
     * All calls return the same stream, and it carries every previous-survey response without
     * filtering by surveyId.
     */
    @Override
    public Observable<IPreviousSurveyModel> requestPreviousSurvey(String surveyId) {
        if (previousSurveyObservable == null) {
            previousSurveyObservable = getLPSDKContext()
                    .getRoomServer()
                    .getObservableOfPreviousSurvey()
                    .map(o -> toPreviousSurveyModel(o));
        }

        getLPSDKContext().getRoomServer().requestPreviousSurvey(surveyId);

        return previousSurveyObservable;
    }

    /**
     * Only drops the cached stream; it does not call super.destroy().
     */
    @Override
    public void destroy() {
        previousSurveyObservable = null;
    }

    /**
     * Packs the arguments into one answer model and sends it through the room server.
     */
    @Override
    public void sendAnswer(int type, String surveyId, String option, List<String> answerIds, int num) {
        LPSurveyAnswerModel model = new LPSurveyAnswerModel(type, surveyId, option, answerIds, num);
        getLPSDKContext().getRoomServer().sendSurveyAnswer(model);
    }

    private static IPreviousSurveyModel toPreviousSurveyModel(LPResRoomPreviousSurveyModel o) throws Exception {
        return o;
    }
}
