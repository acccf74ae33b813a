/*
 * Declares the tool-box side of playback as RxJava streams: answer-sheet start and end, quiz start
 * and end as raw JSON models, and the question queue delivered as whole lists. start and destroy
 * bound its use.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * Answer sheets, quizzes and questions of a recorded lesson.
 */
public interface ToolBoxVM {
    void start();

    Observable<LPAnswerModel> getObservableOfAnswerStart();

    Observable<LPAnswerEndModel> getObservableOfAnswerEnd();

    Observable<LPJsonModel> getObservableOfQuizStart();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue();

    void destroy();
}
