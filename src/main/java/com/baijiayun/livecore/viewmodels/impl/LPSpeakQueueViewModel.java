/*
 * Keeps two maps, both keyed by user id and kept in arrival order: open raised hands, and users
 * whose audio or video is on. Room server streams feed them. An apply adds a hand, and a response
 * removes it; for this user, a response also starts or stops the recorder. Media and speak-queue
 * messages update the speakers. Each change is passed on through its own PublishSubject. Requests
 * go out through the room server, and their results come back only as later events. The class also
 * follows presenter changes, remote control of this user's camera and microphone, and the replaced
 * ("as camera") user.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Raised hands and the speak queue, from the room's speak_apply / speak_response / media_publish
 * messages. When this user's hand is agreed he publishes his microphone; when his speaking is
 * closed he stops publishing.
 */
public class LPSpeakQueueViewModel extends LPBaseViewModel implements SpeakQueueVM {

    /** How long a raised hand waits for the teacher, in seconds. */
    static final int SPEAK_APPLY_SECONDS = 30;

    /**
     * LinkedHashMap keeps the first-arrival order, even when a user's entry is put again. The
     * synchronized wrapper still needs its lock held while iterating, which the list getters do.
     */
    private final Map<String, IMediaModel> applies = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Holds the latest media state of each user whose audio or video is on.
     */
    private final Map<String, LPMediaModel> speakers = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Each subject emits only to its current subscribers. Nothing is replayed to a later
     * subscriber.
     */
    private final PublishSubject<IMediaModel> applySubject = PublishSubject.create();
    private final PublishSubject<IMediaModel> responseSubject = PublishSubject.create();
    private final PublishSubject<IMediaModel> applyDenySubject = PublishSubject.create();
    private final PublishSubject<List<IMediaModel>> speakQueueSubject = PublishSubject.create();
    private final PublishSubject<String> presenterSubject = PublishSubject.create();
    private final PublishSubject<List<IMediaModel>> activeUsersSubject = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaControlSubject = PublishSubject.create();
    private final PublishSubject<Boolean> stopAsCameraSubject = PublishSubject.create();
    /**
     * The countdown of this user's raised hand. It is disposed on an answer, on cancel, on a new
     * request, and in destroy.
     */
    private Disposable applyTimer;

    public LPSpeakQueueViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfSpeakApply().subscribe(apply -> {
            // A second apply from the same user replaces the first while keeping its place.
            applies.put(apply.user.userId, apply);
            applySubject.onNext(apply);
        }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfSpeakResponse().subscribe(this::onSpeakResponse));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfMedia().subscribe(this::onMedia));
        // Each entry of the answer goes through onMedia, which emits the speak queue once per
        // entry. Then the full list is emitted once on the active-users subject. Users missing
        // from the answer are not removed.
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfSpeakQueue().subscribe(queue -> {
            if (queue.mediaList != null) {
                for (LPMediaModel media : queue.mediaList) onMedia(media);
            }
            activeUsersSubject.onNext(getSpeakQueueList());
        }));
        // A raised hand is put down when raising hands gets forbidden.
        compositeDisposable.add(sdkContext.getGlobalVM().getObservableOfForbidRaiseHand().subscribe(forbid -> {
            // The hand is looked up before cancelSpeakApply runs, so the deny subject can emit it.
            // With no raised hand, or when raising hands is allowed again, nothing happens.
            IMediaModel mine = applies.get(sdkContext.getCurrentUser().userId);
            if (forbid && mine != null) {
                cancelSpeakApply();
                applyDenySubject.onNext(mine);
            }
        }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOf("media_remote_control", JsonObject.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoteControl));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfPresenterChange().subscribe(change -> {
            // The presenter is stored in the global view model, where getPresenter reads it. The
            // subject emits "" in place of null.
            sdkContext.getGlobalVM().getSubjectObjectOfPresenter().setParameter(change.presenter);
            presenterSubject.onNext(change.presenter == null ? "" : change.presenter);
        }));
    }

    private boolean isMe(IUserModel user) {
        return user != null && TextUtils.equals(user.getUserId(), getLPSDKContext().getCurrentUser().userId);
    }

    private void onSpeakResponse(LPMediaModel response) {
        // Any answer, agreed or refused, closes that user's raised hand.
        applies.remove(response.user.userId);
        if (isMe(response.user)) {
            // Stopping the countdown keeps onTimeOut from firing after the teacher has answered.
            LPRxUtils.dispose(applyTimer);
            if (response.isApplyAgreed()) {
                // An agreed hand publishes with the microphone attached. The camera is left as it
                // was.
                getLPSDKContext().getAVManager().getRecorder().publish();
                getLPSDKContext().getAVManager().getRecorder().attachAudio();
            } else if (getLPSDKContext().getAVManager().getRecorder().isPublishing()) {
                getLPSDKContext().getAVManager().getRecorder().stopPublishing();
            }
        }
        // Every user's response is passed on, after this user's own recorder has been updated.
        responseSubject.onNext(response);
    }

    private void onMedia(LPMediaModel media) {
        if (media.user == null) return;
        // The previous state is read before the map changes, so the check below compares old
        // against new.
        LPMediaModel known = speakers.get(media.user.userId);
        if (media.audioOn || media.videoOn) {
            speakers.put(media.user.userId, media);
        } else if (speakers.remove(media.user.userId) != null && media.user.equals(getReplacedUser())) {
            stopAsCameraSubject.onNext(true);
        }
        // Only a switch of the replaced user's camera is a control; a speak-queue answer repeating the
        // known state is none (a late one would turn off the camera the as-camera screen just attached).
        if (media.user.equals(getReplacedUser()) && (known == null || known.videoOn != media.videoOn)) {
            mediaControlSubject.onNext(media);
        }
        speakQueueSubject.onNext(getSpeakQueueList());
    }

    @Override
    public void requestSpeakApply(OnSpeakApplyCountDownListener listener) {
        getLPSDKContext().getRoomServer().requestSpeakApply(getLPSDKContext().getCurrentUser());
        LPRxUtils.dispose(applyTimer);
        // interval(0, 1 s).take(31) emits 0 through 30. Counts 0 to 29 are reported as (count,
        // 30), and 30 calls onTimeOut about 30 seconds after the request. The timer itself sends
        // nothing to the server.
        applyTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(SPEAK_APPLY_SECONDS + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (listener == null) return;
                    if (count == SPEAK_APPLY_SECONDS) {
                        listener.onTimeOut();
                    } else {
                        listener.onTimeCountDown(count.intValue(), SPEAK_APPLY_SECONDS);
                    }
                });
    }

    @Override
    public void cancelSpeakApply() {
        // The countdown stops at once. The entry in applies stays until a response for this user
        // arrives through onSpeakResponse.
        LPRxUtils.dispose(applyTimer);
        LPUserModel me = getLPSDKContext().getCurrentUser();
        // This user is sent as both the one answered and the one answering, with a refusal.
        getLPSDKContext().getRoomServer().requestSpeakResponse(me, false, me.userId);
    }

    @Override
    public void agreeSpeakApply(String userId) {
        answer(userId, true);
    }

    @Override
    public void disagreeSpeakApply(String userId) {
        answer(userId, false);
    }

    @Override
    public void closeOtherSpeak(String userId) {
        // Closing someone's speaking is sent as the same refusal as disagreeSpeakApply.
        answer(userId, false);
    }

    @Override
    public void controlRemoteSpeak(String userId, boolean videoOn, boolean audioOn) {
        getLPSDKContext().getRoomServer().sendRequest("media_remote_control", "user_id", userId,
                "video_on", videoOn, "audio_on", audioOn);
    }

    @Override
    public void requestPresenterChange(String userId) {
        getLPSDKContext().getRoomServer().requestPresenterChange(userId);
    }

    /** The room turns this user's own camera or microphone on or off. */
    private void onRemoteControl(JsonObject control) {
        // Commands without user_id, or meant for another user, are ignored.
        if (!control.has("user_id") || !TextUtils.equals(control.get("user_id").getAsString(), getLPSDKContext().getCurrentUser().userId)) {
            return;
        }
        LPRecorder recorder = getLPSDKContext().getAVManager().getRecorder();
        // The recorder is changed only when the requested state differs from its current one. A
        // missing key leaves that side as it is.
        if (control.has("video_on") && control.get("video_on").getAsBoolean() != recorder.isVideoAttached()) {
            if (control.get("video_on").getAsBoolean()) recorder.attachVideo(); else recorder.detachVideo();
        }
        if (control.has("audio_on") && control.get("audio_on").getAsBoolean() != recorder.isAudioAttached()) {
            if (control.get("audio_on").getAsBoolean()) recorder.attachAudio(); else recorder.detachAudio();
        }
    }

    private void answer(String userId, boolean speak) {
        // The user is looked for first among raised hands, then among speakers. An unknown user
        // sends nothing. The current user is sent as the one answering.
        IMediaModel media = applies.get(userId);
        if (media == null) media = speakers.get(userId);
        if (media == null) return;
        getLPSDKContext().getRoomServer().requestSpeakResponse((LPUserModel) media.getUser(), speak,
                getLPSDKContext().getCurrentUser().userId);
    }

    @Override
    public Observable<IMediaModel> getObservableOfSpeakApply() {
        return applySubject;
    }

    @Override
    public Observable<IMediaModel> getObservableOfSpeakResponse() {
        return responseSubject;
    }

    @Override
    public Observable<IMediaModel> getObservableOfSpeakApplyDeny() {
        return applyDenySubject;
    }

    @Override
    public List<IMediaModel> getApplyList() {
        synchronized (applies) {
            // The copy is made under the lock, so callers can iterate without holding it, and it
            // does not change afterwards.
            return new ArrayList<>(applies.values());
        }
    }

    @Override
    public List<IMediaModel> getSpeakQueueList() {
        synchronized (speakers) {
            return new ArrayList<>(speakers.values());
        }
    }

    @Override
    public Observable<List<IMediaModel>> getObservableOfSpeakQueue() {
        return speakQueueSubject;
    }

    @Override
    public String getPresenter() {
        return getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().getParameter();
    }

    @Override
    public boolean isPresenterUser(IUserModel user) {
        // When no presenter is set, no user counts as presenter.
        return user != null && !TextUtils.isEmpty(getPresenter()) && getPresenter().equals(user.getUserId());
    }

    @Override
    public Observable<String> getObservableOfPresenterChange() {
        return presenterSubject;
    }

    /** Streams are never mixed into one here, so this never emits. */
    @Override
    public Observable<String> getObservableOfMixModePresenterChange() {
        return Observable.never();
    }

    @Override
    public boolean isMixModeOn() {
        return false;
    }

    @Override
    public boolean isSupportMixStreaming() {
        return false;
    }

    @Override
    public Observable<Boolean> getObservableOfWebrtcMode() {
        // This emits the current setting once and completes. Later changes are not emitted.
        return Observable.just(getLPSDKContext().getAVManager().isUseWebRTC());
    }

    @Override
    public boolean isReplacedUser() {
        // The current user stands in for another user when it carries a replaceUserNumber.
        return !TextUtils.isEmpty(getLPSDKContext().getCurrentUser().replaceUserNumber);
    }

    @Override
    public LPUserModel getReplacedUser() {
        if (!isReplacedUser()) return null;
        // This is a linear search of the online users by number. It gives null when the replaced
        // user is not online.
        for (int i = 0; i < getLPSDKContext().getOnlineUserVM().getUserCount(); i++) {
            IUserModel user = getLPSDKContext().getOnlineUserVM().getUser(i);
            if (getLPSDKContext().getCurrentUser().replaceUserNumber.equals(user.getNumber())) return (LPUserModel) user;
        }
        return null;
    }

    @Override
    public boolean hasAsCameraUser() {
        return getAsCameraModel() != null;
    }

    @Override
    public LPMediaModel getAsCameraModel() {
        synchronized (speakers) {
            for (LPMediaModel media : speakers.values()) {
                // This returns the first speaker, in arrival order, that stands in for another
                // user.
                if (!TextUtils.isEmpty(media.user.replaceUserNumber)) return media;
            }
        }
        return null;
    }

    @Override
    public boolean enableAsCamera() {
        LPUserModel replaced = getReplacedUser();
        // True only while the replaced user is online and has an entry in speakers.
        return replaced != null && speakers.containsKey(replaced.userId);
    }

    @Override
    public boolean enableAttachPhoneCamera() {
        // Needs the room's feature flag set to 1 and the current user to be a student.
        return getLPSDKContext().getEnterRoomConfig().featureConfig != null
                && getLPSDKContext().getEnterRoomConfig().featureConfig.enableAttachPhoneCamera == 1
                && getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Student;
    }

    @Override
    public void requestActiveUsers() {
        // The answer arrives through the room server's speak-queue stream and is emitted on the
        // active-users subject.
        getLPSDKContext().getRoomServer().requestSpeakQueue();
    }

    @Override
    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsersSubject;
    }

    @Override
    public Observable<IMediaModel> getObservableOfMediaControl() {
        return mediaControlSubject;
    }

    @Override
    public Observable<Boolean> getObservableOfStopAsCamera() {
        return stopAsCameraSubject;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The countdown is not part of compositeDisposable, so it is disposed separately.
        LPRxUtils.dispose(applyTimer);
    }
}
