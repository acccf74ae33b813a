/*
 * One video seat. setMediaModel binds it to a user's media and picks the display. For the current
 * user's own seat, it shows the local recorder's preview and subscribes to the room's
 * attach-video, attach-audio and publish-default-stream events. For anyone else, it plays the
 * remote video, plays audio only, or closes the stream. remoteVideoStatus drives which placeholder
 * shows when there is no picture. The remaining methods report layout, menu, presenter, drawing,
 * screen-share and assist-camera state to whoever opens the seat's menu. onDestroy closes a remote
 * stream and disposes both subscription sets.
 */
package com.baijiayun.groupclassui.window.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.RouterListener;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * One user's video on a seat: the local camera (the user's own seat) or a remote user's stream,
 * a placeholder while there is no picture, the user's name and microphone. The own seat answers
 * the room's requests to open or close the camera and microphone.
 */
public class VideoWindow extends BaseWindow {
    /** remoteVideoStatus: video playing. */
    protected static final int REMOTE_VIDEO_PLAYING = 2;
    /** remoteVideoStatus: only the audio is played. */
    protected static final int REMOTE_AUDIO_ONLY = 3;
    /** remoteVideoStatus: nothing is played. */
    protected static final int REMOTE_CLOSED = 4;

    protected IMediaModel iMediaModel;
    protected LPVideoView videoView;
    protected View placeHolderContainer;
    protected ImageView ivPlaceholder;
    protected ImageView ivPlaceholderOnlyAudio;
    /**
     * Holds one of the REMOTE_ values. It starts at 0, which matches none of them, so the
     * camera-off placeholder shows until a status is set.
     */
    protected int remoteVideoStatus;
    /**
     * Mirrors the media model's video flag, and is overwritten by attachVideo on the own seat.
     */
    protected boolean isVideoOn;
    protected LPConstants.MediaState videoState = LPConstants.MediaState.Normal;
    protected CompositeDisposable disposables = new CompositeDisposable();
    /** The own seat's subscriptions, held while the seat shows the current user. */
    private CompositeDisposable localDisposables = new CompositeDisposable();
    /** Where the menu was opened, relative to the window. */
    public int currentX, currentY;
    private boolean isJoinBlackboard;
    private boolean menuShown;
    private boolean drawAuthOn;

    /** A seat for the room's kind: study rooms get the study-room seat. */
    public static VideoWindow newInstance(Context context) {
        // A context that is not a RouterListener always gets a plain seat. Otherwise, the room's
        // study-room flag picks the subclass.
        if (context instanceof RouterListener && ((RouterListener) context).getRouter().getLiveRoom().getStudyRoomVM().isStudyRoom()) {
            return new StudyVideoWindow(context);
        }
        return new VideoWindow(context);
    }

    protected VideoWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.bjy_group_window_video, null);
        videoView = view.findViewById(R.id.window_video_view);
        placeHolderContainer = view.findViewById(R.id.window_video_placeholder_container);
        ivPlaceholder = view.findViewById(R.id.iv_video_placeholder);
        ivPlaceholderOnlyAudio = view.findViewById(R.id.window_video_placeholder_only_audio);
        return view;
    }

    // ---- the user ----

    public IUserModel getUserModel() {
        return iMediaModel == null ? null : iMediaModel.getUser();
    }

    public String getUserId() {
        return getUserModel() == null ? null : getUserModel().getUserId();
    }

    public String getMediaId() {
        // A media model carries its own media id, which can differ from the user id. Any other
        // model is played under the user's id.
        if (iMediaModel instanceof LPMediaModel) {
            return ((LPMediaModel) iMediaModel).getMediaId();
        }
        return getUserId();
    }

    public boolean isLocalVideo() {
        // Needs both a user and a router. Before either is set, the seat counts as remote.
        return getUserModel() != null && iRouter != null
                && TextUtils.equals(getUserId(), iRouter.getLiveRoom().getCurrentUser().getUserId());
    }

    /** The tutoring session the current user is in, or "". */
    public String getSelfTutorId() {
        // Falls back to "" when the subject holds no string.
        return iRouter.getSubjectValueByKey(EventKey.StudyStatusTutor, String.class, "");
    }

    public void setMediaModel(IMediaModel mediaModel) {
        // The old model's user is read without a null check, so every model passed here must carry
        // a user.
        boolean newUser = iMediaModel == null || !TextUtils.equals(iMediaModel.getUser().getUserId(), mediaModel.getUser().getUserId());
        this.iMediaModel = mediaModel;
        isVideoOn = mediaModel.isVideoOn();
        if (mediaModel.getUser() instanceof LPUserModel && ((LPUserModel) mediaModel.getUser()).cameraState != null) {
            // Keeps the previous camera state when the user model gives none.
            videoState = ((LPUserModel) mediaModel.getUser()).cameraState;
        }
        $.id(R.id.window_video_name).text(CommonUtils.getEncodePhoneNumber(mediaModel.getUser().getName()));
        // A selected mic icon marks the microphone as off.
        $.id(R.id.window_video_mic).view().setSelected(!mediaModel.isAudioOn());
        if (newUser) {
            // Changing user drops the previous user's own-seat subscriptions. Subscribing only on
            // a new user keeps repeated updates for the same user from stacking duplicate
            // subscriptions.
            localDisposables.clear();
        }
        if (newUser && isLocalVideo()) {
            subscribeLocal();
        }
        // The display is chosen in order: own seat first, then remote video, then remote audio
        // only, then closing the stream. For example, a remote user with video off and audio on
        // gets AUDIO_ONLY and the only-audio placeholder.
        if (isLocalVideo()) {
            showLocalVideo();
        } else if (isVideoOn) {
            streamVideo(getMediaId());
        } else if (mediaModel.isAudioOn()) {
            setRemoteVideoStatus(REMOTE_AUDIO_ONLY);
            iRouter.getLiveRoom().getPlayer().playAudio(getMediaId());
        } else {
            stopStreaming(getMediaId());
        }
    }

    // ---- the own seat ----

    private void subscribeLocal() {
        localDisposables.add(iRouter.<Boolean>getPublishSubjectByKey(EventCode.AttachVideo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::attachVideo));
        localDisposables.add(iRouter.<Boolean>getPublishSubjectByKey(EventCode.AttachAudio)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::attachAudio));
        localDisposables.add(iRouter.getPublishSubjectByKey(EventCode.PublishDefaultStream)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(o -> !(this instanceof StudyVideoWindow))
                .subscribe(o -> publishLocalStream()));
    }

    private LPRecorder recorder() {
        return iRouter.getLiveRoom().getRecorder();
    }

    private void attachVideo(boolean attach) {
        LPRecorder recorder = recorder();
        if (attach) {
            // Publishing must be running before a track is attached. The preview is set before the
            // camera is attached so frames have a view to go to.
            if (!recorder.isPublishing()) {
                recorder.publish();
            }
            recorder.setPreview(videoView);
            recorder.attachVideo();
        } else {
            recorder.detachVideo();
        }
        // showLocalVideo reads the recorder's real state rather than this flag, so the view
        // follows what the recorder actually did.
        isVideoOn = attach;
        showLocalVideo();
    }

    private void attachAudio(boolean attach) {
        LPRecorder recorder = recorder();
        // When canAttachAudio refuses, a request to attach still detaches the microphone.
        if (attach && canAttachAudio()) {
            if (!recorder.isPublishing()) {
                recorder.publish();
            }
            recorder.attachAudio();
        } else {
            recorder.detachAudio();
        }
        // The icon follows the recorder's actual state, not the request.
        $.id(R.id.window_video_mic).view().setSelected(!recorder.isAudioAttached());
    }

    private void showLocalVideo() {
        // Visibility and the placeholder both follow whether the recorder has the camera attached.
        boolean on = recorder().isVideoAttached();
        if (on) {
            recorder().setPreview(videoView);
        }
        videoView.setVisibility(on ? View.VISIBLE : View.GONE);
        changePlaceholderState(on);
    }

    /** Publishes the own camera and microphone as the room starts a speaker. */
    public void publishLocalStream() {
        publishLocalStream(true, true);
    }

    public void publishLocalStream(boolean publishVideo, boolean publishAudio) {
        LPRecorder recorder = recorder();
        if (!recorder.isPublishing()) {
            recorder.publish();
        }
        // Passing false detaches that track instead of leaving it as it was.
        attachVideo(publishVideo);
        attachAudio(publishAudio);
    }

    /** Whether the own microphone may be opened in the room's present state. */
    protected boolean canAttachAudio() {
        // Subclasses may override this to refuse the microphone. Here it always allows it.
        return true;
    }

    // ---- a remote user's stream ----

    public void streamVideo(String mediaId) {
        videoView.setVisibility(View.VISIBLE);
        iRouter.getLiveRoom().getPlayer().playVideo(mediaId, videoView);
        setRemoteVideoStatus(REMOTE_VIDEO_PLAYING);
    }

    public void stopStreaming(String mediaId) {
        // A null id skips the player call but still marks the seat as closed.
        if (mediaId != null) {
            iRouter.getLiveRoom().getPlayer().playAVClose(mediaId);
        }
        // Avoids redoing the view changes when the stream is already closed.
        if (remoteVideoStatus != REMOTE_CLOSED) {
            setRemoteVideoStatus(REMOTE_CLOSED);
        }
    }

    public void setRemoteVideoStatus(int remoteVideoStatus) {
        this.remoteVideoStatus = remoteVideoStatus;
        // Only the PLAYING status shows the video view. AUDIO_ONLY and CLOSED hide it and show a
        // placeholder.
        videoView.setVisibility(remoteVideoStatus == REMOTE_VIDEO_PLAYING ? View.VISIBLE : View.GONE);
        changePlaceholderState(remoteVideoStatus == REMOTE_VIDEO_PLAYING);
    }

    /** The room stopped this remote user's video. */
    public boolean isVideoRemoteClose() {
        // True when the user's model says video is on but this remote seat has closed it. It is
        // never true for the own seat.
        return !isLocalVideo() && remoteVideoStatus == REMOTE_CLOSED && isVideoOn;
    }

    /** The room stopped both the video and the audio of this remote user. */
    public boolean isAVideoRemoteClose() {
        return isVideoRemoteClose() && iMediaModel != null && iMediaModel.isAudioOn();
    }

    /**
     * Shows the placeholder while there is no picture: a camera-off picture, or the
     * only-audio one while only the audio plays.
     */
    protected void changePlaceholderState(boolean accessList) {
        // With a picture, both images are hidden. Without one, AUDIO_ONLY shows the only-audio
        // image and every other status shows the camera-off image, so exactly one of them is
        // visible.
        placeHolderContainer.setVisibility(accessList ? View.GONE : View.VISIBLE);
        boolean audioOnly = !accessList && remoteVideoStatus == REMOTE_AUDIO_ONLY;
        ivPlaceholderOnlyAudio.setVisibility(audioOnly ? View.VISIBLE : View.GONE);
        ivPlaceholder.setVisibility(!accessList && !audioOnly ? View.VISIBLE : View.GONE);
    }

    // ---- layout and menu ----

    public boolean isGalleryLayout() {
        return false;
    }

    public boolean isSingleTutorHelping() {
        return false;
    }

    public boolean isSelfSingleTutorHelping() {
        return false;
    }

    public boolean isTouchAble() {
        // In this base seat, only admins can touch it.
        return isAdmin();
    }

    public void showTutorHandleIcon(boolean show) {
    }

    public void showTutorHelpIcon(boolean show) {
    }

    /** Teachers and assistants get a menu on every seat, everyone on his own. */
    public boolean isShowMenu() {
        return isAdmin() || isLocalVideo();
    }

    public void showMenu(int x, int y) {
        menuShown = true;
        // The model carries this window and the tap point, so the menu can be placed and can query
        // this seat.
        iRouter.getSubjectByKey(EventKey.ShowVideoMenu).onNext(new VideoMenuControlModel(this, x, y));
    }

    public void setMenuState(boolean shown) {
        menuShown = shown;
    }

    public boolean isMenuShown() {
        return menuShown;
    }

    /** The window's place on the screen. */
    public int[] getWindowPosition() {
        int[] position = new int[2];
        // Reads the position from the view built by onCreateView, so it only works once the window
        // is laid out.
        view.getLocationOnScreen(position);
        return position;
    }

    public boolean isPPTAuthOn() {
        return getUserModel() != null && iRouter.getLiveRoom().getSpeakQueueVM().isPresenterUser(getUserModel());
    }

    public boolean isDrawAuthOn() {
        // True if it was set by hand, or if the room's paint-colour map has an entry under the
        // user's number.
        return drawAuthOn || (getUserModel() != null && iRouter.getLiveRoom().getAuthPaintColor().containsKey(getUserModel().getNumber()));
    }

    public void setDrawAuthOn(boolean drawAuthOn) {
        this.drawAuthOn = drawAuthOn;
    }

    public boolean isScreenShareOn() {
        return iMediaModel instanceof LPMediaModel
                && ((LPMediaModel) iMediaModel).getMediaSourceType() == LPConstants.MediaSourceType.Screen;
    }

    /** A phone stands in as this user's camera. */
    public boolean isAssistCameraOn() {
        return iRouter.getLiveRoom().getSpeakQueueVM().hasAsCameraUser()
                && iRouter.getLiveRoom().getSpeakQueueVM().getAsCameraModel() != null
                && TextUtils.equals(iRouter.getLiveRoom().getSpeakQueueVM().getAsCameraModel().getUser().getUserId(), getUserId());
    }

    public void setJoinBlackboard(boolean joinBlackboard) {
        isJoinBlackboard = joinBlackboard;
    }

    public boolean isJoinBlackboard() {
        return isJoinBlackboard;
    }

    public boolean isDestroyed() {
        return isDestroy();
    }

    @Override
    public void onDestroy() {
        // Only remote streams are closed here. The own seat's recorder is left publishing.
        if (iRouter != null && iMediaModel != null && !isLocalVideo()) {
            iRouter.getLiveRoom().getPlayer().playAVClose(getMediaId());
        }
        LPRxUtils.dispose(disposables);
        LPRxUtils.dispose(localDisposables);
        super.onDestroy();
    }
}
