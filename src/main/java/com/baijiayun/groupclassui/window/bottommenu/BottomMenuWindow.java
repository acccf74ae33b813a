/*
 * Drives the bottom toolbar of a group-class room: it builds a role-dependent set of buttons,
 * sends their clicks to a presenter and to router events, and draws the state the presenter pushes
 * back through the view contract. The constructor sizes icons and adapts the menu for study rooms.
 * Click wiring, subscriptions and the presenter are only created when onRoomStatusChange reports
 * the room as active, and they are torn down when it goes inactive. Router subjects carry shared
 * state such as tutoring, help requests, hang-up and re-enter codes between this window and
 * others. The menu container collapses and expands with a scale and fade animation, and a copy
 * container with its own toggle button is shown while the menu is collapsed.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.dialog.HandsUpRemindPopupWindow;
import com.baijiayun.groupclassui.dialog.NoteDialog;
import com.baijiayun.groupclassui.dialog.StudyHangDialog;
import com.baijiayun.groupclassui.dialog.StudyModeWindow;
import com.baijiayun.groupclassui.dialog.StudyRankDialog;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.user.UserStatus;
import com.baijiayun.groupclassui.widget.ToggleSpeakerVolumeView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view half of the bottom-menu contract. Every show* method only updates widgets or
 * posts router messages; decisions about recording, hands-up and muting are left to the presenter
 * built in initView.
 */
public class BottomMenuWindow extends BaseWindow implements BottomMenuContract.View {
    private ImageView ivMic;
    private ImageView ivCamera;
    private HandsUpRemindPopupWindow handsUpRemindPopupWindow;
    /**
     * Mirrors the eye-care switch. It is seeded from the router in initView and flipped locally on
     * each click after the presenter is told the new value.
     */
    private boolean eyeCareIsEnable = false;
    private BottomMenuContract.Presenter presenter;
    /**
     * Kept as one instance so that each toggle can cancel the running animation before starting
     * the next. onDestroy nulls it and initView rebuilds it together with its listener.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Set by showChatWindowShowingStatus so that showChatWindowRedPoint can keep the red dot
     * hidden while the chat is already open.
     */
    private boolean isChatDialogShowing = false;
    /**
     * Stays true until the first recording status with status 1 arrives. Until then,
     * recording-change toasts are suppressed.
     */
    private boolean isFirstCallRecordStatus = true;

    /**
     * Holds the re-enter-info subscription created by switchStudyRoomMode. unSubscribe and
     * onDestroy both dispose it.
     */
    private Disposable disposableOfReEnter;
    /**
     * Kept so that a second click on the hang button can detect a dialog that is already added and
     * return, and so the end-hang listener can dismiss it.
     */
    private StudyHangDialog studyHangDialog;
    private StudyModeWindow studyModeWindow;

    public BottomMenuWindow(Context context) {
        super(context);
        // The listener gets the real container, so the animation can flip its visibility to
        // VISIBLE when it starts and to GONE when it ends.
        animatorSet.addListener(new AnimationSetListener($.id(R.id.window_bottom_menu_container).view()));

        // Only the default template, or a room with no template set, pins the window to the
        // bottom-right corner. Other templates keep whatever layout params the view already has.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == null
                || iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            // The bottom margin equals the navigation bar height plus the configured dimension.
            // For example, a 48px bar and a 12px margin give a 60px bottomMargin. The cast assumes
            // the context is an AppCompatActivity.
            layoutParams.bottomMargin = (int) (DisplayUtils.getNavigationBarHeight((AppCompatActivity) context) + context.getResources().getDimension(R.dimen.bjysc_bottom_menu_window_margin_bottom));
            view.setLayoutParams(layoutParams);
        }

        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_record).view()), R.drawable.ic_interactive_cloud_record_normal);
        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_mute_all_student).view()), R.drawable.ic_close_all_stu_mic);
        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_unmute_all_student).view()), R.drawable.ic_open_all_stu_mic);
        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_forbid_hands_up).view()), R.drawable.ic_interactive_forbid_handsup_off);
        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_user_list).view()), R.drawable.ic_interactive_user_list_off);
        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_homework_enter).view()), R.drawable.base_ic_homework_enter);
        changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_user_chat).view()), R.drawable.ic_interactive_chat_off);

        // Study rooms have no cloud recording or mute-all. Instead they show a ranking entry, a
        // mode switcher on the gallery button, and a hang-up button for students and visitors
        // only.
        if (iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {
            $.id(R.id.window_bottom_menu_record).gone();
            $.id(R.id.window_bottom_menu_mute_all_student).gone();
            $.id(R.id.window_bottom_menu_unmute_all_student).gone();
            $.id(R.id.window_bottom_menu_study_rank).visible();
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_study_rank).view()), R.drawable.bjysc_ic_study_rank);
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.bjysc_ic_mode_study);
            if (DisplayUtils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.bjysc_study_room_mode_study));
            }
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Visitor) {
                $.id(R.id.window_bottom_menu_study_hang).visible();
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_study_hang).view()), R.drawable.bjysc_ic_study_hang);
            }
        } else {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.ic_interactive_gallery);
        }

    }

    /**
     * 用来判断是否可以举手
     */
    private boolean canHandsUp() {
        // Returns false in only one case: the room mode uses a gallery layout, no tutor number is
        // stored under StudyStatusTutor, and the current user is active. Any one of the three
        // conditions failing allows hands-up. The empty-string default means "not being tutored".
        String tutor = iRouter.getSubjectValueByKey(EventKey.StudyStatusTutor, String.class, "");
        return !iRouter.getLiveRoom().getStudyRoomVM()
                .getStudyRoomMode().isGalleryLayout()
                || !TextUtils.isEmpty(tutor)
                || !iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser());
    }

    private void changeBottomMenuVisibility() {
        View viewGroup = $.id(R.id.window_bottom_menu_container).view();

        // Pivoting at the right edge makes scaleX shrink and grow the menu toward its right side,
        // where the toggle button sits.
        viewGroup.setPivotX(viewGroup.getWidth());
        // Cancelling first lets a quick second tap reverse direction. Both animators start from
        // the view's current scale and alpha, not from fixed end values.
        animatorSet.cancel();
        ObjectAnimator translation;
        ObjectAnimator alpha;
        // Visible means collapse: scale to 0.2 and fade to 0. The listener then sets GONE at the
        // end. Otherwise the menu expands back to a scale of 1 and full opacity.
        if (viewGroup.getVisibility() == View.VISIBLE) {
            translation = ObjectAnimator.ofFloat(viewGroup, "scaleX", viewGroup.getScaleX(), 0.2f);
            alpha = ObjectAnimator.ofFloat(viewGroup, "alpha", viewGroup.getAlpha(), 0.f);
            $.id(R.id.window_bottom_menu_btn).image(R.drawable.ic_interactive_bottom_menu_off);

            // While collapsed, the copy container with its own toggle button takes the menu's
            // place. Both buttons call changeBottomMenuVisibility, and both icons are kept in
            // sync.
            $.id(R.id.window_bottom_menu_container_copy).visible();
            $.id(R.id.window_bottom_menu_btn_copy).image(R.drawable.ic_interactive_bottom_menu_off);
        } else {
            translation = ObjectAnimator.ofFloat(viewGroup, "scaleX", viewGroup.getScaleX(), 1f);
            alpha = ObjectAnimator.ofFloat(viewGroup, "alpha", viewGroup.getAlpha(), 1f);
            $.id(R.id.window_bottom_menu_btn).image(R.drawable.ic_interactive_bottom_menu_on);

            $.id(R.id.window_bottom_menu_container_copy).invisible();
            $.id(R.id.window_bottom_menu_btn_copy).image(R.drawable.ic_interactive_bottom_menu_on);
        }
        animatorSet.play(translation).with(alpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Compound drawables set this way do not size themselves, so the bounds are forced to a square
     * of the toolbar item width and the icon is placed on the left. A missing drawable leaves the
     * text view as it was.
     */
    private void changeTextDrawableSize(TextView textView, @DrawableRes int drawableId) {
        Context context = textView.getContext();
        Drawable drawableNormal = ContextCompat.getDrawable(context, drawableId);
        if (drawableNormal != null) {
            int size = context.getResources().getDimensionPixelSize(R.dimen.bjysc_toolbar_item_width);
            drawableNormal.setBounds(0, 0, size, size);
            textView.setCompoundDrawables(drawableNormal, null, null, null);
        }
    }

    @SuppressLint({"CheckResult", "NewApi"})
    private void initView() {
        // onDestroy nulls the animator when the room goes inactive. It is rebuilt here, so a later
        // reactivation can still animate the menu.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimationSetListener($.id(R.id.window_bottom_menu_container).view()));
        }
        // A fresh presenter is created on every activation and registered with the base class,
        // which ties it to the window's lifecycle.
        presenter = new BottomMenuPresenter(this, context);
        setBasePresenter(presenter);

        ShadowUtil.setViewBoundShadow(view.findViewById(R.id.window_bottom_menu_container_copy));

        // The role checks are independent ifs. A user of any other type, such as a visitor, keeps
        // the full layout minus whatever the constructor already hid.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            showStudentView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            showTeacherView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            showAssistantView();
        }
        // Taps within 500 ms of the previous one are dropped. Results are handled on the main
        // thread because the handler builds popups and dialogs.
        compositeDisposable.add($.id(R.id.window_bottom_menu_gallery).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
                    if (iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {//研修室
                        // When neither discuss nor tutor mode is enabled, there is nothing to
                        // switch to, so the click does nothing.
                        if (!iRouter.getLiveRoom().getStudyRoomVM().enableDiscussMode() && !iRouter.getLiveRoom().getStudyRoomVM().enableTutorMode()) {
                            return;
                        }
                        studyModeWindow = new StudyModeWindow(context, iRouter);
                        studyModeWindow.setItemClickListener(
                                (newMode) -> {
                                    boolean enableSingleTutor = iRouter.getLiveRoom().getStudyRoomVM().enableSingleTutor();
                                    List<LPStudyRoomTutorModel> currentTutorList = iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomCurrentTutorGroup();
                                    // If single-tutor mode is on and tutoring sessions are
                                    // running, the user must confirm ending them first through
                                    // endTutorHelp. Otherwise the room switches at once.
                                    if (enableSingleTutor && !currentTutorList.isEmpty()) {
                                        endTutorHelp(currentTutorList, newMode);
                                    } else {
                                        switchStudyRoomMode(newMode);
                                    }
                                }
                        );
                        studyModeWindow.show($.id(R.id.window_bottom_menu_gallery).view());
                    } else {//非研修室
                        presenter.navigateToGalleryMode();
                    }
                }));

        // Recording can only change after class has started. Before that, the teacher is told to
        // start class and everyone else is told class has not started.
        compositeDisposable.add($.id(R.id.window_bottom_menu_record).clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
            if (!iRouter.getLiveRoom().isClassStarted()) {
                showToastMessage(iRouter.getLiveRoom().isTeacher() ? "请先点击开始上课按钮" : "课程未开始");
            } else {
                presenter.changeRecordStatus();
            }
        }));
        compositeDisposable.add($.id(R.id.window_bottom_menu_forbid_hands_up).clicks().throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
            presenter.changeForbidHandsUpStatus();
        }));
        // Speak requests pass through canHandsUp, so a tap in a gallery-layout room without a
        // tutor is silently ignored.
        compositeDisposable.add($.id(R.id.window_bottom_speak_wrapper).clicks().throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
            if (!canHandsUp()) {
                return;
            }
            presenter.speakApply();
        }));

        // Each study-room mode change reapplies the student layout, because the homework entry
        // depends on the layout. It then redraws the mode icon and label.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.StudyRoomSwitch).ofType(LPConstants.StudyRoomMode.class)
                .subscribe(studyRoomMode -> {
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                        showStudentView();
                    }
                    showStudyGalleryModel(studyRoomMode);
                }));

        ivMic = $.id(R.id.window_bottom_mic).view();
        ivCamera = $.id(R.id.window_bottom_camera).view();

        // Selected means off for both buttons, matching showMicStatus and showCameraStatus. Both
        // start as off until the presenter reports otherwise.
        ivMic.setSelected(true);
        ivCamera.setSelected(true);

        // Opening the user list also hides the hands-up count badge, because the requests are now
        // on screen.
        $.id(R.id.window_bottom_menu_user_list).clicked((view1) -> {
            presenter.navigateToUserList();
            $.id(R.id.window_bottom_menu_user_count).invisible();
        });
        $.id(R.id.window_bottom_menu_user_chat).clicked((view1) -> {
            $.id(R.id.red_point_iv).visibility(View.INVISIBLE);
            presenter.navigateToChat();
        });
        $.id(R.id.window_bottom_menu_homework_enter).clicked((view1) -> {
            presenter.navigateToHomework();
        });
        $.id(R.id.window_bottom_menu_btn).clicked((view1) -> changeBottomMenuVisibility());
        $.id(R.id.window_bottom_menu_btn_copy).clicked((view1) -> changeBottomMenuVisibility());
        //静音全部学生
        compositeDisposable.add($.id(R.id.window_bottom_menu_mute_all_student).clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> presenter.quickMuteAllStudentMic(true)));
        //取消静音全部学生
        compositeDisposable.add($.id(R.id.window_bottom_menu_unmute_all_student).clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> presenter.quickMuteAllStudentMic(false)));
        //研修室排行榜
        $.id(R.id.window_bottom_menu_study_rank).clicked((view1) -> {
            // The dialog needs a FragmentManager, so nothing happens if the context is not a
            // FragmentActivity. The ranking list is passed only when the router already holds a
            // value.
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentContext = ((FragmentActivity) context);
                StudyRankDialog studyRankDialog = new StudyRankDialog();
                List starList = (List) iRouter.getSubjectByKey(EventKey.StudyRankList).getValue();
                if (starList != null) {
                    studyRankDialog.setStudyRankList(starList);
                }
                studyRankDialog.show(fragmentContext.getSupportFragmentManager(), StudyRankDialog.class.getSimpleName());
            }
        });
        //研修室挂机
        $.id(R.id.window_bottom_menu_study_hang).clicked((view1) -> {
            if (context instanceof FragmentActivity) {
                // Returns early if the hang dialog is already showing. Hanging up is also refused
                // while a help request is pending or a tutor number is set.
                if (studyHangDialog != null && studyHangDialog.isAdded()) return;
                boolean forHelping = iRouter.getSubjectValueByKey(EventKey.StudyStatusForHelping, Boolean.class, false);
                String tutor = iRouter.getSubjectValueByKey(EventKey.StudyStatusTutor, String.class, "");
                if (forHelping || !TextUtils.isEmpty(tutor)) {
                    LPLogger.e("在求助中,辅导中...不能挂机");
                    return;
                }
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                studyHangDialog = new StudyHangDialog();
                studyHangDialog.setRouter(iRouter);
                // Ending the hang reverses the three steps below: it clears the router flag, asks
                // for the default stream to be published again, and tells the server this user is
                // no longer hung up.
                studyHangDialog.setEndHangListener(v -> {
                    if (studyHangDialog != null) {
                        studyHangDialog.dismissAllowingStateLoss();
                    }
                    iRouter.setObjectByKey(EventKey.StudyStatusHangUp, false);
                    iRouter.getPublishSubjectByKey(EventCode.PublishDefaultStream).onNext(true);
                    iRouter.getLiveRoom().getStudyRoomVM().requestHangUp(false, iRouter.getLiveRoom().getCurrentUser().getNumber());
                });
                // The dialog is shown before the router flag and the server request are set. These
                // run even if the user never interacts with the dialog.
                studyHangDialog.show(fragmentActivity.getSupportFragmentManager(), studyHangDialog.getClass().getSimpleName());
                iRouter.setObjectByKey(EventKey.StudyStatusHangUp, true);
                iRouter.getLiveRoom().getStudyRoomVM().requestHangUp(true, iRouter.getLiveRoom().getCurrentUser().getNumber());
            }
        });
        initDrawable();
        $.id(R.id.window_bottom_speaker).clicked((view1) -> {
            ToggleSpeakerVolumeView toggleSpeakerVolumeView = new ToggleSpeakerVolumeView(getView().getContext());
            toggleSpeakerVolumeView.setListener((deviceVolume, mininumVolume, maxinumVolume) -> {
                showSpeakerIcon(deviceVolume, mininumVolume, maxinumVolume);
            });
            // The volume slider popup is 148 by 20 dp and is raised 60 dp so it sits over the
            // speaker button. As the slider moves, showSpeakerIcon redraws the button.
            final PopupWindow popupWindow = new PopupWindow(toggleSpeakerVolumeView, DisplayUtils.dip2px(getView().getContext(), 148f), DisplayUtils.dip2px(getView().getContext(), 20f));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown($.id(R.id.window_bottom_speaker).view(), 0, -DisplayUtils.dip2px(getView().getContext(), 60f));
        });

        // The unboxing cast assumes the router already holds a Boolean for DisplayEyeCare by the
        // time the room becomes active.
        eyeCareIsEnable = (boolean) iRouter.getSubjectByKey(EventKey.DisplayEyeCare).getValue();
        $.id(R.id.ct_eye_care).view().setSelected(eyeCareIsEnable);
        // The presenter receives the new state first, then the local flag and the selected look
        // are flipped to match it.
        $.id(R.id.ct_eye_care).clicked((view1) -> {
            presenter.navigateToEyeCare(!eyeCareIsEnable);
            eyeCareIsEnable = !eyeCareIsEnable;
            $.id(R.id.ct_eye_care).view().setSelected(eyeCareIsEnable);
        });

        // The mic button only works for users who are active (on stage). Inactive users get a
        // reminder chosen by whether class has started.
        compositeDisposable.add($.id(R.id.window_bottom_mic).clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
            if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.bjysc_microphone_not_up_seat : R.string.bjysc_microphone_class_not_not_start));
            } else {
                // For students whose mic is off (selected), self-unmuting is blocked with a
                // hands-up prompt, except in two cases: a study room where a tutor number is set,
                // or a study room in discuss mode.
                if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                    if (iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {//研修室
                        String tutorNumber = iRouter.getSubjectValueByKey(EventKey.StudyStatusTutor, String.class, "");
                        if (TextUtils.isEmpty(tutorNumber)) {//空 正常状态 才能举手
                            if (iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Tutor) {//当前为辅导模式
                                if (ivMic.isSelected()) {//还没有举手
                                    iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.bjysc_hands_up_pls));
                                    return;
                                }
                            } else if (iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.SelfStudy) {//当前为自习模式
                                if (ivMic.isSelected()) {
                                    iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.bjysc_hands_up_pls));
                                    return;
                                }
                            }
                        }
                    } else {//非研修室
                        if (ivMic.isSelected()) {
                            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.bjysc_hands_up_pls));
                            return;
                        }
                    }
                }
                // The new wanted state is the opposite of the recorder's current audio state, so
                // each allowed tap toggles the mic.
                iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(!iRouter.getLiveRoom().getRecorder().isAudioAttached());
            }
        }));
        // The camera is gated by active status and by class having started, with no student check.
        // Each allowed tap asks for the opposite of the current video state.
        compositeDisposable.add($.id(R.id.window_bottom_camera).clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
            if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.bjysc_camera_not_up_seat : R.string.bjysc_camera_class_not_start));
            } else if (!iRouter.getLiveRoom().isClassStarted()) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.bjysc_camera_class_not_start));
            } else {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(!iRouter.getLiveRoom().getRecorder().isVideoAttached());
            }
        }));
        // The hang button is greyed while a help request is pending or a tutor number is set. The
        // latter counts as enabled when the tutor string is empty.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.StudyStatusForHelping).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).ofType(Boolean.class).subscribe((forHelping) -> showStudyHangUpState(!forHelping)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.StudyStatusTutor).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).ofType(String.class).subscribe((tutor) -> showStudyHangUpState(TextUtils.isEmpty(tutor))));
    }

    private void showSpeakerIcon(int deviceVolume, int mininumVolume, int maxinumVolume) {
        if ($ == null) {
            return;
        }
        // Splits the range into three bands of span = (max − min) / 3 + 1 and compares the raw
        // volume against them. With min 0 and max 15, span is 6: 0 shows icon 0, 1–6 icon 1, 7–12
        // icon 2, and 13–15 icon 3.
        int span = (maxinumVolume - mininumVolume) / 3 + 1;
        if (deviceVolume == mininumVolume) {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_0);

        } else if (deviceVolume <= span) {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_1);
        } else if (deviceVolume <= 2 * span) {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_2);
        } else {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_3);
        }
    }

    @SuppressLint({"NewApi"})
    private void showStudyHangUpState(boolean isEnable) {
        // Both branches load a fresh drawable, tint it, size it like the other toolbar icons and
        // put it on the left. They differ only in colours: grey text and tint when disabled, theme
        // text colour and a fixed grey-blue tint when enabled.
        if (!isEnable) {
            TextView textView = ((TextView) $.id(R.id.window_bottom_menu_study_hang).view());
            textView.setTextColor(Color.GRAY);
            Context context = textView.getContext();
            Drawable drawableNormal = ContextCompat.getDrawable(context, R.drawable.bjysc_ic_study_hang);
            if (drawableNormal != null) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.bjysc_toolbar_item_width);
                drawableNormal.setTint(Color.GRAY);
                drawableNormal.setBounds(0, 0, size, size);
                textView.setCompoundDrawables(drawableNormal, null, null, null);
            }
        } else {
            TextView textView = ((TextView) $.id(R.id.window_bottom_menu_study_hang).view());
            textView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(textView.getContext(), R.attr.base_theme_bottom_menu_text_color));
            Context context = textView.getContext();
            Drawable drawableNormal = ContextCompat.getDrawable(context, R.drawable.bjysc_ic_study_hang);
            if (drawableNormal != null) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.bjysc_toolbar_item_width);
                drawableNormal.setTint(0xFF9FA8B5);
                drawableNormal.setBounds(0, 0, size, size);
                textView.setCompoundDrawables(drawableNormal, null, null, null);
            }
        }
    }

    /**
     * 结束当前辅导，切换房间模式
     */
    private void endTutorHelp(final List<LPStudyRoomTutorModel> lpStudyRoomTutorModels,
                              final LPConstants.StudyRoomMode mode) {
        NoteDialog noteDialog = new NoteDialog();
        noteDialog.setMainText(context.getString(R.string.bjysc_study_switch_mode_tutor_end_tip));
        noteDialog.setHideAssistantText(true);
        // On confirm, each running tutoring session is ended by its tutorId before the mode switch
        // is requested. An empty or null list is only logged, and the switch still goes ahead.
        noteDialog.setOnPositiveClickListener((dialog, isChecked) -> {
            if (lpStudyRoomTutorModels != null && !lpStudyRoomTutorModels.isEmpty()) {
                for (LPStudyRoomTutorModel model : lpStudyRoomTutorModels) {
                    iRouter.getLiveRoom().getStudyRoomVM().requestTutorEnd(model.tutorId);
                }
            } else {
                LPLogger.e("lpStudyRoomTutorModels == null or empty");
            }
            switchStudyRoomMode(mode);
            dialog.dismissAllowingStateLoss();
        });
        // Cancelling only closes the dialog, so the room keeps its current mode and tutoring
        // continues.
        noteDialog.setOnNegativeClickListener((dialog, isChecked) -> {
            dialog.dismissAllowingStateLoss();
        });
        noteDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "endTutorHelp");
    }

    private void switchStudyRoomMode(LPConstants.StudyRoomMode newMode) {
        // Entering tutor mode, or a teacher leaving tutor mode, means a room re-entry. The
        // re-enter flag is raised and the server's re-enter codes are forwarded on the same router
        // key. All of this is set up before the switch request is sent.
        if (newMode == LPConstants.StudyRoomMode.Tutor) {
            iRouter.setObjectByKey(EventKey.StudyReEnterRoom, true);
            disposableOfReEnter =
                    iRouter.getLiveRoom().getStudyRoomVM().getObservableOfReEnterInfo()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(info -> {
                                iRouter.getSubjectByKey(EventKey.StudyReEnterRoom).onNext(info.code);
                            }, throwable -> {
                            });
        } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher &&
                iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.Tutor) {
            iRouter.setObjectByKey(EventKey.StudyReEnterRoom, true);
            disposableOfReEnter =
                    iRouter.getLiveRoom().getStudyRoomVM().getObservableOfReEnterInfo()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(info -> {
                                iRouter.getSubjectByKey(EventKey.StudyReEnterRoom).onNext(info.code);
                            }, throwable -> {
                            });
        }
        // Every path ends here, so the switch is requested even when no re-entry is expected.
        iRouter.getLiveRoom().getStudyRoomVM().switchStudyRoomMode(newMode);
    }

    @Override
    public void hideHandsUpCount() {
        // Hides both the badge and the hands-up reminder popup when the presenter reports the
        // queue handled.
        $.id(R.id.window_bottom_menu_user_count).invisible();
        if (handsUpRemindPopupWindow != null && handsUpRemindPopupWindow.isShowing()) {
            handsUpRemindPopupWindow.dismiss();
        }
    }

    @Override
    protected View onCreateView(Context context) {
        // Inflating with a null root means the layout's root params are ignored. The constructor
        // supplies params for the default template.
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_bottom_menu, null);
    }

    private void initDrawable() {
        View container = view.findViewById(R.id.window_bottom_menu_container);
        Drawable drawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10))
                .strokeWidth(DisplayUtils.dip2px(context, 1))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
        container.setBackground(drawable);

        View containerCopy = view.findViewById(R.id.window_bottom_menu_container_copy);
        // A separate drawable is built for the copy container instead of reusing the first, so
        // each view gets its own instance with the same fill, 1 dp stroke and corner radius.
        drawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10))
                .strokeWidth(DisplayUtils.dip2px(context, 1))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
        containerCopy.setBackground(drawable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel so the cancel does not flip the container's
        // visibility during teardown. Nulling the field makes initView build a new animator.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        // The re-enter subscription lives outside the base class's composite, so it has to be
        // disposed here as well as in unSubscribe.
        LPRxUtils.dispose(disposableOfReEnter);
    }

    @Override
    public boolean onRoomStatusChange(boolean roomStatus) {
        // Reacts only when the base class reports a status change. It then builds the view on
        // activation and tears it down on deactivation. The method returns true in every case.
        if (super.onRoomStatusChange(roomStatus)) {
            LPLogger.d("onRoomStatusChange isActive " + roomStatus);
            if (roomStatus) {
                initView();
            } else {
                onDestroy();
            }
        }
        return true;
    }

    @Override
    public void showAssistantView() {
        $.id(R.id.window_bottom_speak_wrapper).gone();
        // Assistants cannot request to speak. They keep the gallery button only in study rooms,
        // where it switches modes.
        if (!iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {
            $.id(R.id.window_bottom_menu_gallery).gone();
        }
    }

    @Override
    public void showCameraStatus(boolean cameraOn) {
        // The null check covers calls made before initView has looked up the buttons.
        if (ivCamera != null) {
            ivCamera.setSelected(!cameraOn);
        }
    }

    @Override
    public void showChatWindowRedPoint(boolean isNewMsg) {
        // A new message shows the red dot only while the chat dialog is closed. Any other
        // combination hides it.
        $.id(R.id.red_point_iv).visibility(isNewMsg && !isChatDialogShowing ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showChatWindowShowingStatus(boolean isShow) {
        // The flag is stored before the context check, so red-dot handling stays correct even when
        // the icon cannot be redrawn.
        this.isChatDialogShowing = isShow;
        if (view.getContext() == null) {
            return;
        }

        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            if (isShow) {
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_user_chat).view()), R.drawable.ic_interactive_chat_on);
            } else {
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_user_chat).view()), R.drawable.ic_interactive_chat_off);
            }
        }
    }

    @Override
    public void showCloudRecordButton(boolean isShow) {
        $.id(R.id.window_bottom_menu_record).view().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCloudRecordHint() {
        // Shown after a one-second delay. The window may be destroyed by then, so the runnable
        // checks again and quits. It also quits if no shadow wrapper could be built.
        getView().postDelayed(() -> {
            if (getView() == null || isDestroy()) {
                return;
            }
            String msg = getView().getContext().getString(R.string.bjysc_record_on) + "\n" + getView().getContext().getString(R.string.bjysc_record_hint);
            TextView hintText = new TextView(getView().getContext());
            hintText.setText(msg);
            hintText.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_bottom_menu_text_color));
            hintText.setLineSpacing(DisplayUtils.dip2px(getView().getContext(), 10f), 1f);
            ShadowUtil.ShadowGroup shadowGroups = ShadowUtil.initShadowView(context, hintText);
            if (shadowGroups == null) {
                return;
            }
            ShadowUtil.setViewBoundShadow(shadowGroups.getShadowContainer());

            hintText.setPadding(DisplayUtils.dip2px(getView().getContext(), 10f), DisplayUtils.dip2px(getView().getContext(), 10f),
                    DisplayUtils.dip2px(getView().getContext(), 10f), DisplayUtils.dip2px(getView().getContext(), 10f));
            hintText.setGravity(Gravity.CENTER_VERTICAL);
            hintText.setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build());

            // The hint is a fixed 376 by 116 dp popup shifted 180 dp left of the record button. It
            // closes on an outside touch.
            final PopupWindow popupWindow = new PopupWindow(shadowGroups.getContentView(), DisplayUtils.dip2px(getView().getContext(), 376f), DisplayUtils.dip2px(getView().getContext(), 116f));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown($.id(R.id.window_bottom_menu_record).view(), -DisplayUtils.dip2px(getView().getContext(), 180f),
                    (int) getView().getContext().getResources().getDimension(R.dimen.bjysc_bottom_menu_record_pupup_offset));
        }, 1000);
    }

    @Override
    public void showCloudRecordRestartDialog() {
        // The user chooses between continuing the existing cloud recording and starting a new one.
        // Each choice goes straight to the matching presenter call.
        new CommonDialog(getView().getContext(), CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(getString(R.string.bjysc_record_restart_hint))
                .setPositive(getString(R.string.bjysc_record_continue), (dialogInterface, i) -> presenter.continueCloudRecord())
                .setNegative(getString(R.string.bjysc_record_new), (dialogInterface, i) -> presenter.startNewCloudRecord()).show();
    }

    @Override
    public void showForbidHandsUpStatus(boolean isBan) {
        if (isBan) {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_forbid_hands_up).view()), R.drawable.ic_interactive_forbid_handsup_on);
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT && DisplayUtils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_forbid_hands_up).text(R.string.bjysc_un_forbid_hands_up);
            }
        } else {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_forbid_hands_up).view()), R.drawable.ic_interactive_forbid_handsup_off);
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT && DisplayUtils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_forbid_hands_up).text(R.string.bjysc_forbid_hands_up);
            }
        }
        // A reminder is posted for both a ban and its lifting, so every status push from the
        // presenter shows a message.
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(isBan ? getString(R.string.bjysc_toast_hands_up_forbidden) : getString(R.string.bjysc_toast_hands_up_allowed));

        // Teachers and assistants always see the speak button disabled. Students get the normal
        // state only when hands-up is allowed, and showSpeakApplyNormal still checks canHandsUp.
        if (iRouter.getLiveRoom().isTeacherOrAssistant() || isBan) {
            showSpeakApplyDisable();
        } else {
            showSpeakApplyNormal();
        }
    }

    @Override
    public void showGalleryModel(boolean isGallery) {
        // Study rooms use the gallery button to show the study mode through showStudyGalleryModel,
        // so gallery or board layout updates are ignored there.
        if (iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {
            return;
        }
        if (isGallery) {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.ic_interactive_gallery);
            if (DisplayUtils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.bjysc_gallery_layout));
            }
        } else {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.ic_interactive_board);
            if (DisplayUtils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.bjysc_board_layout));
            }
        }
    }

    @Override
    public void showHandsUpRemind(int handsUpNumber, String userName) {
        View userCountContainer = $.id(R.id.window_bottom_menu_user_container).view();
        if (DisplayUtils.isPad(getView().getContext())) {
            $.id(R.id.window_bottom_menu_user_count).text(String.valueOf(handsUpNumber));
        }
        $.id(R.id.window_bottom_menu_user_count).visible();
        // The popup is built once and then only has its text refreshed, so every later call reuses
        // the same window.
        if (handsUpRemindPopupWindow == null) {
            handsUpRemindPopupWindow = new HandsUpRemindPopupWindow.Builder(getView().getContext())
                    .build().setHandsUpCount(handsUpNumber, userName).getPopupWindow();
        } else {
            handsUpRemindPopupWindow.setRemindText(handsUpNumber, userName);
        }
        // Measuring with unspecified specs (0, 0) gives the popup's natural height before it is
        // shown, which the offset below needs.
        handsUpRemindPopupWindow.getContentView().measure(0, 0);
        int offsetX = -DisplayUtils.dip2px(context, 6f);
        // Lifts the popup above the user-list container so it overlaps by 6 dp. For example, a
        // 40px popup, a 50px container and 6 dp = 18px give offsetY = −(40 + 50 − 18) = −72. The
        // popup's bottom then lands 18px below the container's top.
        int offsetY = -(handsUpRemindPopupWindow.getContentView().getMeasuredHeight() + userCountContainer.getMeasuredHeight() - DisplayUtils.dip2px(context, 6f));
        // Tapping the reminder opens the user list on the hands-up tab. It clears the badge and
        // closes itself the same way hideHandsUpCount does.
        handsUpRemindPopupWindow.getContentView().setOnClickListener((view1) -> {
            iRouter.getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.HandsupList);
            $.id(R.id.window_bottom_menu_user_count).invisible();
            if (handsUpRemindPopupWindow != null && handsUpRemindPopupWindow.isShowing()) {
                handsUpRemindPopupWindow.dismiss();
            }
        });
        handsUpRemindPopupWindow.showAsDropDown(userCountContainer, offsetX, offsetY);
    }

    @Override
    public void showMicStatus(boolean micOn) {
        // Stores the inverse of micOn, since selected means off. The mic click handler reads this
        // selection to decide whether a student must raise a hand first.
        if (ivMic != null) {
            ivMic.setSelected(!micOn);
        }
    }

    @Override
    public void showMuteAllStateChange(boolean isMuteAllStudent) {
        if (isMuteAllStudent) {
            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_mute_all_tip));
        } else {
            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_unmute_all_tip));
        }
    }

    private String getNeedShowMessage(LiveRoom liveRoom, LPCloudRecordModel.LPRecordValueModel lpRecordValueModel) {
        String needShowMessage = "";
        // Students and visitors get an empty string, so no toast is shown. Teachers and assistants
        // get a sentence saying recording was started (status 1) or stopped (any other status).
        if (liveRoom.isTeacherOrAssistant()) {
            StringBuilder sb = new StringBuilder();
            String operator = "";
            // The prefix names the other role only: an assistant is told the teacher acted, a
            // teacher is told the assistant acted. When users act themselves, there is no prefix.
            if (lpRecordValueModel.operator == LPConstants.LPUserType.Teacher && !liveRoom.isTeacher()) {
                operator = "老师";
            } else if (lpRecordValueModel.operator == LPConstants.LPUserType.Assistant && liveRoom.isTeacher()) {
                operator = "助教";
            }
            needShowMessage = sb.append(operator).append("已").append(lpRecordValueModel.status == 1 ? "开启" : "停止").append("云端录制").toString();
        }
        return needShowMessage;
    }

    @Override
    public void showRecordingStatus(LPCloudRecordModel.LPRecordValueModel lpRecordValueModel) {
        // Toasts are skipped until a status of 1 has been seen. For example, statuses 0, 0, 1 show
        // nothing. A later 0 then shows "stopped". The status-1 call itself shows nothing, because
        // the check runs before the flag is cleared.
        if (!isFirstCallRecordStatus) {//非用户第一次获取到录制参数时，显示提示语
            String toastMsg = getNeedShowMessage(iRouter.getLiveRoom(), lpRecordValueModel);
            if (!TextUtils.isEmpty(toastMsg)) {
                new ToastUtil(context).setText(toastMsg).create().show();
            }
        }
        if (isFirstCallRecordStatus && lpRecordValueModel.status == 1) {
            isFirstCallRecordStatus = false;
        }
        CloudRecordStatus cloudRecordStatus = CloudRecordStatus.getCloudRecordStatus(lpRecordValueModel);
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            // Only the default template swaps icons. Both recording and paused use the recording
            // icon, and only Stopped returns to the normal one.
            if (cloudRecordStatus != CloudRecordStatus.Stopped) {
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_record).view()), R.drawable.ic_interactive_cloud_record_recording);
            } else {
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_record).view()), R.drawable.ic_interactive_cloud_record_normal);
            }
        }
        switch (cloudRecordStatus) {
            case Recording:
                if (DisplayUtils.isPad(getView().getContext()) && iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    ((TextView) $.id(R.id.window_bottom_menu_record).text(R.string.bjysc_record_recording).view()).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_live_product_color));
                }
                break;
            case Paused:
                if (DisplayUtils.isPad(getView().getContext()) && iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    ((TextView) $.id(R.id.window_bottom_menu_record).text(R.string.bjysc_record_paused).view()).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_live_product_color));
                }
                break;
            case Stopped:
                if (DisplayUtils.isPad(getView().getContext()) && iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    ((TextView) $.id(R.id.window_bottom_menu_record).text(R.string.bjysc_record).view()).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_bottom_menu_text_color));
                }
                break;
        }
    }

    @Override
    public void showShortTermClassAlreadyHasPlayback() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.bjysc_record_short_term));
    }

    @Override
    public void showSpeakApplyCountDown(int time, int maxCountdownTime) {
        // The ring shows time / maxCountdownTime as a float fraction, for example 15 of 30 gives
        // 0.5. The button is enabled and selected during the countdown.
        $.id(R.id.window_bottom_hand_countdown).visible();
        ((ProgressCircleView) $.id(R.id.window_bottom_hand_countdown).view()).setRatio((float) time / maxCountdownTime);
        $.id(R.id.window_bottom_speak_apply).view().setEnabled(true);
        $.id(R.id.window_bottom_speak_apply).view().setSelected(true);
    }

    @Override
    public void showSpeakApplyDisable() {
        $.id(R.id.window_bottom_speak_apply).view().setEnabled(false);
        $.id(R.id.window_bottom_speak_apply).view().setSelected(false);
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyNormal() {
        // Re-enables the button only when canHandsUp allows it. Otherwise the previous enabled
        // state stays as it was. The countdown ring is hidden in both cases.
        if (canHandsUp()) {
            $.id(R.id.window_bottom_speak_apply).view().setEnabled(true);
            $.id(R.id.window_bottom_speak_apply).view().setSelected(false);
        }
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showStudentView() {
        $.id(R.id.window_bottom_menu_record).gone();
        $.id(R.id.window_bottom_menu_forbid_hands_up).gone();
        // The homework entry is touched only when the partner config value is 1. It is hidden in
        // gallery layouts and shown otherwise; with any other config value its visibility is left
        // as it is.
        if (iRouter.getLiveRoom().getPartnerConfig().enableUseHomeWork == 1) {
            if (iRouter.getLiveRoom().getStudyRoomVM().getStudyRoomMode().isGalleryLayout()){
                $.id(R.id.window_bottom_menu_homework_enter).gone();
            }else {
                $.id(R.id.window_bottom_menu_homework_enter).visible();
            }
        }
        $.id(R.id.window_bottom_menu_user_list).gone();
        $.id(R.id.window_bottom_menu_user_container).gone();
        $.id(R.id.window_bottom_menu_gallery).gone();
        $.id(R.id.window_bottom_menu_mute_all_student).gone();
        $.id(R.id.window_bottom_menu_unmute_all_student).gone();
    }

    @Override
    public void showStudyGalleryModel(LPConstants.StudyRoomMode studyRoomMode) {
        if (!iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()) {
            return;
        }
        switch (studyRoomMode) {
            case SelfStudy:
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.bjysc_ic_mode_study);
                if (DisplayUtils.isPad(getView().getContext())) {
                    $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.bjysc_study_room_mode_study));
                }
                break;
            case Discuss:
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.bjysc_ic_mode_discuss);
                if (DisplayUtils.isPad(getView().getContext())) {
                    $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.bjysc_study_room_mode_discuss));
                }
                break;
            // Any mode other than SelfStudy and Discuss, including Tutor, shows the tutor icon and
            // label.
            default:
                changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_gallery).view()), R.drawable.bjysc_ic_mode_tutor);
                if (DisplayUtils.isPad(getView().getContext())) {
                    $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.bjysc_study_room_mode_tutor));
                }
                break;
        }
    }

    @Override
    public void showTeacherView() {
        $.id(R.id.window_bottom_speak_wrapper).gone();
    }

    @Override
    public void showUserListStatus(boolean isShowing) {
        $.id(R.id.window_bottom_menu_user_container).visibility(isShowing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserListWindowShowingStatus(boolean isShow) {
        if (isShow) {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_user_list).view()), R.drawable.ic_interactive_user_list_on);
        } else {
            changeTextDrawableSize(((TextView) $.id(R.id.window_bottom_menu_user_list).view()), R.drawable.ic_interactive_user_list_off);
        }
    }

    @Override
    protected void unSubscribe() {
        super.unSubscribe();
        // Besides the base class subscriptions, the separately held re-enter subscription is
        // disposed too.
        LPRxUtils.dispose(disposableOfReEnter);
    }

    @Override
    protected boolean onTouchEvent(View view, MotionEvent motionEvent) {
        // Returning false leaves touches to the views underneath; the window never consumes them.
        return false;
    }

    /**
     * Intentionally left empty: initView creates its own presenter on each activation and
     * registers it with the base class.
     */
    @Override
    public void setPresenter(BottomMenuContract.Presenter presenter) {
    }

    /**
     * Holds the container through a weak reference, so the long-lived listener does not keep it
     * reachable. Each callback returns early once the reference is cleared.
     */
    private static class AnimationSetListener implements Animator.AnimatorListener {

        private WeakReference<View> weakReferenceView;
        /**
         * True means the running animation is a collapse that should end in GONE. It is set to
         * false when the animation started from GONE, which means it is expanding.
         */
        private boolean needToChangeVisibility = true;

        AnimationSetListener(View view) {
            weakReferenceView = new WeakReference<>(view);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (weakReferenceView.get() == null) {
                return;
            }
            View view = weakReferenceView.get();
            // An expanding animation starts from GONE, so the view is made visible for the scale
            // and fade to be seen. The flag is then cleared so that the end callback keeps it
            // visible.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
                needToChangeVisibility = false;
            }

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (weakReferenceView.get() == null) {
                return;
            }
            View view = weakReferenceView.get();
            // After a collapse the view is removed with GONE. After an expansion the cleared flag
            // keeps it visible. Resetting the flag afterwards prepares it for the next run.
            if (view.getVisibility() == View.VISIBLE && needToChangeVisibility) {
                view.setVisibility(View.GONE);

            }
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled run resets the flag, so the next toggle starts from the collapse
            // default.
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
