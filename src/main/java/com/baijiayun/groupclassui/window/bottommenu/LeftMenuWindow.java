/*
 * Builds the left-side menu of a group class room and keeps its icons in step with the room and
 * the current user. The constructor inflates the layout, shapes its controls to the user's role
 * (student, teacher or assistant) and wires plain clicks to a BottomMenuPresenter created in
 * initView. The throttled Rx clicks for record, hands-up, mic and camera are only bound by
 * subscribe once onRoomStatusChange reports a connected room. The presenter calls back through the
 * BottomMenuContract.View methods, which switch icons, red points, popups and toasts. Mic and
 * camera taps are not applied to the recorder here; they are published as AttachAudio/AttachVideo
 * events with the wanted state.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.dialog.HandsUpRemindPopupWindow;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.user.UserStatus;
import com.baijiayun.groupclassui.widget.ToggleSpeakerVolumeView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class LeftMenuWindow extends BaseWindow implements BottomMenuContract.View {

    //true为打开状态，false为关闭状态
    private boolean isChatDialogShowing = false;
    /**
     * Stays true until a recording status with status 1 arrives; until then showRecordingStatus
     * shows no toast for status changes.
     */
    private boolean isFirstCallRecordStatus = true;
    /**
     * Local copy of the eye-care setting, read from the DisplayEyeCare subject in initView and
     * flipped on each tap so the icon can be chosen without asking the subject again.
     */
    private boolean eyeCareIsEnable = false;
    private Context context;

    /**
     * Created on the first hands-up reminder and reused after that; only its text changes.
     */
    private HandsUpRemindPopupWindow handsUpRemindPopupWindow;

    private AnimatorSet animatorSet;
    private BottomMenuContract.Presenter presenter;

    /**
     * Cached in initView; the show*Status methods check for null because they may be called before
     * it has run.
     */
    private ImageView ivMic;
    private ImageView ivCamera;

    public LeftMenuWindow(Context context) {
        super(context);
        this.context = context;
        animatorSet = new AnimatorSet();
        // The listener holds the bottom container only weakly, so the animator set does not keep
        // the view alive.
        animatorSet.addListener(new AnimationSetListener($.id(R.id.ll_bottom_container).view()));
        // Wrap-content size pinned to the top-start corner of the parent FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        view.setLayoutParams(layoutParams);
        // initView must run first: it creates the presenter and applies the role-specific
        // visibility before the background is drawn.
        initView();
        initDrawable();
    }

    /**
     * Makes one animation run toggle the target view: a run that starts on a GONE view shows it
     * and leaves it shown, while a run that starts on a visible view hides it when it ends.
     */
    private static class AnimationSetListener implements Animator.AnimatorListener {

        private WeakReference<View> weakReferenceView;

        /**
         * Cleared when the start callback has just made the view visible, so the matching end
         * callback leaves it visible; reset to true after every end or cancel.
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
            //显示view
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
            if (view.getVisibility() == View.VISIBLE && needToChangeVisibility) {
                view.setVisibility(View.GONE);
            }
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Returns an empty string for any user who is not a teacher or assistant, which makes
     * showRecordingStatus skip the toast. For staff it puts the other staff role's label (teacher
     * or assistant) in front of a started/stopped cloud-recording phrase; the label stays empty
     * when the operator role is the user's own.
     */
    private String getNeedShowMessage(LiveRoom liveRoom, LPCloudRecordModel.LPRecordValueModel recordModel) {
        StringBuilder sb = new StringBuilder();
        String type = "";
        if (liveRoom.isTeacherOrAssistant()) {
            if (recordModel.operator == LPConstants.LPUserType.Teacher && !liveRoom.isTeacher()) {
                type = "老师";
            } else if (recordModel.operator == LPConstants.LPUserType.Assistant && liveRoom.isTeacher()) {
                type = "助教";
            }
            // status 1 means recording was started; any other value reads as stopped.
            sb.append(type).append("已").append(recordModel.status == 1 ? "开启" : "停止").append("云端录制");
            return sb.toString();
        } else {
            return "";
        }
    }

    private void initDrawable() {
        Drawable draw = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeWidth(DisplayUtils.dip2px(context, 1))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10))
                .build();
        $.id(R.id.ll_bottom).view().setBackground(draw);
    }

    private void initView() {
        presenter = new BottomMenuPresenter(this, context);
        // The three role checks are independent; a user type matching none of them keeps the
        // layout's default visibility.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            showStudentView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            showTeacherView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            showAssistantView();
        }
        ivMic = $.id(R.id.iv_mic).view();
        ivCamera = $.id(R.id.iv_camera).view();
        // Selected means off for these icons, so both start in the off look until
        // showMicStatus/showCameraStatus report otherwise.
        ivMic.setSelected(true);
        ivCamera.setSelected(true);
        // Non-assistants attach audio and video only when the class has already started;
        // assistants always have both detached.
        if (LPConstants.LPUserType.Assistant != iRouter.getLiveRoom().getCurrentUser().getType()) {
            if (iRouter.getLiveRoom().isClassStarted()) {
                iRouter.getLiveRoom().getRecorder().attachAudio();
                iRouter.getLiveRoom().getRecorder().attachVideo();
            }
        } else {
            iRouter.getLiveRoom().getRecorder().detachAudio();
            iRouter.getLiveRoom().getRecorder().detachVideo();
        }

        $.id(R.id.iv_userlist).clicked(v -> presenter.navigateToUserList());
        $.id(R.id.iv_chat).clicked(v -> {
            $.id(R.id.red_point_iv).invisible();
            presenter.navigateToChat();
        });
        $.id(R.id.iv_homework).clicked(v -> presenter.navigateToHomework());
        // The cast unboxes the subject's current value, so that subject must already hold a
        // Boolean when the window is built.
        eyeCareIsEnable = (Boolean) iRouter.getSubjectByKey(EventKey.DisplayEyeCare).getValue();
        ((ImageView) $.id(R.id.ct_eye_care).view())
                .setImageDrawable(view.getContext().getResources().getDrawable(eyeCareIsEnable ? R.drawable.icon_group_eye_care_checked : R.drawable.icon_group_eye_care_normal));
        $.id(R.id.ct_eye_care).clicked(v -> {
            // The presenter gets the new value before the field is flipped; the icon then follows
            // the flipped field.
            presenter.navigateToEyeCare(!eyeCareIsEnable);
            eyeCareIsEnable = !eyeCareIsEnable;
            ((ImageView) $.id(R.id.ct_eye_care).view())
                    .setImageDrawable(view.getContext().getResources().getDrawable(
                            eyeCareIsEnable ? R.drawable.icon_group_eye_care_checked : R.drawable.icon_group_eye_care_normal));
        });
        $.id(R.id.container_status_bar_close).clicked(v -> presenter.exit());

        // Each tap creates a fresh volume popup; moving the slider updates the speaker icon
        // through showSpeakerIcon.
        $.id(R.id.iv_speaker).clicked(v -> {
            ToggleSpeakerVolumeView toggleSpeakerVolumeView = new ToggleSpeakerVolumeView(getView().getContext());
            toggleSpeakerVolumeView.setListener((current, min, max) -> {
                showSpeakerIcon(current, min, max);
            });
            int height = getView().getContext().getResources().getDimensionPixelSize(R.dimen.bjysc_left_menu_width);
            PopupWindow popupWindow = new PopupWindow(
                    toggleSpeakerVolumeView,
                    DisplayUtils.dip2px(getView().getContext(), 148),
                    DisplayUtils.dip2px(getView().getContext(), 20));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // The x offset moves the popup right by the menu width dimension; the negative y lifts
            // it by half of the popup height plus that same dimension. For example, with a 40 px
            // popup and an 80 px dimension the y offset is -(40 + 80) / 2 = -60.
            popupWindow.showAsDropDown($.id(R.id.iv_speaker).view(), height, -(popupWindow.getHeight() + height) / 2);
        });

        $.id(R.id.iv_courseware).clicked(v -> iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true));
        $.id(R.id.activity_toolbar_box_image_1).clicked(v -> iRouter.getSubjectByKey(EventKey.ToolBox).onNext(true));
        // Students get an 80 dp bottom margin under the media container.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            ((RelativeLayout.LayoutParams) $.id(R.id.ll_media_container)
                    .view().getLayoutParams()).bottomMargin = DisplayUtils.dip2px(context, 80);
        }
    }

    /**
     * Splits the range into three bands above the minimum. With min 0 and max 100, step is 100 / 3
     * + 1 = 34: 0 shows icon 0, 1 to 34 icon 1, 35 to 68 icon 2, and 69 or more icon 3.
     */
    private void showSpeakerIcon(int current, int min, int max) {
        int step = (max - min) / 3 + 1;
        if (current == min) {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_0);
        } else if (current <= step) {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_1);
        } else if (current <= step * 2) {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_2);
        } else {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_3);
        }
    }

    /**
     * Called from onRoomStatusChange each time it sees a successful connect; each subscription is
     * added to compositeDisposable so it is disposed with the window.
     */
    private void subscribe() {
        //云录制设置
        compositeDisposable.add($.id(R.id.iv_record).clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> presenter.changeRecordStatus())
        );
        //举手连点时间间隔500ms
        compositeDisposable.add($.id(R.id.fl_speak_wrapper).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> presenter.speakApply()));

        // Mic and camera taps check that the current user is an active user first; otherwise a
        // reminder is sent that depends on whether the class has started, and nothing is
        // published.
        compositeDisposable.add($.id(R.id.iv_mic).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ?
                                R.string.bjysc_microphone_not_up_seat : R.string.bjysc_microphone_class_not_not_start));
                        return;
                    }
                    // Publishes the opposite of the recorder's present audio state; the listener
                    // of AttachAudio does the actual attach or detach.
                    if (iRouter.getLiveRoom().getRecorder().isAudioAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(false);
                    } else {
                        iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
                    }
                }));

        compositeDisposable.add($.id(R.id.iv_camera).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ?
                                R.string.bjysc_camera_not_up_seat : R.string.bjysc_camera_class_not_start));
                        return;
                    }
                    // Same toggle as the mic, driven by the recorder's video state.
                    if (iRouter.getLiveRoom().getRecorder().isVideoAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                    } else {
                        iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                    }
                }));
    }

    @Override
    public void hideHandsUpCount() {
        $.id(R.id.iv_user_tip).invisible();
        // The popup may not exist yet or may already be closed, so it is dismissed only when
        // present and showing.
        if (null != handsUpRemindPopupWindow && handsUpRemindPopupWindow.isShowing()) {
            handsUpRemindPopupWindow.dismiss();
        }
    }

    @Override
    protected boolean onTouchEvent(View view, MotionEvent motionEvent) {
        // Reports every touch as not handled by this window.
        return false;
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_menu_left, null);
    }

    @Override
    public void onDestroy() {
        if (null != animatorSet) {
            // Listeners are removed before cancel so that cancelling does not fire
            // AnimationSetListener and change the container's visibility during teardown.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onRoomStatusChange(boolean isConnect) {
        // Subscriptions and the presenter binding happen only when the base class accepts the
        // change and the room is connected; the method reports true in every case.
        boolean ret = super.onRoomStatusChange(isConnect);
        if (ret && isConnect) {
            setBasePresenter(presenter);
            subscribe();
        }
        return true;
    }

    /**
     * Intentionally empty in effect: this window builds its own presenter in initView.
     */
    @Override
    public void setPresenter(BottomMenuContract.Presenter presenter) {
    }

    /**
     * Assistants lose the hands-up control and both toolbox icons.
     */
    @Override
    public void showAssistantView() {
        $.id(R.id.fl_speak_wrapper).gone();
        $.id(R.id.activity_toolbar_box_image).gone();
        $.id(R.id.activity_toolbar_box_image_1).gone();
    }

    @Override
    public void showCameraStatus(boolean cameraOn) {
        if (null != ivCamera) {
            // Selected means off: a camera that is on clears the selection. Both icons start
            // selected in initView.
            ivCamera.setSelected(!cameraOn);
        }
    }

    @Override
    public void showChatWindowRedPoint(boolean isShow) {
        // The red point shows only when asked for and the chat dialog is closed;
        // isChatDialogShowing is kept by showChatWindowShowingStatus.
        $.id(R.id.red_point_iv).visibility(isShow && !isChatDialogShowing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChatWindowShowingStatus(boolean isShow) {
        // The flag is stored before the view check, so later red-point calls honour it even if the
        // icon cannot be updated now.
        isChatDialogShowing = isShow;
        if (view == null || view.getContext() == null) {
            return;
        }
        Drawable drawable;
        if (isShow) {
            // Opening the chat hides any pending red point.
            showChatWindowRedPoint(false);
            drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.ic_interactive_chat_on);
        } else {
            drawable = ContextCompat.getDrawable(this.view.getContext(), R.drawable.ic_interactive_chat_off);
        }
        ((ImageView) $.id(R.id.iv_chat).view()).setImageDrawable(drawable);
    }

    @Override
    public void showCloudRecordButton(boolean isShow) {
        $.id(R.id.iv_record).view().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCloudRecordHint() {
        // Waits one second before building the hint popup next to the record icon.
        getView().postDelayed(() -> {
            String recordOn = getView().getContext().getString(R.string.bjysc_record_on);
            String recordHint = getView().getContext().getString(R.string.bjysc_record_hint);
            String hint = recordOn + "\n" + recordHint;
            TextView hinted = new TextView(getView().getContext());
            hinted.setText(hint);
            hinted.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_bottom_menu_text_color));
            hinted.setLineSpacing(DisplayUtils.dip2px(getView().getContext(), 10), 1.0f);
            // If the shadow wrapper cannot be built the hint is dropped and no popup is shown.
            ShadowUtil.ShadowGroup sg = ShadowUtil.initShadowView(context, hinted);
            if (sg == null) {
                return;
            }
            ShadowUtil.setViewBoundShadow(sg.getShadowContainer());
            hinted.setPadding(
                    DisplayUtils.dip2px(getView().getContext(), 10),
                    DisplayUtils.dip2px(getView().getContext(), 10),
                    DisplayUtils.dip2px(getView().getContext(), 10),
                    DisplayUtils.dip2px(getView().getContext(), 10)
            );
            hinted.setGravity(Gravity.CENTER_VERTICAL);
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                    .build();
            hinted.setBackground(drawable);

            // The shadow group's content view, not the bare TextView, is what the popup shows, so
            // the shadow drawn around the text is included.
            PopupWindow popupWindow = new PopupWindow(
                    sg.getContentView(),
                    DisplayUtils.dip2px(getView().getContext(), 376),
                    DisplayUtils.dip2px(getView().getContext(), 116));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            int height = getView().getContext().getResources().getDimensionPixelSize(R.dimen.bjysc_left_menu_width);
            // Same offset scheme as the speaker popup, anchored on the record icon.
            popupWindow.showAsDropDown($.id(R.id.iv_record).view(), height, -(popupWindow.getHeight() + height) / 2);
        }, 1000);
    }

    @Override
    public void showCloudRecordRestartDialog() {
        // The positive button continues the existing cloud recording; the negative one starts a
        // new recording.
        new CommonDialog(getView().getContext(), CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(getString(R.string.bjysc_record_restart_hint))
                .setPositive(getString(R.string.bjysc_record_continue), (dialog, which) -> presenter.continueCloudRecord())
                .setNegative(getString(R.string.bjysc_record_new), (dialog, which) -> presenter.startNewCloudRecord())
                .show();
    }

    @Override
    public void showForbidHandsUpStatus(boolean isForbid) {
        // Only non-staff users see the normal hands-up state, and only when hands-up is not
        // forbidden; teachers and assistants always get the disabled state.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant() && !isForbid) {
            showSpeakApplyNormal();
        } else {
            showSpeakApplyDisable();
        }
    }

    @Override
    public void showHandsUpRemind(int handsUpCount, String userName) {
        View parentView = $.id(R.id.iv_userlist).view();
        // The numeric count is written only on tablets; on phones the tip is shown without
        // changing its text.
        if (DisplayUtils.isPad(getView().getContext())) {
            $.id(R.id.iv_user_tip).text(String.valueOf(handsUpCount));
        }
        $.id(R.id.iv_user_tip).visible();
        if (null == handsUpRemindPopupWindow) {
            handsUpRemindPopupWindow = new HandsUpRemindPopupWindow.Builder(getView().getContext())
                    .build()
                    .setHandsUpCount(handsUpCount, userName)
                    .getPopupWindow();
        } else {
            handsUpRemindPopupWindow.setRemindText(handsUpCount, userName);
        }
        // Measuring with 0, 0 (unspecified in both directions) gives the content height before the
        // popup is shown.
        handsUpRemindPopupWindow.getContentView().measure(0, 0);
        int height = handsUpRemindPopupWindow.getContentView().getMeasuredHeight() / 2;
        // showAsDropDown puts the popup's top at the anchor's bottom, so lifting it by half the
        // anchor height plus half its own height centres it on the anchor. With a 40 px anchor and
        // a 60 px popup, the y offset is -20 - 30 = -50.
        int offsetY = -parentView.getMeasuredHeight() / 2;
        // Places the popup just right of the user-list icon, pulled back by 4 dp.
        int offsetX = parentView.getMeasuredWidth() - DisplayUtils.dip2px(context, 4);
        // The click handler is set again on every reminder; tapping opens the user list on the
        // hands-up tab and clears the tip and popup.
        handsUpRemindPopupWindow.getContentView().setOnClickListener(v -> {
            iRouter.getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.HandsupList);
            $.id(R.id.iv_user_tip).invisible();
            if (null != handsUpRemindPopupWindow && handsUpRemindPopupWindow.isShowing()) {
                handsUpRemindPopupWindow.dismiss();
            }
        });
        handsUpRemindPopupWindow.showAsDropDown(parentView, offsetX, offsetY - height);
    }

    @Override
    public void showGalleryModel(boolean isGallery) {
    }

    @Override
    public void showMicStatus(boolean micOn) {
        if (null != ivMic) {
            // Same selected-means-off rule as the camera icon.
            ivMic.setSelected(!micOn);
        }
    }

    @Override
    public void showMuteAllStateChange(boolean isMuteAll) {
        if (isMuteAll) {
            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_mute_all_tip));
        } else {
            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.bjysc_unmute_all_tip));
        }
    }

    @Override
    public void showRecordingStatus(LPCloudRecordModel.LPRecordValueModel recordValueModel) {
        // The message is built only after recording has been seen as on. The call that first
        // carries status 1 does not toast, because the flag is checked before it is cleared.
        if (!isFirstCallRecordStatus) {
            String needShowMessage = getNeedShowMessage(iRouter.getLiveRoom(), recordValueModel);
            if (!TextUtils.isEmpty(needShowMessage)) {
                new ToastUtil(context).setText(needShowMessage).create().show();
            }
        }
        // 收到过开启录制的状态后，才提示之后的录制状态变化
        if (isFirstCallRecordStatus && recordValueModel.status == 1) {
            isFirstCallRecordStatus = false;
        }
        // The icon follows the computed CloudRecordStatus, not the raw status field; every state
        // other than Recording shows the normal icon.
        CloudRecordStatus cloudRecordStatus = CloudRecordStatus.getCloudRecordStatus(recordValueModel);
        if (cloudRecordStatus == CloudRecordStatus.Recording) {
            ((ImageView) $.id(R.id.iv_record).view()).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_interactive_cloud_record_recording));
        } else {
            ((ImageView) $.id(R.id.iv_record).view()).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_interactive_cloud_record_normal));
        }
    }

    @Override
    public void showShortTermClassAlreadyHasPlayback() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.bjysc_record_short_term));
    }

    @Override
    public void showSpeakApplyCountDown(int progress, int max) {
        $.id(R.id.view_hand_countdown).visible();
        ((ProgressCircleView) $.id(R.id.view_hand_countdown).view()).setRatio(progress / (float) max);
        $.id(R.id.iv_speak_apply).view().setEnabled(true);
        $.id(R.id.iv_speak_apply).view().setSelected(true);
    }

    @Override
    public void showSpeakApplyDisable() {
        $.id(R.id.iv_speak_apply).view().setEnabled(false);
        $.id(R.id.iv_speak_apply).view().setSelected(false);
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyNormal() {
        $.id(R.id.iv_speak_apply).view().setEnabled(true);
        $.id(R.id.iv_speak_apply).view().setSelected(false);
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showStudentView() {
        $.id(R.id.iv_courseware).gone();
        $.id(R.id.activity_toolbar_box_image).gone();
        $.id(R.id.activity_toolbar_box_image_1).gone();
        $.id(R.id.iv_record).gone();
        $.id(R.id.iv_userlist).gone();
        $.id(R.id.fl_user).gone();
        $.id(R.id.fl_speak_wrapper).visible();
        // Homework is made visible only when the partner config value is 1; otherwise its layout
        // default stays.
        if (iRouter.getLiveRoom().getPartnerConfig().enableUseHomeWork == 1) {
            $.id(R.id.iv_homework).visible();
        }
    }

    @Override
    public void showStudyGalleryModel(LPConstants.StudyRoomMode mode) {
    }

    @Override
    public void showTeacherView() {
        $.id(R.id.fl_speak_wrapper).gone();
    }

    @Override
    public void showUserListStatus(boolean isShowing) {
        $.id(R.id.window_bottom_menu_user_list).visibility(isShowing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserListWindowShowingStatus(boolean isWindowShow) {
        // Swaps the user-list icon between its on and off drawables to match whether the user-list
        // window is open.
        Drawable drawable = isWindowShow ? ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_user_list_on) :
                ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_user_list_off);
        ((ImageView) $.id(R.id.iv_userlist).view()).setImageDrawable(drawable);
    }
}
