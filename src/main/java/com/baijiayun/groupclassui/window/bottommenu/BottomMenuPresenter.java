/*
 * Drives the classroom's bottom menu: subscribe() wires live-room and router event streams to View
 * updates, and the action methods turn button taps into router events or live-room requests.
 * setRouter must run before subscribe, because subscribe reads iRouter at once; destroy disposes
 * every stream and drops the router, view and context. The speak-apply button is a small state
 * machine (None, Applying, Speaking) fed both by taps and by server responses, microphone changes
 * and forbid changes. Teachers and assistants also get the hands-up counter and the cloud
 * recording controls, whose last known state is kept in cloudRecordStatus.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.user.UserStatus;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BottomMenuPresenter implements BottomMenuContract.Presenter {
    private IRouter iRouter;

    private BottomMenuContract.View view;
    private Context context;
    private Disposable disposableOfMicOn;
    private Disposable disposableOfCameraOn;

    private Disposable disposableOfChat;
    private Disposable disposableOfUserList;
    private Disposable disposableOfRoomLayoutSwitch;
    private Disposable disposableOfForbidHandsUp;
    private Disposable disposableOfSpeakResponse;
    private Disposable disposableOfSpeakApply;
    private Disposable disposableOfUserAdd;
    private Disposable disposableOfUserRemove;
    private Disposable disposableOfSpeakResponseNoFilter;
    private Disposable disposableOfSpeakApplyDeny;
    private Disposable disposableOfMsgReceived;
    private Disposable disposableOfMuteAll;
    private Disposable disposableOfStatusTutor;
    private Disposable disposableOfCloudRecord;
    private Disposable disposableOfCloudRecordAllowed;
    private Disposable disposableOfCloudRecordProcess;

    /**
     * Starts as BOARD, then subscribe seeds it from the room; navigateToGalleryMode toggles away
     * from whatever value is held here.
     */
    private LPConstants.RoomLayoutMode currLayoutCategory = LPConstants.RoomLayoutMode.BOARD;
    /**
     * Mutated by taps, countdown callbacks, speak responses and mic changes; only students move it
     * to Speaking through the mic stream.
     */
    private SpeakApplyStatus speakApplyStatus;
    /**
     * Pending hands-up applications seen since subscribe: each apply adds one, each response
     * removes one, and it never drops below zero.
     */
    private int hansUpCount;

    /**
     * Shared state: replaced by the record status stream for teachers and assistants, and
     * overwritten locally by pause and stop. Students keep this default.
     */
    private LPCloudRecordModel.LPRecordValueModel cloudRecordStatus = new LPCloudRecordModel.LPRecordValueModel(false);

    /**
     * Cleared the first time a status of 1 is seen, so the cloud-record hint appears at most once
     * per presenter.
     */
    private boolean isFirstCallRecordStatus = true;

    /**
     * The router is not passed here; setRouter must be called before subscribe.
     */
    BottomMenuPresenter(BottomMenuContract.View view, Context context) {
        this.view = view;
        this.context = context;
        speakApplyStatus = SpeakApplyStatus.None;
    }

    @Override
    public void subscribe() {
        disposableOfChat = iRouter.getSubjectByKey(EventKey.DisplayChat).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isDisplay -> view.showChatWindowShowingStatus(isDisplay));

        // Only teachers and assistants track the user-list window and cloud recording.
        if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
            disposableOfUserList = iRouter.getSubjectByKey(EventKey.DisplayUserList).ofType(UserStatus.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userStatus -> {
                        // Any status other than Close means a list panel is open, and opening it
                        // also clears the hands-up badge.
                        view.showUserListWindowShowingStatus(userStatus != UserStatus.Close);
                        if (userStatus != UserStatus.Close) {
                            view.hideHandsUpCount();
                        }
                    });

            disposableOfCloudRecord = iRouter.getLiveRoom().getObservableOfCloudRecordStatus2()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        cloudRecordStatus = status;
                        // The hint fires on the first status of 1, whether it arrives from this
                        // stream or from the read below.
                        if (isFirstCallRecordStatus && cloudRecordStatus.status == 1) {
                            isFirstCallRecordStatus = false;
                            view.showCloudRecordHint();
                        }
                        view.showRecordingStatus(cloudRecordStatus);
                    });
            // Reads the current value right away so the view is correct before the stream's first
            // emission; the flag is cleared even when the room is not cloud-recording, so no later
            // hint appears.
            cloudRecordStatus = iRouter.getLiveRoom().getCloudRecordStatus2();
            if (isFirstCallRecordStatus && cloudRecordStatus.status == 1) {
                isFirstCallRecordStatus = false;
                if (iRouter.getLiveRoom().isCloudRecord()) {
                    view.showCloudRecordHint();
                }
            }
            view.showRecordingStatus(cloudRecordStatus);
            // The record button is shown only for cloud-record rooms that are not study rooms.
            view.showCloudRecordButton(iRouter.getLiveRoom().isCloudRecord() && !iRouter.getLiveRoom()
                    .getStudyRoomVM().isStudyRoom());

        }

        disposableOfForbidHandsUp = iRouter.getLiveRoom().getObservableOfForbidRaiseHand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forbid -> {
                    // Re-broadcasts the server state on the router so changeForbidHandsUpStatus
                    // can read the latest value.
                    iRouter.getSubjectByKey(EventKey.ForbidHandsUp).onNext(forbid);
                    // A student who is already speaking keeps a disabled button, so lifting the
                    // forbid does not offer a new application mid-speech.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student && speakApplyStatus == SpeakApplyStatus.Speaking) {
                        view.showSpeakApplyDisable();
                    } else {
                        view.showForbidHandsUpStatus(forbid);
                    }
                });

        // Seeds the button from the room's current forbid state before any emission.
        view.showForbidHandsUpStatus(iRouter.getLiveRoom().getForbidRaiseHandStatus());
        disposableOfRoomLayoutSwitch = iRouter.getLiveRoom().getObservableOfRoomLayoutSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(layoutCategory -> {
                    currLayoutCategory = layoutCategory;
                    view.showGalleryModel(layoutCategory == LPConstants.RoomLayoutMode.GALLERY);
                });

        // Same seeding for the layout, which the toggle in navigateToGalleryMode relies on.
        currLayoutCategory = iRouter.getLiveRoom().getRoomLayoutSwitchSubscribe();
        view.showGalleryModel(currLayoutCategory == LPConstants.RoomLayoutMode.GALLERY);

        // This stream handles only the current student's own responses; teachers and assistants
        // are filtered out.
        disposableOfSpeakResponse = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                .filter(lpSpeakQueueItem -> lpSpeakQueueItem.getUser().getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId()) && !iRouter.getLiveRoom().isTeacherOrAssistant())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpSpeakQueueItem -> {
                    if (lpSpeakQueueItem.isApplyAgreed()) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_speak_apply_agree));
                        view.showSpeakApplyDisable();
                        speakApplyStatus = SpeakApplyStatus.Speaking;
                    } else {
                        speakApplyStatus = SpeakApplyStatus.None;
                        // A rejection the current user sent themselves only resets the state, with
                        // no reminder and no button change.
                        if (lpSpeakQueueItem.getSenderUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
                            return;
                        }
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_speak_apply_disagree));
                        view.showSpeakApplyNormal();
                    }
                });

        // Counts applications from anyone; the reminder is shown only while the user list is
        // closed (null counts as closed).
        disposableOfSpeakApply = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApply()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpSpeakQueueItem -> {
                    hansUpCount++;
                    Object o = iRouter.getSubjectByKey(EventKey.DisplayUserList).getValue();
                    if (o == null || o == UserStatus.Close) {
                        view.showHandsUpRemind(hansUpCount, lpSpeakQueueItem.getUser().getName());
                    }
                });

        // A second, unfiltered subscription to the same response stream keeps the hands-up count
        // for every user, independent of the filtered one above.
        disposableOfSpeakResponseNoFilter = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpSpeakQueueItem -> {
                    // Clamped so a response without a matching apply cannot make the count
                    // negative; from 2, one response leaves 1 and refreshes the badge.
                    if (hansUpCount >= 1) {
                        hansUpCount--;
                    }

                    Object o = iRouter.getSubjectByKey(EventKey.DisplayUserList).getValue();
                    if (o == null || o == UserStatus.Close) {
                        if (hansUpCount > 0) {
                            view.showHandsUpRemind(hansUpCount, lpSpeakQueueItem.getUser().getName());
                        } else {
                            view.hideHandsUpCount();
                        }
                    }
                });

        // A server-side denial cancels the local request as well and returns the button to normal.
        disposableOfSpeakApplyDeny = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApplyDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpSpeakQueueItem -> {
                    speakApplyStatus = SpeakApplyStatus.None;
                    iRouter.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
                    iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_closed_by_server));
                    view.showSpeakApplyNormal();
                });

        disposableOfMicOn = iRouter.getLiveRoom().getRecorder().getObservableOfMicOn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(micOn -> {
                    view.showMicStatus(micOn);
                    // Non-students only get the mic icon; the speak-apply state below is tracked
                    // for students alone.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Student) {
                        return;
                    }

                    if (micOn) {
                        speakApplyStatus = SpeakApplyStatus.Speaking;
                    } else {
                        speakApplyStatus = SpeakApplyStatus.None;
                    }
                    // The button is enabled only when the mic is off and hands-up is not
                    // forbidden; mic off with forbid on still disables it.
                    if (!iRouter.getLiveRoom().getForbidRaiseHandStatus() && !micOn) {
                        view.showSpeakApplyNormal();
                    } else {
                        view.showSpeakApplyDisable();
                    }
                });

        disposableOfCameraOn = iRouter.getLiveRoom().getRecorder().getObservableOfCameraOn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cameraOn -> {
                    view.showCameraStatus(cameraOn);
                });

        // In a gallery study-room layout, the current student's removal from the active list
        // re-enables applying unless hands-up is forbidden.
        disposableOfUserRemove = iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserRemove()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student)
                .subscribe(lpRemoveEvent -> {
                    if (iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout()) {
                        String userNumber = iRouter.getLiveRoom().getCurrentUser().getUserId();
                        if (TextUtils.equals(lpRemoveEvent.user.userId, userNumber) &&
                                !iRouter.getLiveRoom().getForbidRaiseHandStatus()) {
                            view.showSpeakApplyNormal();
                        }
                    }
                });

        // The mirror case: being added, or any add while hands-up is forbidden, disables the
        // button.
        disposableOfUserAdd = iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student)
                .subscribe(lpRemoveEvent -> {
                    if (iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout()) {
                        String userNumber = iRouter.getLiveRoom().getCurrentUser().getUserId();
                        if (TextUtils.equals(lpRemoveEvent.user.userId, userNumber) ||
                                iRouter.getLiveRoom().getForbidRaiseHandStatus()) {
                            view.showSpeakApplyDisable();
                        }
                    }
                });


        // The boolean from the router is passed unchanged to the red-point indicator.
        disposableOfMsgReceived = iRouter.getSubjectByKey(EventKey.ChatMessageReceived).ofType(Boolean.class)
                .subscribe(isSelf -> view.showChatWindowRedPoint(isSelf));

        disposableOfMuteAll = iRouter.getLiveRoom().getObservableOfQuickMuteAllStudentMic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(muteAllMic -> view.showMuteAllStateChange(muteAllMic));

        // The filter runs before ofType, so only teachers, assistants and group teachers or
        // assistants react, and only to String payloads.
        disposableOfStatusTutor = iRouter.getSubjectByKey(EventKey.StudyStatusTutor)
                .filter(o -> iRouter.getLiveRoom().isTeacherOrAssistant() || iRouter.getLiveRoom().isGroupTeacherOrAssistant())
                .ofType(String.class)
                .subscribe(tutorId -> {
                    // True when the tutor id is null or empty.
                    view.showUserListStatus(TextUtils.isEmpty(tutorId));
                });
    }

    @Override
    public void destroy() {
        RxUtil.dispose(disposableOfChat);
        RxUtil.dispose(disposableOfUserList);
        RxUtil.dispose(disposableOfCloudRecord);
        RxUtil.dispose(disposableOfForbidHandsUp);
        RxUtil.dispose(disposableOfMsgReceived);
        RxUtil.dispose(disposableOfRoomLayoutSwitch);
        RxUtil.dispose(disposableOfSpeakResponse);
        RxUtil.dispose(disposableOfMicOn);
        RxUtil.dispose(disposableOfCameraOn);
        RxUtil.dispose(disposableOfCloudRecordAllowed);
        RxUtil.dispose(disposableOfSpeakApplyDeny);
        RxUtil.dispose(disposableOfSpeakApply);
        RxUtil.dispose(disposableOfSpeakResponseNoFilter);
        RxUtil.dispose(disposableOfMuteAll);
        RxUtil.dispose(disposableOfUserRemove);
        RxUtil.dispose(disposableOfUserAdd);
        RxUtil.dispose(disposableOfStatusTutor);
        RxUtil.dispose(disposableOfCloudRecordProcess);
        iRouter = null;
        view = null;
        context = null;
    }

    @Override
    public void setRouter(IRouter iRouter) {
        this.iRouter = iRouter;
    }

    @Override
    public void navigateToUserList() {
        // Toggles the list: null or Close opens UserList, anything else closes it; the
        // subscription above reflects the change back to the view.
        Object o = iRouter.getSubjectByKey(EventKey.DisplayUserList).getValue();
        if (o == null || o == UserStatus.Close) {
            iRouter.getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.UserList);
        } else {
            iRouter.getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.Close);
        }
    }

    @Override
    public void navigateToChat() {
        // Toggles chat visibility the same way, treating null as hidden; the DisplayChat
        // subscription updates the button.
        Object o = iRouter.getSubjectByKey(EventKey.DisplayChat).getValue();
        if (o == null || o.equals(false)) {
            iRouter.getSubjectByKey(EventKey.DisplayChat).onNext(true);
        } else {
            iRouter.getSubjectByKey(EventKey.DisplayChat).onNext(false);
        }
    }

    @Override
    public void speakApply() {
        // Applying before class starts only shows a reminder and resets the button.
        if (!iRouter.getLiveRoom().isClassStarted()) {
            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_closed_class_not_start_error));
            view.showSpeakApplyNormal();
            return;
        }

        // None sends a request with a countdown, Applying cancels it, and Speaking ignores the
        // tap.
        if (speakApplyStatus == SpeakApplyStatus.None) {
            iRouter.getLiveRoom().getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
                @Override
                public void onTimeCountDown(int count, int seconds) {
                    // Checked on every tick, so a forbid that arrives mid-countdown abandons the
                    // application and disables the button.
                    if (iRouter.getLiveRoom().getForbidRaiseHandStatus()) {
                        speakApplyStatus = SpeakApplyStatus.None;
                        iRouter.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
                        view.showSpeakApplyDisable();
                    } else {
                        view.showSpeakApplyCountDown(seconds - count, seconds);
                    }
                }

                @Override
                public void onTimeOut() {
                    // No answer before the countdown ended: cancel locally and explain why, using
                    // the forbid message if hands-up was forbidden meanwhile.
                    speakApplyStatus = SpeakApplyStatus.None;
                    iRouter.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
                    if (iRouter.getLiveRoom().getForbidRaiseHandStatus()) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_forbid_send_message));
                        view.showSpeakApplyDisable();
                    } else {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_speak_apply_disagree));
                        view.showSpeakApplyNormal();
                    }
                }
            });
            // Marked Applying so a second tap takes the cancel branch.
            speakApplyStatus = SpeakApplyStatus.Applying;
        } else if (speakApplyStatus == SpeakApplyStatus.Applying) {
            speakApplyStatus = SpeakApplyStatus.None;
            iRouter.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
            view.showSpeakApplyNormal();
        } else if (speakApplyStatus == SpeakApplyStatus.Speaking) {
            // already speaking: nothing to do
        }
    }

    @Override
    public void quickMuteAllStudentMic(boolean muteAll) {
        iRouter.getLiveRoom().quickMuteAllStudentMic(muteAll);
    }

    @Override
    public void changeForbidHandsUpStatus() {
        // Uses the value re-broadcast by the forbid subscription; null counts as not forbidden, so
        // the first tap requests a forbid. The view changes only when the server echo arrives.
        Object o = iRouter.getSubjectByKey(EventKey.ForbidHandsUp).getValue();
        if (o == null || o.equals(false)) {
            iRouter.getLiveRoom().requestForbidRaiseHand(true);
        } else {
            iRouter.getLiveRoom().requestForbidRaiseHand(false);
        }
    }

    @Override
    public void exit() {
        iRouter.getSubjectByKey(EventKey.CloseDialog).onNext(true);
    }

    @Override
    public void navigateToEyeCare(boolean open) {
        iRouter.getSubjectByKey(EventKey.DisplayEyeCare).onNext(open);
    }

    @Override
    public void navigateToGalleryMode() {
        // Requests the opposite of the held layout; the view and currLayoutCategory change only
        // when the switch event comes back.
        iRouter.getLiveRoom().requestRoomLayoutSwitch(currLayoutCategory == LPConstants.RoomLayoutMode.GALLERY ?
                LPConstants.RoomLayoutMode.BOARD : LPConstants.RoomLayoutMode.GALLERY);
    }

    @Override
    public void navigateToHomework() {
        iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
    }

    @Override
    public CloudRecordStatus getCloudRecordStatus() {
        // Maps the held model through CloudRecordStatus's own factory.
        return CloudRecordStatus.getCloudRecordStatus(cloudRecordStatus);
    }

    @Override
    public void changeRecordStatus() {
        if (cloudRecordStatus.status == 0) {  //开始录课
            // throttleFirst drops further results arriving within one second of the first, so a
            // burst of replies starts recording at most once per second.
            disposableOfCloudRecordAllowed = iRouter.getLiveRoom().requestPlaybackProcessStatus()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lpPlaybackProcessStatusModel -> {
                        int status = lpPlaybackProcessStatusModel.status;
                        // Playback status 0 starts recording; 1 asks long-term classes to confirm
                        // a restart; 2 lets long-term classes record again but tells short-term
                        // classes that playback already exists. Other values do nothing.
                        if (status == 0) {
                            iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                        } else if (status == 1) {
                            if (lpPlaybackProcessStatusModel.isLongTermClass()) {
                                view.showCloudRecordRestartDialog();
                            } else {
                                iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                            }
                        } else if (status == 2) {
                            if (lpPlaybackProcessStatusModel.isLongTermClass()) {
                                iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                            } else {
                                view.showShortTermClassAlreadyHasPlayback();
                            }
                        }
                    });
        } else {
            // Any non-zero local status, recording or paused, is treated as stop.
            stopCloudRecord();
        }
    }

    @Override
    public void pauseCloudRecord() {
        // Written locally first so getCloudRecordStatus and changeRecordStatus see paused before
        // the server confirms; continueCloudRecord instead waits for the status stream.
        cloudRecordStatus.status = 2;
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Paused);
    }

    @Override
    public void continueCloudRecord() {
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
    }

    @Override
    public void stopCloudRecord() {
        // Setting 0 immediately makes the next changeRecordStatus take the start branch.
        cloudRecordStatus.status = 0;
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Stopped);
    }

    @Override
    public void startNewCloudRecord() {
        // Disposes its own subscription on the first result, then requests recording, so at most
        // one start request is sent per call.
        disposableOfCloudRecordProcess = iRouter.getLiveRoom().requestCloudRecordStartProcessing()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(lpResRoomCloudRecordStartProcessingModel -> {
                    LPRxUtils.dispose(disposableOfCloudRecordProcess);
                    iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                });
    }
}
