package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPJsonModel;

import io.reactivex.Observable;

/** The quiz state the room sends this user. */
public interface QuizVM {

    /**
     * Raw JSON: each quiz message as the room sent it.
     */
    Observable<LPJsonModel> getObservableOfQuizRes();
}
