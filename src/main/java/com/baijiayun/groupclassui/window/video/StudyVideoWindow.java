/*
 * Adds self-study room behaviour to a video window: per-user study status labels, a running
 * study-duration clock, rank badges, and a one-to-one tutoring flow in which a student asks for
 * help and a teacher or assistant accepts or refuses it. setMediaModel is the entry point; it sets
 * up the labels and then subscribes to the study-room and online-user streams on the router. Those
 * streams feed handleTutorHelpStart, handleTutorHelpEnd and updateUserStatus, which change the
 * shared flags (isLeave, isTutorHelping, lpStudyRoomTutorModel) and then redraw labels,
 * placeholders and remote streams from them. Across windows, the StudyStatusForHelping subject
 * ensures that only one help request is pending at a time, and the StudyStatusTutor subject
 * records which tutoring session the current user is in.
 */
package com.baijiayun.groupclassui.window.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.NoteDialog;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.KUtils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.listener.OnCountDownListener;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class StudyVideoWindow extends VideoWindow {
    /**
     * Length of a help request's countdown, passed to requestTutorApply; the waiting label counts
     * down from this value.
     */
    private static final int TUTOR_HELP_WAITING_DURATION = 30;

    /**
     * True when this window's user has left or hung up, as reported by the active-user status
     * stream. It is never set for teacher or assistant windows. While true, the window is not
     * touchable and shows the leave label and placeholder.
     */
    private boolean isLeave = false;
    /**
     * Study time last reported by the server for this user, in the unit that startStudyTimer adds
     * one of each second; it is the base the clock counts up from.
     */
    private long selfStudyDuration = 0;
    /**
     * True while the local user's help request is pending, from startForHelp until showEndForHelp;
     * it toggles the help button between request and cancel.
     */
    private boolean isWaitingHelp = false;
    /**
     * True while this window's user is in a tutoring session. It is set by handleTutorHelpStart or
     * the status stream and cleared by handleTutorHelpEnd or the status stream.
     */
    private boolean isTutorHelping = false;
    /**
     * Set only on the local window when a tutoring session that involves it starts. It keeps the
     * enter reminder and the audio/video attach from firing twice when the same start arrives
     * again, for example from the group replay.
     */
    private boolean isSelfTutor = false;

    /**
     * The tutoring session this window's user takes part in, or null. handleTutorHelpEnd compares
     * its tutorId with the ending session, and endTutorHelp uses it to request the end.
     */
    private LPStudyRoomTutorModel lpStudyRoomTutorModel;

    private TextView tvTutorAgree;
    private TextView tvTutorDisagree;
    private ImageView ivTutorHelp;

    /**
     * The tutor views are bound and wired only when single tutoring is enabled at construction
     * time. If iRouter is still null here, enableSingleTutor returns false, the three tutor view
     * fields stay null, and the show methods below null-check them for that reason.
     */
    protected StudyVideoWindow(Context context) {
        super(context);
        if (enableSingleTutor()) {
            initSingleTutorViews();
        }
    }

    private Disposable disposableOfDurationTimer;
    private Disposable disposableOfStudyRoomSwitch;
    private Disposable disposableOfPublishDefaultStream;
    private Disposable disposableOfStudyRank;
    private Disposable disposableOfActiveUserStatus;
    private Disposable disposableOfTutorApplyReq;
    private Disposable disposableOfTutorApplyRes;
    private Disposable disposableOfTutorStart;
    private Disposable disposableOfTutorEnd;
    private Disposable disposableOfTutorGroup;
    private Disposable disposableOfForHelp;
    private Disposable disposableOfUserAdd;
    private Disposable disposableOfUserRemove;

    /**
     * Wires the teacher-side controls and the student help button. Tapping the help-him icon swaps
     * it for agree/disagree. Agree or disagree hides them and answers the apply request of this
     * window's user.
     */
    private void initSingleTutorViews() {
        tvTutorAgree = $.id(R.id.window_video_tutor_agree).view();
        tvTutorDisagree = $.id(R.id.window_video_tutor_disagree).view();
        ivTutorHelp = $.id(R.id.window_video_tutor_help_him).view();
        ivTutorHelp.setOnClickListener(v -> {
            showTutorHandleIcon(true);
            showTutorHelpIcon(false);
        });
        tvTutorAgree.setOnClickListener(v -> {
            showTutorHandleIcon(false);
            iRouter.getLiveRoom().getStudyRoomVM().agreeTutorApply(getUserId());
        });
        tvTutorDisagree.setOnClickListener(v -> {
            showTutorHandleIcon(false);
            iRouter.getLiveRoom().getStudyRoomVM().disagreeTutorApply(getUserId());
        });

        // A single button both sends a help request and cancels one, chosen by isWaitingHelp.
        $.id(R.id.window_video_tutor_help).clicked(v -> {
            if (isWaitingHelp) {
                endForHelp();
            } else {
                startForHelp();
            }
        });
        $.id(R.id.window_video_tutor_help_waiting).backgroundDrawable(
                new DrawableBuilder().cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                        .solidColor(0x66000000)
                        .build());

        $.id(R.id.cl_top_left_tutor).backgroundDrawable(
                new DrawableBuilder().cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                        .solidColor(0xffff1f49)
                        .build());
        $.id(R.id.window_tutor_close).clicked(v -> {
            endTutorHelp();
        });
    }

    /**
     * The null check on iRouter comes before any live-room access, so calling this before the
     * router is set returns false instead of throwing.
     */
    private boolean enableSingleTutor() {
        return iRouter != null && iRouter.getLiveRoom().getStudyRoomVM().enableSingleTutor();
    }

    /**
     * The help button is shown only on a teacher or assistant window, seen by a non-admin current
     * user who is an active user in gallery layout, when nobody in this window is tutoring and the
     * current user has no tutor id. Every condition must hold, so any single failure hides it.
     */
    private boolean canShowTutorHelp() {
        String tutorId = getSelfTutorId();
        return !isTutorHelping
                && !isAdmin()
                && isAdminWindow() &&
                enableSingleTutor() &&
                TextUtils.isEmpty(tutorId) &&
                iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser()) &&
                iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout();
    }

    /**
     * Picks the tutoring or studying image and text for the placeholder. The audio-only icon is
     * hidden so it never overlaps the main placeholder image.
     */
    private void showTutorPlaceholder() {
        if (isTutorHelping) {
            ivPlaceholder.setImageResource(R.drawable.base_ic_video_tutoring);
            $.id(R.id.tv_video_placeholder).text(R.string.bjysc_study_room_tutor_helping);
            $.id(R.id.tv_video_placeholder).visible();
        } else {
            ivPlaceholder.setImageResource(R.drawable.base_ic_video_studying);
            $.id(R.id.tv_video_placeholder).text(R.string.bjysc_study_room_tutor_studying);
            $.id(R.id.tv_video_placeholder).visible();
        }
        ivPlaceholderOnlyAudio.setVisibility(View.GONE);
        ivPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Hides this remote user's video behind the placeholder and stops pulling its stream. The
     * local window is skipped because its preview is not a pulled stream.
     */
    private void closeRemoteStreaming() {
        if (isLocalVideo()) {
            return;
        }

        remoteVideoStatus = 4;
        placeHolderContainer.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        ivPlaceholderOnlyAudio.setVisibility(View.GONE);

        stopStreaming(getMediaId());
    }

    /**
     * Reverse of closeRemoteStreaming. The stream is stopped before it is restarted, so a stream
     * that is already playing is not pulled twice.
     */
    private void openRemoteStreaming() {
        if (isLocalVideo()) {
            return;
        }
        remoteVideoStatus = 2;
        placeHolderContainer.setVisibility(View.GONE);
        ivPlaceholderOnlyAudio.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);

        stopStreaming(getMediaId());
        streamVideo(getMediaId());
    }

    private void showStuTutorHelpBtn() {
        $.id(R.id.window_video_tutor_help).visibility(canShowTutorHelp() ? View.VISIBLE : View.GONE);
    }

    private void hideStuTutorHelpBtn() {
        $.id(R.id.window_video_tutor_help).gone();
    }

    /**
     * True when this window's user is either side of the session (from or to). Null models are
     * treated as unrelated.
     */
    private boolean isTargetVideoWindow(LPStudyRoomTutorModel model) {
        if (model == null) {
            return false;
        }
        return TextUtils.equals(getUserId(), model.from) || TextUtils.equals(getUserId(), model.to);
    }

    /**
     * Same test as isTargetVideoWindow, but for the current (local) user instead of this window's
     * user.
     */
    private boolean isSelfSingleTutorHelping(LPStudyRoomTutorModel model) {
        if (model == null) {
            return false;
        }
        String currentUserId = iRouter.getLiveRoom().getCurrentUser().getUserId();
        return TextUtils.equals(currentUserId, model.from) || TextUtils.equals(currentUserId, model.to);
    }

    /**
     * Classifies the window by the type of its user model, not by the current user's role; compare
     * isAdmin().
     */
    private boolean isAdminWindow() {
        return (getUserModel().getType() == LPConstants.LPUserType.Assistant || getUserModel().getType() == LPConstants.LPUserType.Teacher);
    }

    /**
     * Applies a session start to this window. If the current user is in the session, every window
     * outside it is covered and its stream stopped. If the current user is outside it, the windows
     * of its two participants are covered instead. Example: tutor T helps student S, and student U
     * watches. U's windows for T and S close, while S's window for U closes and S's windows for T
     * and S stay live.
     */
    private void handleTutorHelpStart(LPStudyRoomTutorModel model) {
        boolean isTargetWindow = isTargetVideoWindow(model);
        if (isTargetWindow) {
            lpStudyRoomTutorModel = model;
            isTutorHelping = true;

            // Only the local window of a participant publishes: it shows the enter reminder and
            // asks for camera and microphone to be attached so the other side can see and hear it.
            if (isLocalVideo() && !isSelfTutor) {
                isSelfTutor = true;
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_study_room_tutor_enter));
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
            }
        }

        if (isSelfSingleTutorHelping(model)) {
            // Records the session id for the current user; updateUserStatus reads this value back
            // from the same subject.
            iRouter.getSubjectByKey(EventKey.StudyStatusTutor).onNext(model.tutorId);
            if (!isTargetWindow) {
                showTutorPlaceholder();
                closeRemoteStreaming();
            }
        } else {
            if (isTargetWindow) {
                showTutorPlaceholder();
                closeRemoteStreaming();
            }
        }
        showLabelChange();
    }

    /**
     * tutorModel must not be null; its tutorId is read without a check. The local participant's
     * window first restores the default published stream and shows the exit reminder.
     */
    private void handleTutorHelpEnd(LPStudyRoomTutorModel tutorModel) {
        if (isLocalVideo() && lpStudyRoomTutorModel != null && TextUtils.equals(tutorModel.tutorId, lpStudyRoomTutorModel.tutorId)) {
            iRouter.getPublishSubjectByKey(EventCode.PublishDefaultStream).onNext(true);
            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_study_room_tutor_exit));
            isSelfTutor = false;
        }

        String tutorId = getSelfTutorId();
        // The ending session is the current user's own session. If this window was part of it,
        // only its state is cleared, because its stream was never closed. Otherwise the window is
        // reopened, unless its user is still tutoring elsewhere.
        if (TextUtils.equals(tutorModel.tutorId, tutorId)) {
            iRouter.getSubjectByKey(EventKey.StudyStatusTutor).onNext("");
            if (lpStudyRoomTutorModel != null && TextUtils.equals(tutorModel.tutorId, lpStudyRoomTutorModel.tutorId)) {
                lpStudyRoomTutorModel = null;
                isTutorHelping = false;
            } else {
                if (!isTutorHelping) {
                    openRemoteStreaming();
                    lpStudyRoomTutorModel = null;
                }
            }
        } else {
            // The current user is not in the ending session. The window's helping flag is cleared
            // if the window belongs to that session. The window is reopened only when the current
            // user has no session and this window's user is no longer tutoring.
            if (lpStudyRoomTutorModel != null && TextUtils.equals(tutorModel.tutorId, lpStudyRoomTutorModel.tutorId)) {
                isTutorHelping = false;
            }
            if (TextUtils.isEmpty(tutorId) && !isTutorHelping) {
                openRemoteStreaming();
                lpStudyRoomTutorModel = null;
            }
        }

        showLabelChange();
    }

    /**
     * Audio may be attached during a tutoring session or in Discuss or Tutor mode; in the
     * remaining modes it stays off.
     */
    @Override
    protected boolean canAttachAudio() {
        return isTutorHelping || iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Discuss || iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Tutor;
    }

    /**
     * The base class sets the placeholder state first, and this method then overrides its text and
     * icon. The text shows only in gallery layout while the camera is off, the user has left, or
     * the remote video is closed.
     */
    @Override
    protected void changePlaceholderState(boolean accessList) {
        super.changePlaceholderState(accessList);
        $.id(R.id.tv_video_placeholder).visibility(iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout() && (!isVideoOn || isLeave || isVideoRemoteClose()) ? View.VISIBLE : View.GONE);

        if (isLeave) {
            ((ImageView) $.id(R.id.iv_video_placeholder).view()).setImageResource(R.drawable.base_ic_video_leave);
            $.id(R.id.tv_video_placeholder).text(R.string.bjysc_study_room_study_status_leave);
        } else {
            // A closed remote video on another user's window means that stream was stopped by the
            // tutoring logic, so the tutoring or studying placeholder is shown.
            if (isAVideoRemoteClose()) {
                if (!isLocalVideo()) {
                    showTutorPlaceholder();
                }
            } else {
                if (videoState == LPConstants.MediaState.Normal) {
                    ((ImageView) $.id(R.id.iv_video_placeholder).view()).setImageResource(R.drawable.base_ic_video_camera_mute);
                    $.id(R.id.tv_video_placeholder).text(R.string.bjysc_study_room_study_status_camera_mute);
                }
            }

            // Status 3 replaces any text set above with the audio-only message in gallery layout.
            if (remoteVideoStatus == 3 && iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout()) {
                $.id(R.id.tv_video_placeholder).text(R.string.bjysc_study_room_study_status_only_audio);
            }
        }
    }

    @Override
    public boolean isGalleryLayout() {
        // The window counts as gallery when the base class says so or when the study-room mode
        // uses gallery layout.
        return super.isGalleryLayout() || iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout();
    }

    @Override
    public boolean isSingleTutorHelping() {
        return isTutorHelping;
    }

    @Override
    public boolean isTouchAble() {
        // A window whose user has left never takes touches, whatever the layout.
        return !isLeave && (super.isTouchAble() || iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout());
    }

    /**
     * Builds the study-room labels for a newly bound media model; it does nothing outside a study
     * room. Staff windows get the assistant label. Student windows get kick-out and seat-down
     * buttons bound to this model's user.
     */
    private void initStudyStatus(IMediaModel model) {
        if (!iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {
            return;
        }
        showStuTutorHelpBtn();
        showLeftLabelContainer(iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode());
        if (model.getUser().getType() == LPConstants.LPUserType.Teacher || model.getUser().getType() == LPConstants.LPUserType.Assistant) {
            showAssistantLabel();
        } else {
            $.id(R.id.cl_top_left).view().setBackground(new DrawableBuilder().solidColor(0x33000000)
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            $.id(R.id.window_study_kickout).view().setBackground(new DrawableBuilder().solidColor(ContextCompat.getColor(context, R.color.base_warning_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            $.id(R.id.window_study_seat_down).view().setBackground(new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            $.id(R.id.window_study_kickout).clicked(v -> iRouter.getSubjectByKey(EventKey.KickOutConfirm).onNext(model.getUser()));
            $.id(R.id.window_study_seat_down).clicked(v -> iRouter.getLiveRoom().getOnlineUserVM().requestRemoveActiveUser(model.getUser()));
        }

        // Replays sessions already in progress, so a window created mid-session still closes or
        // keeps its stream correctly.
        for (LPStudyRoomTutorModel tutorModel : iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomCurrentTutorGroup()) {
            handleTutorHelpStart(tutorModel);
        }
    }

    /**
     * Styles the status label for a teacher or assistant and hides their duration clock. During
     * tutoring the label grows to fit its longer text with 8dp side padding; otherwise it is a
     * fixed 36dp by 24dp badge with no padding.
     */
    private void showAssistantLabel() {
        $.id(R.id.window_study_duration).gone();
        TextView tvStudyStatus = $.id(R.id.window_study_status).view();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStudyStatus.getLayoutParams();
        tvStudyStatus.setBackground(new DrawableBuilder().solidColor(0x33fa6400)
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build());
        tvStudyStatus.setTextColor(0xfffa6400);
        if (isTutorHelping) {
            tvStudyStatus.setTextSize(12);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = DisplayUtils.dip2px(context, 24);
            tvStudyStatus.setLayoutParams(layoutParams);
            //设置padding
            int padding = DisplayUtils.dip2px(context, 8);
            tvStudyStatus.setPadding(padding, 0, padding, 0);
            tvStudyStatus.setText(context.getString(R.string.bjysc_study_room_tutor_assistant_helping));
        } else {
            layoutParams.width = DisplayUtils.dip2px(context, 36);
            layoutParams.height = DisplayUtils.dip2px(context, 24);
            tvStudyStatus.setTextSize(12);
            tvStudyStatus.setPadding(0, 0, 0, 0);
            tvStudyStatus.setLayoutParams(layoutParams);
            tvStudyStatus.setText(context.getString(R.string.bjysc_role_assistant));
        }
    }

    /**
     * Only the duration timer is disposed here. It is not added to the inherited disposables set,
     * unlike the subscriptions made in setMediaModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LPRxUtils.dispose(disposableOfDurationTimer);
    }

    /**
     * Because && binds tighter than ||, video is requested in Discuss mode, or in Tutor mode when
     * the current user is a teacher. The two-argument override may still turn video off.
     */
    @Override
    public void publishLocalStream() {
        publishLocalStream(iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Discuss || iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Tutor && iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher, true);
    }

    /**
     * Can be called more than once. Each earlier subscription is disposed before it is recreated,
     * so events are not handled twice for the same window.
     */
    @Override
    public void setMediaModel(IMediaModel mediaModel) {
        super.setMediaModel(mediaModel);
        initStudyStatus(mediaModel);
        LPRxUtils.dispose(disposableOfStudyRoomSwitch);
        LPRxUtils.dispose(disposableOfPublishDefaultStream);
        LPRxUtils.dispose(disposableOfStudyRank);
        LPRxUtils.dispose(disposableOfActiveUserStatus);
        LPRxUtils.dispose(disposableOfTutorApplyReq);
        LPRxUtils.dispose(disposableOfTutorApplyRes);
        LPRxUtils.dispose(disposableOfTutorStart);
        LPRxUtils.dispose(disposableOfTutorEnd);
        LPRxUtils.dispose(disposableOfTutorGroup);
        LPRxUtils.dispose(disposableOfForHelp);
        LPRxUtils.dispose(disposableOfUserAdd);
        LPRxUtils.dispose(disposableOfUserRemove);

        // doOnNext runs before subscribe for each mode switch. The local window republishes with
        // the new mode's rules and refreshes its placeholder, and then the labels are redrawn
        // without restarting the clock.
        disposableOfStudyRoomSwitch = iRouter.getSubjectByKey(EventKey.StudyRoomSwitch)
                .ofType(LPConstants.StudyRoomMode.class)
                .doOnNext(studyRoomMode -> {
                    if (isLocalVideo() && !isLeave) {
                        publishLocalStream();
                        changePlaceholderState(!(ivPlaceholder.getVisibility() == View.VISIBLE));
                    }
                })
                .subscribe(studyRoomMode -> updateUserStatus(studyRoomMode, false));
        // Another window posts this event when a tutoring session ends. Only the local window
        // reacts, restoring its default published stream.
        disposableOfPublishDefaultStream = iRouter.getPublishSubjectByKey(EventCode.PublishDefaultStream)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aBoolean -> isLocalVideo())
                .subscribe(aBoolean -> publishLocalStream());
        // The status list is flattened and matched by user number. An admin window's leave flag is
        // left alone. Passing true restarts the clock from the reported duration.
        disposableOfActiveUserStatus = iRouter.getLiveRoom().getStudyRoomVM().getObservableOfActiveUserStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::fromIterable)
                .filter(studyStatus -> TextUtils.equals(studyStatus.userNumber, mediaModel.getUser().getNumber()))
                .subscribe(studyStatus -> {
                    if (!isAdminWindow()) {
                        isLeave = studyStatus.isLeave == 1 || studyStatus.isHangUp == 1;
                    }
                    isTutorHelping = studyStatus.isTutor == 1;
                    selfStudyDuration = studyStatus.duration;
                    updateUserStatus(iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode(), true);
                });
        // Shows a rank badge for ranks 1 to 3 only on student windows in gallery layout whose left
        // label is visible. A rank of 0 or below passes the <= 3 test, but the default case then
        // hides the image.
        disposableOfStudyRank = iRouter.<java.util.List<com.baijiayun.livecore.models.LPStudyUserStatus>>getSubjectByKey(EventKey.StudyRankList)
                .flatMap(Observable::fromIterable)
                .filter(studyStatus -> TextUtils.equals(studyStatus.userNumber, mediaModel.getUser().getNumber()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(studyStatus -> {
                    ImageView imageView = $.id(R.id.window_study_rank).view();
                    int leftVisiable = $.id(R.id.cl_top_left).view().getVisibility();
                    imageView.setVisibility(studyStatus.rank <= 3 && iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout() && mediaModel.getUser().getType() == LPConstants.LPUserType.Student && leftVisiable == View.VISIBLE ? View.VISIBLE : View.GONE);
                    switch (studyStatus.rank) {
                        case 1:
                            imageView.setImageResource(R.drawable.bjysc_ic_study_rank_1);
                            break;
                        case 2:
                            imageView.setImageResource(R.drawable.bjysc_ic_study_rank_2);
                            break;
                        case 3:
                            imageView.setImageResource(R.drawable.bjysc_ic_study_rank_3);
                            break;
                        default:
                            imageView.setVisibility(View.GONE);
                            break;
                    }
                });

        // Reacts only to a request from this window's user that is addressed to the current user.
        // The icon appears only if the current user is an admin.
        disposableOfTutorApplyReq = iRouter.getLiveRoom().getStudyRoomVM().getObservableOfStuTutorApply()
                .filter(stuTutorApplyModel -> TextUtils.equals(stuTutorApplyModel.to, iRouter.getLiveRoom().getCurrentUser().getUserId()))
                .filter(stuTutorApplyModel -> TextUtils.equals(stuTutorApplyModel.from, getUserId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stuTutorApplyModel -> {
                    showTutorHelpIcon(true);
                });

        // Any response about this window's user clears the request UI. An admin window hides both
        // icon sets, and a student window leaves the waiting state.
        disposableOfTutorApplyRes = iRouter.getLiveRoom().getStudyRoomVM().getObservableOfTutorApplyResponse()
                .filter(this::isTargetVideoWindow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpTutorApplyResponseModel -> {
                    // tutorState 0 on the local non-admin window triggers the refusal reminder,
                    // unless the response came from the current user.
                    if (lpTutorApplyResponseModel.tutorState == 0 && !isAdmin() && isLocalVideo() && !TextUtils.equals(lpTutorApplyResponseModel.from, iRouter.getLiveRoom().getCurrentUser().getUserId())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_study_room_for_help_deny));
                    }
                    if (isAdmin()) {
                        showTutorHelpIcon(false);
                        showTutorHandleIcon(false);
                    } else {
                        showEndForHelp();
                    }
                });

        disposableOfTutorStart = iRouter.getLiveRoom().getStudyRoomVM().getObservableOfStudyRoomTutorStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(startModel -> handleTutorHelpStart(startModel));

        disposableOfTutorEnd = iRouter.getLiveRoom().getStudyRoomVM().getObservableOfStudyRoomTutorEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(endModel -> handleTutorHelpEnd(endModel));

        // Each model in a group update goes through the same start handling as a single start
        // event.
        disposableOfTutorGroup = iRouter.getLiveRoom().getStudyRoomVM().getObservableOfStudyRoomTutorGroup()
                .flatMap(Observable::fromIterable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupModel -> handleTutorHelpStart(groupModel));

        // While any window has a pending request, windows that are not waiting hide their help
        // button, which keeps one request at a time. A false value lets every window recheck its
        // button.
        disposableOfForHelp = iRouter.getSubjectByKey(EventKey.StudyStatusForHelping)
                .ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isForHelping -> {
                    if (isForHelping) {
                        if (!isWaitingHelp) {
                            hideStuTutorHelpBtn();
                        }
                    } else {
                        showStuTutorHelpBtn();
                    }
                });

        // canShowTutorHelp depends on whether the current user is active, so staff windows recheck
        // their help button when the current user joins or leaves the active list.
        disposableOfUserAdd = iRouter.getLiveRoom().getOnlineUserVM()
                .getPublishSubjectOfActiveUserAdd()
                .filter(single -> isAdminWindow())
                .filter(single -> TextUtils.equals(single.getUser().getUserId(), iRouter.getLiveRoom().getCurrentUser().getUserId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(single -> {
                    showStuTutorHelpBtn();
                });

        disposableOfUserRemove = iRouter.getLiveRoom().getOnlineUserVM()
                .getPublishSubjectOfActiveUserRemove()
                .filter(single -> isAdminWindow())
                .filter(single -> TextUtils.equals(single.getUser().getUserId(), iRouter.getLiveRoom().getCurrentUser().getUserId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(single -> {
                    showStuTutorHelpBtn();
                });


        // Collected in the inherited disposables set so they can be released with the window.
        disposables.add(disposableOfTutorStart);
        disposables.add(disposableOfTutorEnd);
        disposables.add(disposableOfTutorGroup);

        disposables.add(disposableOfTutorApplyRes);
        disposables.add(disposableOfTutorApplyReq);
        disposables.add(disposableOfStudyRoomSwitch);
        disposables.add(disposableOfStudyRank);
        disposables.add(disposableOfPublishDefaultStream);
        disposables.add(disposableOfActiveUserStatus);
        disposables.add(disposableOfForHelp);
        disposables.add(disposableOfUserAdd);
        disposables.add(disposableOfUserRemove);
    }

    @Override
    public void setRemoteVideoStatus(int remoteVideoStatus) {
        super.setRemoteVideoStatus(remoteVideoStatus);
        // The base class handles the status first; status 3 in gallery layout then forces the
        // audio-only text to be visible.
        if (remoteVideoStatus == 3 && iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout()) {
            $.id(R.id.tv_video_placeholder).visible().text(R.string.bjysc_study_room_study_status_only_audio);
        }
    }

    @Override
    public void showTutorHandleIcon(boolean show) {
        // The agree/disagree and help-him icons are only for admins. The views can be null when
        // tutoring was disabled at construction.
        if (!isAdmin()) {
            return;
        }

        if (tvTutorAgree != null) {
            tvTutorAgree.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (tvTutorDisagree != null) {
            tvTutorDisagree.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTutorHelpIcon(boolean show) {
        if (!isAdmin()) {
            return;
        }
        if (ivTutorHelp != null) {
            ivTutorHelp.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isSelfSingleTutorHelping() {
        // Uses the stored session, so it returns false when this window is not in any session.
        return isSelfSingleTutorHelping(lpStudyRoomTutorModel);
    }

    /**
     * Asks for confirmation before ending the session. context must be a FragmentActivity for the
     * dialog to be shown.
     */
    private void endTutorHelp() {
        NoteDialog noteDialog = new NoteDialog();
        noteDialog.setMainText(context.getString(R.string.bjysc_study_room_tutor_end_tip));
        noteDialog.setHideAssistantText(true);
        noteDialog.setOnPositiveClickListener((dialog, isOK) -> {
            if (lpStudyRoomTutorModel != null) {
                iRouter.getLiveRoom().getStudyRoomVM().requestTutorEnd(lpStudyRoomTutorModel.tutorId);
            } else {
                LPLogger.e("lpStudyRoomTutorModel == null");
            }
            dialog.dismissAllowingStateLoss();
        });
        noteDialog.setOnNegativeClickListener((dialog, isOK) -> {
            dialog.dismissAllowingStateLoss();
        });
        noteDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "endTutorHelp");
    }

    /**
     * The UI is reset locally before the cancel is sent, so the button returns at once. The cancel
     * is sent for the current user's id.
     */
    private void endForHelp() {
        showEndForHelp();
        iRouter.getLiveRoom().getStudyRoomVM().cancelTutorApply(iRouter.getLiveRoom().getCurrentUser().getUserId());
    }

    /**
     * The guard makes the false broadcast happen once per request. Without it, a response and a
     * timeout could both re-enable other windows' buttons.
     */
    private void showEndForHelp() {
        if (!isWaitingHelp) {
            return;
        }
        isWaitingHelp = false;
        iRouter.getSubjectByKey(EventKey.StudyStatusForHelping).onNext(false);
        ((ImageView) $.id(R.id.window_video_tutor_help).view()).setImageResource(R.drawable.bjysc_ic_help);
        $.id(R.id.window_video_tutor_help_waiting).invisible();
    }

    private void startForHelp() {
        if (isWaitingHelp) {
            return;
        }

        // Reads the shared flag, defaulting to false, so a second window cannot start a request
        // while another is pending.
        boolean isForHelping = iRouter.getSubjectValueByKey(EventKey.StudyStatusForHelping, Boolean.class, false);

        if (isForHelping) {
            //已经有人申请了
            return;
        }

        // The flag is broadcast before the request is sent, so other windows hide their buttons
        // before any callback arrives.
        isWaitingHelp = true;
        iRouter.getSubjectByKey(EventKey.StudyStatusForHelping).onNext(true);

        ((ImageView) $.id(R.id.window_video_tutor_help).view()).setImageResource(R.drawable.bjysc_ic_help_waiting);
        $.id(R.id.window_video_tutor_help_waiting).visible();
        // Starts the countdown for TUTOR_HELP_WAITING_DURATION. Callbacks check isDestroyed
        // because they can arrive after the window is gone and its views released.
        iRouter.getLiveRoom().getStudyRoomVM().requestTutorApply(getUserId(), TUTOR_HELP_WAITING_DURATION, new OnCountDownListener() {
            @Override
            public void onTimeCountDown(int count, int total) {
                if (isDestroyed()) {
                    return;
                }
                // The text shows total minus count. For example, total = 30 and count = 5 display 25.
                $.id(R.id.window_video_tutor_help_waiting).text(context.getString(R.string.bjysc_study_room_tutor_waiting_seconds, total - count));
            }

            @Override
            public void onTimeOut() {
                if (isDestroyed()) {
                    return;
                }
                // A timeout cancels the request in the same way as a manual cancel.
                endForHelp();
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void startStudyTimer(long baseDuration) {
        LPRxUtils.dispose(disposableOfDurationTimer);
        disposableOfDurationTimer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    $.id(R.id.window_study_duration).text(KUtils.INSTANCE.convertTime(aLong + baseDuration));
                    $.id(R.id.window_study_duration_tutor).text(KUtils.INSTANCE.convertTime(aLong + baseDuration));
                });
    }

    /**
     * Recomputes every tutoring-dependent label after a session starts or ends.
     */
    private void showLabelChange() {
        showStuTutorHelpBtn();
        showUserLabel();
        showLeftLabelContainer(iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode());
    }

    private void showUserLabel() {
        // Label priority is staff role first, then leave, then tutoring, then studying. A leaving
        // student also gets the leave placeholder image and text.
        if (iMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher || iMediaModel.getUser().getType() == LPConstants.LPUserType.Assistant) {
            showAssistantLabel();
        } else if (isLeave) {
            $.id(R.id.window_study_status).text(R.string.bjysc_study_room_status_leave);
            ivPlaceholder.setImageResource(R.drawable.base_ic_video_leave);
            $.id(R.id.tv_video_placeholder).text(R.string.bjysc_study_room_study_status_leave);
            $.id(R.id.window_study_status).view().setBackground(new DrawableBuilder().solidColor(ContextCompat.getColor(context, R.color.base_warning_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
        } else if (isTutorHelping) {
            $.id(R.id.window_study_status).view().setBackground(new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            $.id(R.id.window_study_status).text(R.string.bjysc_study_room_tutor_status_helping);
        } else {
            $.id(R.id.window_study_status).view().setBackground(new DrawableBuilder().solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());
            $.id(R.id.window_study_status).text(R.string.bjysc_study_room_status_study);
        }
    }

    /**
     * The top-right container is visible only when every condition inverts: the current user has
     * no tutor id and is an admin, and this window shows a non-staff user who is not tutoring, has
     * left, and is in gallery layout.
     */
    private void updateUserStatus(LPConstants.StudyRoomMode studyRoomMode, boolean initDuration) {
        showLeftLabelContainer(studyRoomMode);
        String tutorId = iRouter.getSubjectValueByKey(EventKey.StudyStatusTutor, String.class, "");
        $.id(R.id.cl_top_right).visibility(!TextUtils.isEmpty(tutorId) || isTutorHelping || !isAdmin() || isAdminWindow() || !isLeave || !studyRoomMode.isGalleryLayout() ? View.GONE : View.VISIBLE);
        showUserLabel();
        showStuTutorHelpBtn();
        // Only status-stream updates pass true. Mode switches keep the running clock.
        if (initDuration) {
            $.id(R.id.window_study_duration).text(KUtils.INSTANCE.convertTime(selfStudyDuration));
            $.id(R.id.window_study_duration_tutor).text(KUtils.INSTANCE.convertTime(selfStudyDuration));
            startStudyTimer(selfStudyDuration);
        }
    }

    /**
     * The left container follows gallery layout. A student window in the current user's own
     * session swaps it, and the rank badge, for the tutor bar.
     */
    private void showLeftLabelContainer(LPConstants.StudyRoomMode studyRoomMode) {
        $.id(R.id.cl_top_left).visibility(studyRoomMode.isGalleryLayout() ? View.VISIBLE : View.GONE);
        if (!studyRoomMode.isGalleryLayout()) {
            $.id(R.id.window_study_rank).gone();
        }

        if (!isAdminWindow() && isTutorHelping && isSelfSingleTutorHelping()) {
            $.id(R.id.cl_top_left_tutor).visible();
            $.id(R.id.cl_top_left).gone();
            $.id(R.id.window_study_rank).gone();
        } else {
            $.id(R.id.cl_top_left_tutor).gone();
        }
    }

    @Override
    public void publishLocalStream(boolean publishVideo, boolean publishAudio) {
        // A null value from getValueByKey is treated as not hung up, so publishing goes on.
        Boolean disconnect = iRouter.getValueByKey(EventKey.StudyStatusHangUp, Boolean.class);
        if (disconnect != null && disconnect.equals(true)) {
            // 断开连接后不可以发布
            return;
        }
        // Video is always forced off in SelfStudy mode, whatever the caller requested; audio is
        // passed through unchanged.
        super.publishLocalStream(!(iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.SelfStudy) && publishVideo, publishAudio);
    }
}
