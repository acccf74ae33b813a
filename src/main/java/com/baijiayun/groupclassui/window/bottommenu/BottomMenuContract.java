/*
 * Defines the two-way contract between the bottom menu bar and its presenter. View lists the
 * display updates the presenter pushes: button states, hands-up counts, recording state and
 * dialogs. Presenter lists the user actions the view forwards, plus lifecycle calls inherited from
 * BasePresenter.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPCloudRecordModel;

interface BottomMenuContract {

    /**
     * Every method here is called by BottomMenuPresenter, and most calls come from subscriptions
     * it observes on the Android main thread.
     */
    interface View extends BaseView<Presenter> {

        void hideHandsUpCount();

        void showUserListWindowShowingStatus(boolean isShow);

        void showChatWindowShowingStatus(boolean isShow);

        void showGalleryModel(boolean isGallery);

        void showForbidHandsUpStatus(boolean isForbid);

        /**
         * BottomMenuPresenter passes seconds minus count as progress and seconds as max, so a tick
         * with count 3 of 10 shows 7 of 10.
         */
        void showSpeakApplyCountDown(int progress, int max);

        void showSpeakApplyNormal();

        void showSpeakApplyDisable();

        void showMuteAllStateChange(boolean allMute);

        void showChatWindowRedPoint(boolean isShowRedPoint);

        void showStudentView();

        void showTeacherView();

        void showAssistantView();

        void showUserListStatus(boolean isShowing);

        void showHandsUpRemind(int handsUpCount, String userName);

        void showMicStatus(boolean micOn);

        void showCameraStatus(boolean cameraOn);

        void showStudyGalleryModel(LPConstants.StudyRoomMode mode);

        /**
         * Called once with the room's current value when a teacher or assistant subscribes, and
         * again on each later status emission.
         */
        void showRecordingStatus(LPCloudRecordModel.LPRecordValueModel model);

        void showShortTermClassAlreadyHasPlayback();

        void showCloudRecordRestartDialog();

        void showCloudRecordButton(boolean show);

        void showCloudRecordHint();
    }

    interface Presenter extends BasePresenter {

        void navigateToUserList();

        void navigateToChat();

        void speakApply();

        void quickMuteAllStudentMic(boolean muteAll);

        void changeForbidHandsUpStatus();

        void exit();

        void navigateToEyeCare(boolean open);

        void navigateToGalleryMode();

        void navigateToHomework();

        /**
         * Derived from the last record model the presenter holds, which pause and stop overwrite
         * locally before the server confirms.
         */
        CloudRecordStatus getCloudRecordStatus();

        void changeRecordStatus();

        void pauseCloudRecord();

        void continueCloudRecord();

        void stopCloudRecord();

        void startNewCloudRecord();
    }

}
