/*
 * Declares the study room's contract in two halves. One half is observables that push time
 * rankings, active users' statuses, tutoring applications, answers, starts, ends and groups,
 * notes, hang-ups, mode switches and re-entry info. The other is void request methods that ask for
 * these or act on them. Getters return the tutor group, time ranking and mode without subscribing.
 * Since every request returns void, its result has to come back through an observable or, for
 * requestTutorApply, through its listener.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.listener.OnCountDownListener;
import com.baijiayun.livecore.models.LPStudyReEnterInfo;
import com.baijiayun.livecore.models.LPStudyRoomHangUp;
import com.baijiayun.livecore.models.LPStudyRoomNote;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.models.LPStudyUserStatus;

import java.util.List;

import io.reactivex.Observable;

/** The study room: its modes, time ranking and one-to-one tutoring. */
public interface StudyRoomVM {

    Observable<List<LPStudyUserStatus>> getObservableOfTimeRank();

    Observable<List<LPStudyUserStatus>> getObservableOfActiveUserStatus();

    Observable<LPStudyRoomTutorModel> getObservableOfStuTutorApply();

    Observable<LPStudyRoomTutorModel> getObservableOfTutorApplyResponse();

    Observable<LPStudyRoomTutorModel> getObservableOfStudyRoomTutorStart();

    Observable<LPStudyRoomTutorModel> getObservableOfStudyRoomTutorEnd();

    Observable<List<LPStudyRoomTutorModel>> getObservableOfStudyRoomTutorGroup();

    List<LPStudyRoomTutorModel> getStudyRoomCurrentTutorGroup();

    Observable<LPStudyRoomNote> getObservableOfStudyRoomNote();

    Observable<LPStudyRoomHangUp> getObservableOfHangUp();

    Observable<LPConstants.StudyRoomMode> getObservableOfStudyRoomSwitch();

    Observable<LPStudyReEnterInfo> getObservableOfReEnterInfo();

    List<LPStudyUserStatus> getTimeRankList();

    void requestHangUp(boolean toHangUp, String userNumber);

    void requestTimeRank();

    void requestActiveUserStatus();

    /**
     * time is an int handed on together with the listener; the interface gives it no unit or
     * range.
     */
    void requestTutorApply(String targetId, int time, OnCountDownListener listener);

    void requestTutorEnd(String targetId);

    void requestTutorGroup();

    void agreeTutorApply(String userId);

    void disagreeTutorApply(String userId);

    void cancelTutorApply(String userId);

    boolean enableDiscussMode();

    boolean enableTutorMode();

    boolean enableSingleTutor();

    void start();

    void destroy();

    LPConstants.StudyRoomMode getStudyRoomMode();

    /**
     * Takes the same StudyRoomMode type that getStudyRoomMode returns and
     * getObservableOfStudyRoomSwitch emits.
     */
    void switchStudyRoomMode(LPConstants.StudyRoomMode mode);

    boolean isStudyRoom();
}
