package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * Raised hands and who may speak: a student applies, the teacher agrees or refuses, and the
 * users who speak (publish their media) form the speak queue.
 */
public interface SpeakQueueVM {

    /** Raises this user's hand for seconds; the listener counts down and is told when it ends. */
    void requestSpeakApply(OnSpeakApplyCountDownListener listener);

    /** Puts this user's hand down. */
    void cancelSpeakApply();

    void agreeSpeakApply(String userId);

    void disagreeSpeakApply(String userId);

    /** Stops a user speaking. */
    void closeOtherSpeak(String userId);

    /** Turns a speaking user's camera and microphone on or off. */
    void controlRemoteSpeak(String userId, boolean videoOn, boolean audioOn);

    /** Makes a user the presenter (who turns the pages). */
    void requestPresenterChange(String userId);

    /** Hands raised (for teachers and assistants). */
    Observable<IMediaModel> getObservableOfSpeakApply();

    /**
     * The teacher's answer to this user's raised hand, agree or refuse.
     */
    Observable<IMediaModel> getObservableOfSpeakResponse();

    /** This user's hand put down by the room, not by a teacher's answer. */
    Observable<IMediaModel> getObservableOfSpeakApplyDeny();

    /**
     * Hands raised and not yet answered.
     */
    List<IMediaModel> getApplyList();

    /**
     * The users who speak now.
     */
    List<IMediaModel> getSpeakQueueList();

    Observable<List<IMediaModel>> getObservableOfSpeakQueue();

    /**
     * The presenter's user id.
     */
    String getPresenter();

    boolean isPresenterUser(IUserModel user);

    Observable<String> getObservableOfPresenterChange();

    Observable<String> getObservableOfMixModePresenterChange();

    boolean isMixModeOn();

    boolean isSupportMixStreaming();

    Observable<Boolean> getObservableOfWebrtcMode();

    // ---- a phone used as another user's camera ----

    /** This user stands in for another one. */
    boolean isReplacedUser();

    /** The user this one stands in for, or null. */
    LPUserModel getReplacedUser();

    /**
     * Whether some user stands in as this user's camera; getAsCameraModel gives that user's media.
     */
    boolean hasAsCameraUser();

    /** The media of the user standing in as a camera, or null. */
    LPMediaModel getAsCameraModel();

    /** The replaced user is on the stage, so this one may send his camera. */
    boolean enableAsCamera();

    boolean enableAttachPhoneCamera();

    void requestActiveUsers();

    Observable<List<IMediaModel>> getObservableOfActiveUsers();

    /** The replaced user's camera switched on or off by the room. */
    Observable<IMediaModel> getObservableOfMediaControl();

    /**
     * Emits when this phone must stop sending the replaced user's camera.
     */
    Observable<Boolean> getObservableOfStopAsCamera();
}
