/*
 * Exposes study-room data streams and drives the one-to-one tutoring handshake between users.
 * Read-only streams come from the global view model, the room server and the web server, and they
 * pass only while the room is a study room. Tutoring apply, result, start and end events arrive on
 * room-server streams that are subscribed once in start(), handled on the main thread, and
 * re-published through local subjects. Those handlers share three pieces of state: the set of user
 * ids in pending applications, the list of active tutor pairs, and the current user's countdown
 * timer. The constructor runs start(), and destroy() completes the subjects.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnCountDownListener;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPStudyReEnterInfo;
import com.baijiayun.livecore.models.LPStudyRoomHangUp;
import com.baijiayun.livecore.models.LPStudyRoomNote;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.models.LPStudyUserStatus;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.StudyRoomVM;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * <p>
 * describe： study room room related functions
 */
public class LPStudyRoomViewModel extends LPBaseViewModel implements StudyRoomVM {

    /**
     * Countdown for the current user's outgoing tutor application. There is at most one at a time;
     * it is disposed on timeout, error, cancel, an incoming result, or destroy.
     */
    private Disposable tutorApplyTimer;
    /**
     * A BehaviorSubject, so a late subscriber still receives the most recent apply result.
     */
    private BehaviorSubject<LPStudyRoomTutorModel> tutorApplyResponseSubject;
    private PublishSubject<LPStudyRoomTutorModel> stuTutorApplySubject;
    /**
     * Holds the latest group snapshot; subscribers are notified through its parameter-changed
     * stream whenever updateTutorGroup sets a new list.
     */
    private LPKVOSubject<List<LPStudyRoomTutorModel>> tutorGroupSubject;
    private PublishSubject<LPStudyRoomTutorModel> tutorStartSubject;
    private PublishSubject<LPStudyRoomTutorModel> tutorEndSubject;
    /**
     * Ids of both sides of every pending application that this client has seen. Ids are added by
     * handleTutorApply and removed by handleTutorApplyResult or agreeTutorApply.
     */
    private Set<String> tutorApplyUserIds;
    /**
     * Local view of the active tutor pairs. A group snapshot replaces it wholesale; start and end
     * events then add or remove single pairs.
     */
    private List<LPStudyRoomTutorModel> currentTutorGroup;

    /**
     * start() runs here so every subject exists before any getter can return it.
     */
    public LPStudyRoomViewModel(LPSDKContext context) {
        super(context);
        start();
    }

    /**
     * The study-room filter is evaluated on each emission, so a room that is not a study room
     * yields a stream that never emits.
     */
    @Override
    public Observable<List<LPStudyUserStatus>> getObservableOfTimeRank() {
        return getLPSDKContext().getGlobalVM()
                .getSubjectOfStudyTimeRankList()
                .filter(data -> shouldHandleTimeRank(data));
    }

    @Override
    public Observable<List<LPStudyUserStatus>> getObservableOfActiveUserStatus() {
        return getLPSDKContext().getGlobalVM()
                .getSubjectOfStudyActiveUserStatus()
                .filter(data -> shouldHandleActiveStatus(data));
    }

    @Override
    public Observable<LPStudyRoomTutorModel> getObservableOfStuTutorApply() {
        return stuTutorApplySubject;
    }

    @Override
    public Observable<LPStudyRoomTutorModel> getObservableOfTutorApplyResponse() {
        return tutorApplyResponseSubject;
    }

    @Override
    public Observable<LPStudyRoomTutorModel> getObservableOfStudyRoomTutorStart() {
        return tutorStartSubject;
    }

    @Override
    public Observable<LPStudyRoomTutorModel> getObservableOfStudyRoomTutorEnd() {
        return tutorEndSubject;
    }

    /**
     * Emits only when updateTutorGroup pushes a new list through setParameter.
     */
    @Override
    public Observable<List<LPStudyRoomTutorModel>> getObservableOfStudyRoomTutorGroup() {
        return tutorGroupSubject.newObservableOfParameterChanged().toObservable();
    }

    /**
     * Returns the list held by this instance itself, not a copy. Later group, start and end events
     * change it in place.
     */
    @Override
    public List<LPStudyRoomTutorModel> getStudyRoomCurrentTutorGroup() {
        return currentTutorGroup;
    }

    /**
     * The request uses the room id and room token; results are dropped outside a study room.
     */
    @Override
    public Observable<LPStudyRoomNote> getObservableOfStudyRoomNote() {
        return getLPSDKContext().getWebServer()
                .requestStudyRoomNote(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getRoomToken())
                .filter(data -> shouldHandleNote(data));
    }

    /**
     * Raw hang-up messages have their data field parsed into a hang-up model after the study-room
     * check.
     */
    @Override
    public Observable<LPStudyRoomHangUp> getObservableOfHangUp() {
        return getLPSDKContext().getRoomServer().getObservableOfStudyHangUp()
                .filter(data -> shouldHandleHangUp(data))
                .map(LPStudyRoomViewModel::parseHangUp);
    }

    @Override
    public Observable<LPConstants.StudyRoomMode> getObservableOfStudyRoomSwitch() {
        return getLPSDKContext().getGlobalVM().getSubjectOfStudyRoomSwitch()
                .filter(data -> shouldHandleModeSwitch(data));
    }

    /**
     * The boolean argument tells the web server whether the current user is a Teacher.
     */
    @Override
    public Observable<LPStudyReEnterInfo> getObservableOfReEnterInfo() {
        return getLPSDKContext().getWebServer()
                .requestStudyReEnterInfo(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher)
                .filter(data -> shouldHandleReEnter(data));
    }

    /**
     * Reads the last value cached in the global rank subject rather than issuing a request;
     * requestTimeRank refreshes it.
     */
    @Override
    public List<LPStudyUserStatus> getTimeRankList() {
        return getLPSDKContext().getGlobalVM().getSubjectOfStudyTimeRankList().getValue();
    }

    /**
     * Like the other request methods, this does nothing when the room is not a study room.
     */
    @Override
    public void requestHangUp(boolean toHangUp, String userNumber) {
        if (!isStudyRoom()) {
            return;
        }
        getLPSDKContext().getRoomServer().requestHangUp(toHangUp, userNumber);
    }

    @Override
    public void requestTimeRank() {
        if (!isStudyRoom()) {
            return;
        }
        getLPSDKContext().getRoomServer().requestStudyTimeRank();
    }

    @Override
    public void requestActiveUserStatus() {
        if (!isStudyRoom()) {
            return;
        }
        getLPSDKContext().getRoomServer().requestStudyActiveUserStatus();
    }

    /**
     * Sends the application and runs a one-second countdown. interval(0, 1s).take(time + 1) emits
     * 0 through time, so for time = 30 the listener sees 31 ticks over 30 seconds. On tick 30 the
     * application is cancelled and onTimeOut fires. With time = 0, tick 0 times out at once. When
     * single tutoring is disabled, the listener is told onTimeOut immediately and nothing is sent.
     */
    @Override
    public void requestTutorApply(String targetId, int time, OnCountDownListener listener) {
        if (!enableSingleTutor()) {
            if (listener != null) {
                listener.onTimeOut();
            }
            return;
        }
        getLPSDKContext().getRoomServer().requestTutorApply(getLPSDKContext().getCurrentUser().userId, targetId);
        // Disposing the previous countdown first stops an earlier timer from later cancelling or
        // timing out an older target.
        LPRxUtils.dispose(tutorApplyTimer);
        tutorApplyTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(time + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                            if (listener != null) {
                                listener.onTimeCountDown(count.intValue(), time);
                            }

                            // The final tick ends the wait as if no answer came.
                            if (count.longValue() == time) {
                                LPRxUtils.dispose(tutorApplyTimer);
                                cancelTutorApply(targetId);
                                if (listener != null) {
                                    listener.onTimeOut();
                                }
                            }
                        },
                        throwable -> {
                            LPRxUtils.dispose(tutorApplyTimer);
                            cancelTutorApply(targetId);
                            if (listener != null) {
                                listener.onTimeOut();
                            }
                        });
    }

    @Override
    public void requestTutorEnd(String targetId) {
        if (!enableSingleTutor()) {
            return;
        }
        getLPSDKContext().getRoomServer().requestTutorEnd(targetId);
    }

    @Override
    public void requestTutorGroup() {

        if (!enableSingleTutor()) {
            return;
        }
        getLPSDKContext().getRoomServer().requestTutorGroup();
    }

    /**
     * Accepting one applicant rejects every other id still in the pending set. The accepted id is
     * removed first so that the loop skips it. An accept result is sent, then a start request,
     * then the rejections. disagreeTutorApply does not change the set, so iterating over it here
     * is not disturbed.
     */
    @Override
    public void agreeTutorApply(String userId) {
        if (!enableSingleTutor()) {
            return;
        }
        tutorApplyUserIds.remove(userId);
        getLPSDKContext().getRoomServer().requestTutorApplyResult(getLPSDKContext().getCurrentUser().userId, userId, true);
        getLPSDKContext().getRoomServer().requestTutorStart(getLPSDKContext().getCurrentUser().userId, userId);
        for (String item : tutorApplyUserIds) {
            disagreeTutorApply(item);
        }
    }

    @Override
    public void disagreeTutorApply(String userId) {
        if (!enableSingleTutor()) {
            return;
        }
        getLPSDKContext().getRoomServer().requestTutorApplyResult(getLPSDKContext().getCurrentUser().userId, userId, false);
    }

    /**
     * Stops the countdown and sends a negative result for the target. This is the same server
     * message as a rejection, sent with the current user as sender.
     */
    @Override
    public void cancelTutorApply(String userId) {
        if (!enableSingleTutor()) {
            return;
        }
        LPRxUtils.dispose(tutorApplyTimer);
        getLPSDKContext().getRoomServer().requestTutorApplyResult(getLPSDKContext().getCurrentUser().userId, userId, false);
    }

    /**
     * Discuss and tutor modes are switched on by the room info value 1, and only inside a study
     * room.
     */
    @Override
    public boolean enableDiscussMode() {
        return isStudyRoom() && getLPSDKContext().getRoomInfo().enableSelfStudyDiscuss == 1;
    }

    @Override
    public boolean enableTutorMode() {
        return isStudyRoom() && getLPSDKContext().getRoomInfo().enableSelfStudyTutor == 1;
    }

    /**
     * Unlike the two modes above, single tutoring is read from the partner config. It gates every
     * tutoring request and subscription handler.
     */
    @Override
    public boolean enableSingleTutor() {
        return isStudyRoom() && getLPSDKContext().getPartnerConfig().selfStudyTeachQuickly == 1;
    }

    /**
     * Builds fresh state and subjects, then subscribes to the server streams. It must run before
     * any tutoring getter is used.
     */
    @Override
    public void start() {
        tutorApplyUserIds = new HashSet<>();
        currentTutorGroup = new ArrayList<>();
        tutorApplyResponseSubject = BehaviorSubject.create();
        stuTutorApplySubject = PublishSubject.create();
        tutorGroupSubject = new LPKVOSubject<>();
        tutorStartSubject = PublishSubject.create();
        tutorEndSubject = PublishSubject.create();
        subscribe();
    }

    /**
     * Completes the re-publishing subjects so their subscribers receive onComplete, and clears the
     * pending ids and the group list.
     */
    @Override
    public void destroy() {
        super.destroy();
        LPRxUtils.dispose(tutorApplyTimer);
        tutorApplyUserIds.clear();
        currentTutorGroup.clear();
        tutorApplyResponseSubject.onComplete();
        stuTutorApplySubject.onComplete();
        tutorStartSubject.onComplete();
        tutorEndSubject.onComplete();
    }

    /**
     * Returns None outside a study room, and also before any mode switch value has been cached.
     */
    @Override
    public LPConstants.StudyRoomMode getStudyRoomMode() {
        if (isStudyRoom()) {
            LPConstants.StudyRoomMode mode = getLPSDKContext().getGlobalVM().getSubjectOfStudyRoomSwitch().getValue();
            if (mode == null) {
                return LPConstants.StudyRoomMode.None;
            }
            return mode;
        } else {
            return LPConstants.StudyRoomMode.None;
        }
    }

    /**
     * Only a teacher or assistant sends the change. Anyone else triggers an error with code -13 on
     * the room error listener, using the localized permission message.
     */
    @Override
    public void switchStudyRoomMode(LPConstants.StudyRoomMode mode) {
        if (!isStudyRoom()) {
            return;
        }
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestStudyRoomChange(mode);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new
                    LPError(-13, getLPSDKContext().getContext().getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /**
     * Every pipeline is added to compositeDisposable. All handlers run on the main thread, so the
     * pending set and the group list are only mutated there. The single-tutor gate is checked
     * again on each event.
     */
    private void subscribe() {
        // Apply results are kept when the current user is either party, or when either party is
        // already in the pending set.
        compositeDisposable.addAll(
                getLPSDKContext().getRoomServer().getObservableOfStudyRoomTutorApplyResult()
                        .filter(it -> shouldHandleTutorApplyResult(it))
                        .map(LPStudyRoomViewModel::parseTutorApplyResultModel)
                        .filter(it -> isRelatedOrApplying(it))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> handleTutorApplyResult(it)),

                getLPSDKContext().getRoomServer().getObservableOfStudyRoomTutorApply()
                        .filter(it -> shouldHandleTutorApply(it))
                        .map(LPStudyRoomViewModel::parseTutorApplyModel)
                        .filter(it -> isRelatedToCurrentUser(it))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            handleTutorApply(it);
                        }),
                getLPSDKContext().getRoomServer().getObservableOfStudyRoomTutorStart()
                        .filter(it -> shouldHandleTutorStart(it))
                        .map(LPStudyRoomViewModel::parseTutorStartModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            handleTutorStart(it);
                        }),
                getLPSDKContext().getRoomServer().getObservableOfStudyRoomTutorEnd()
                        .filter(it -> shouldHandleTutorEnd(it))
                        .map(LPStudyRoomViewModel::parseTutorEndModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            handleTutorEnd(it);
                        }),
                getLPSDKContext().getGlobalVM().getSubjectOfStudyRoomGroup()
                        .filter(it -> shouldHandleGroup(it))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            updateTutorGroup(it);
                        }),
                getLPSDKContext().getOnlineUserVM().getObservableOfUserOut()
                        .filter(it -> shouldHandleUserOut(it))
                        .filter(it -> hasAnyTutorApplyForUser(it))
                        .filter(it -> isCurrentUserApplyingFor(it))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            handleUserOut(it);
                        }),
                getLPSDKContext().getOnlineUserVM().getPublishSubjectOfActiveUserRemove()
                        .filter(it -> shouldHandleUserRemove(it))
                        .filter(it -> hasAnyTutorApply(it))
                        .filter(it -> isCurrentUserApplying(it))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            handleActiveUserRemove(it);
                        })
        );
    }

    @Override
    public boolean isStudyRoom() {
        // A study room is identified by classSubType equal to 1.
        return getLPSDKContext().getRoomInfo().classSubType == 1;
    }

    private boolean shouldHandleTutorApplyResult(LPJsonModel model) throws Exception {
        return enableSingleTutor();
    }

    /**
     * Parses the message's data field into a tutor model. The other parse helpers do the same for
     * their own event types.
     */
    private static LPStudyRoomTutorModel parseTutorApplyResultModel(LPJsonModel model) throws Exception {
        return LPJsonUtils.parseJsonObject(model.data, LPStudyRoomTutorModel.class);
    }

    private boolean shouldHandleTutorApply(LPJsonModel model) throws Exception {
        return enableSingleTutor();
    }

    private static LPStudyRoomTutorModel parseTutorApplyModel(LPJsonModel model) throws Exception {
        return LPJsonUtils.parseJsonObject(model.data, LPStudyRoomTutorModel.class);
    }

    private boolean shouldHandleTutorStart(LPJsonModel model) throws Exception {
        return enableSingleTutor();
    }

    private static LPStudyRoomTutorModel parseTutorStartModel(LPJsonModel model) throws Exception {
        return LPJsonUtils.parseJsonObject(model.data, LPStudyRoomTutorModel.class);
    }

    private boolean shouldHandleTutorEnd(LPJsonModel model) throws Exception {
        return enableSingleTutor();
    }

    private static LPStudyRoomTutorModel parseTutorEndModel(LPJsonModel model) throws Exception {
        return LPJsonUtils.parseJsonObject(model.data, LPStudyRoomTutorModel.class);
    }

    private boolean shouldHandleGroup(List<LPStudyRoomTutorModel> list) throws Exception {
        return enableSingleTutor();
    }

    /**
     * Clears the list and then adds all items so it matches the snapshot exactly. The same list
     * object is handed to the group subject.
     */
    private void updateTutorGroup(List<LPStudyRoomTutorModel> list) throws Exception {
        currentTutorGroup.clear();
        currentTutorGroup.addAll(list);
        if (tutorGroupSubject != null) {
            tutorGroupSubject.setParameter(list);
        }
    }

    private boolean shouldHandleUserOut(IUserModel user) throws Exception {
        return enableSingleTutor();
    }

    private boolean hasAnyTutorApplyForUser(IUserModel user) throws Exception {
        return !tutorApplyUserIds.isEmpty();
    }

    private boolean isCurrentUserApplyingFor(IUserModel user) throws Exception {
        return tutorApplyUserIds.contains(getLPSDKContext().getCurrentUser().getUserId());
    }

    /**
     * For each pending id equal to the leaving user's id, the current user's own entry is
     * cancelled and any other entry is rejected.
     */
    private void handleUserOut(IUserModel user) throws Exception {
        for (String item : tutorApplyUserIds) {
            if (TextUtils.equals(item, user.getUserId())) {
                if (TextUtils.equals(item, getLPSDKContext().getCurrentUser().getUserId())) {
                    cancelTutorApply(item);
                } else {
                    disagreeTutorApply(item);
                }
            }
        }
    }

    private boolean shouldHandleUserRemove(LPResRoomUserInModel user) throws Exception {
        return enableSingleTutor();
    }

    private boolean hasAnyTutorApply(LPResRoomUserInModel user) throws Exception {
        return !tutorApplyUserIds.isEmpty();
    }

    private boolean isCurrentUserApplying(LPResRoomUserInModel user) throws Exception {
        return tutorApplyUserIds.contains(getLPSDKContext().getCurrentUser().getUserId());
    }

    /**
     * Same as handleUserOut, but the id is read from the nested user of the removal message.
     */
    private void handleActiveUserRemove(LPResRoomUserInModel user) throws Exception {
        for (String item : tutorApplyUserIds) {
            if (TextUtils.equals(item, user.getUser().getUserId())) {
                if (TextUtils.equals(item, getLPSDKContext().getCurrentUser().getUserId())) {
                    cancelTutorApply(item);
                } else {
                    disagreeTutorApply(item);
                }
            }
        }
    }

    private boolean shouldHandleTimeRank(List<LPStudyUserStatus> data) throws Exception {
        return isStudyRoom();
    }

    private boolean shouldHandleActiveStatus(List<LPStudyUserStatus> data) throws Exception {
        return isStudyRoom();
    }

    private boolean shouldHandleNote(LPStudyRoomNote data) throws Exception {
        return isStudyRoom();
    }

    private boolean shouldHandleHangUp(LPJsonModel model) throws Exception {
        return isStudyRoom();
    }

    private static LPStudyRoomHangUp parseHangUp(LPJsonModel model) throws Exception {
        return LPJsonUtils.parseJsonObject(model.data, LPStudyRoomHangUp.class);
    }

    private boolean shouldHandleModeSwitch(LPConstants.StudyRoomMode data) throws Exception {
        return isStudyRoom();
    }

    private boolean shouldHandleReEnter(LPStudyReEnterInfo data) throws Exception {
        return isStudyRoom();
    }

    /**
     * Checks whether the current user is sender or receiver, or whether either side is already
     * pending. For example, with pending = {A, B} and a result from B to A, the result passes even
     * when the current user is C.
     */
    private boolean isRelatedOrApplying(LPStudyRoomTutorModel model) throws Exception {
        return TextUtils.equals(getLPSDKContext().getCurrentUser().userId, model.from) ||
                TextUtils.equals(getLPSDKContext().getCurrentUser().userId, model.to) ||
                tutorApplyUserIds.contains(model.from) ||
                tutorApplyUserIds.contains(model.to);
    }

    private boolean isRelatedToCurrentUser(LPStudyRoomTutorModel model) throws Exception {
        return TextUtils.equals(getLPSDKContext().getCurrentUser().userId, model.from) ||
                TextUtils.equals(getLPSDKContext().getCurrentUser().userId, model.to);
    }

    /**
     * A result ends the pending application for both sides, stops any running countdown, and is
     * replayed to later subscribers by the BehaviorSubject.
     */
    private void handleTutorApplyResult(LPStudyRoomTutorModel model) throws Exception {
        tutorApplyUserIds.remove(model.from);
        tutorApplyUserIds.remove(model.to);
        LPRxUtils.dispose(tutorApplyTimer);
        if (tutorApplyResponseSubject != null) {
            tutorApplyResponseSubject.onNext(model);
        }
    }

    /**
     * Records both sides as pending before publishing the event, so the later result and
     * user-leave handlers can find them.
     */
    private void handleTutorApply(LPStudyRoomTutorModel model) throws Exception {
        tutorApplyUserIds.add(model.from);
        tutorApplyUserIds.add(model.to);
        if (stuTutorApplySubject != null) {
            stuTutorApplySubject.onNext(model);
        }
    }

    /**
     * Duplicate checks rely on LPStudyRoomTutorModel equality, so a repeated start event leaves
     * the list unchanged but is still published.
     */
    private void handleTutorStart(LPStudyRoomTutorModel model) throws Exception {
        if (!currentTutorGroup.contains(model)) {
            currentTutorGroup.add(model);
        }
        if (tutorStartSubject != null) {
            tutorStartSubject.onNext(model);
        }
    }

    /**
     * Removes the first equal pair, if any, and publishes the end event even when nothing was
     * removed.
     */
    private void handleTutorEnd(LPStudyRoomTutorModel model) throws Exception {
        currentTutorGroup.remove(model);
        if (tutorEndSubject != null) {
            tutorEndSubject.onNext(model);
        }
    }
}
