/*
 * Wraps one VideoWindow in a titled window that either sits in a seat row or floats on the
 * blackboard, depending on the isJoinBlackboard flag set at construction. The constructor stores
 * the video window and puts its view into the container frame. It then installs listeners and
 * picks the scale factors used for long-press drag enlargement. Moves, resizes and taps are turned
 * into relative PlayerPosition values and published on router subjects. Seat-row windows need
 * bindToSeat before touch dragging has any effect, and dragToBlackboard and backToSeat detach or
 * reattach the video view while flipping its join-blackboard state.
 */
package com.baijiayun.groupclassui.window.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.layer.SeatLayer;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;

import java.lang.ref.WeakReference;

/**
 * description：单个视频容器，例如老师视频、学生视频
 */
public class VideoContainerWindow extends BaseTitledWindow {

    /**
     * Final drag scale in the one-on-one template on tablets; it replaces the one-on-one press
     * ratio as endScale when DisplayUtils.isPad is true.
     */
    public static final float ONE2ONE_JOIN_SCALE_RATIO_PAD = 1.30f;
    public static final float ONE2ONE_PRESS_SCALE_RATIO = 1.10f;
    public static final float PRESS_SCALE_RATIO = 1.20f;
    private final String TAG = VideoWindow.class.getCanonicalName();

    /**
     * Assigned only by setMediaModel; showPlaceholder dereferences it without a null check, so
     * setMediaModel must be called first.
     */
    private IMediaModel iMediaModel;

    /**
     * Scale passed to startEnlarge when a long press begins; endScale goes to scrollEndEnlarge
     * when the finger lifts. The constructor chooses both from the class template.
     */
    private float startScale;
    private float endScale;

    private VideoWindow videoWindow;

    public static final float JOIN_BLACKBOARD_RATIO = 1.7f;
    /**
     * Weak, so the container does not keep the seat layer alive; while it is null the touch
     * listener consumes every event and does nothing else.
     */
    private WeakReference<SeatLayer> seatLayerWeakReference;

    /**
     * Read by initListener during construction to decide which tap and touch handling to install;
     * dragToBlackboard sets it true later.
     */
    private boolean isJoinBlackboard;
    private FrameLayout flContainer;

    /**
     * Defaults to blackboard mode.
     */
    public VideoContainerWindow(Context c, @NonNull VideoWindow videoWindow) {
        this(c, videoWindow, true);
    }

    @NonNull
    private LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        LPPlayerViewUpdateModel.PlayerPosition playerPosition = new LPPlayerViewUpdateModel.PlayerPosition();
        // The media id is converted with FECompatUtil before it is published.
        playerPosition.id = FECompatUtil.getIOSMediaIdFromMediaId(videoWindow.getMediaId());
        // Values are fractions of the parent's measured size, so the window must be attached and
        // measured: a left of 200 in a parent 1000 wide gives x "0.2".
        playerPosition.x = String.valueOf(getView().getLeft() * 1.0f / getParentViewGroup().getMeasuredWidth());
        playerPosition.y = String.valueOf(getView().getTop() * 1.0f / getParentViewGroup().getMeasuredHeight());
        playerPosition.width = String.valueOf(getView().getMeasuredWidth() * 1.0f / getParentViewGroup().getMeasuredWidth());
        playerPosition.height = String.valueOf(getView().getMeasuredHeight() * 1.0f / getParentViewGroup().getMeasuredHeight());
        // Full-screen maximise wins, so max is set only when the window is not maximised in full.
        if (isMaxInFull()) {
            playerPosition.full = 1;
        } else if (isMaxInSync()) {
            playerPosition.max = 1;
        }
        return playerPosition;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {

        setOnSingleTapListener((e) -> {
            // Only blackboard-mode containers react here; GestureListener.onSingleTapConfirmed
            // shows the menu for seat-row videos.
            if (!isJoinBlackboard) return;
            // The menu opens 40dp right of and 2dp below the touch point, in screen coordinates.
            if (videoWindow != null && videoWindow.isShowMenu() && isJoinedBlackboard()) {
                if (videoWindow.getView() != null)
                    videoWindow.showMenu((int) e.getRawX() + DisplayUtils.dip2px(videoWindow.getView().getContext(), 40),
                            (int) e.getRawY() + DisplayUtils.dip2px(videoWindow.getView().getContext(), 2));
            }

            // Only teachers and assistants publish the StickVideoWindow position; other users get
            // only the menu.
            if (!iRouter.getLiveRoom().isTeacherOrAssistant())
                return;
            iRouter.getSubjectByKey(EventKey.StickVideoWindow).onNext(getPlayerPosition());
        });

        // Scaling and moving both publish the same MoveVideoWindow event with a freshly computed
        // relative position.
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void OnWindowScale(int width, int height) {
                //处理视频窗口缩放
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }

            @Override
            public void onWindowMove(int x, int y) {
                //处理视频窗口移动
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }
        });

        // Closing is limited to teachers and assistants and publishes the media id.
        ivClose.setOnClickListener((v) -> {
            if (!iRouter.getLiveRoom().isTeacherOrAssistant())
                return;
            iRouter.getSubjectByKey(EventKey.CloseVideoWindow).onNext(videoWindow.getMediaId());
        });

        // Publishes RemoveAllBlackboardVideoWindow with false to anyone subscribed.
        $.id(R.id.window_video_resume_button).view().setOnClickListener(v -> iRouter.getSubjectByKey(EventKey.RemoveAllBlackboardVideoWindow).onNext(false));

        //老师回到原座位按钮
        $.id(R.id.window_video_container_back_to_seat).clicked(v -> {
            // Sends the same CloseVideoWindow event as the close icon.
            if (!iRouter.getLiveRoom().isTeacherOrAssistant())
                return;
            iRouter.getSubjectByKey(EventKey.CloseVideoWindow).onNext(videoWindow.getMediaId());
        });

        // The touch handler is attached only if the flag was false at construction, so a later
        // dragToBlackboard does not remove it.
        if (!isJoinBlackboard) {
            final GestureListener gestureListener = new GestureListener(this);
            GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getView().getContext(), gestureListener);
            // Always returns true, so this view consumes every touch it receives.
            getView().setOnTouchListener((v, event) -> {
                if (seatLayerWeakReference == null)
                    return true;
                SeatLayer seatLayer = seatLayerWeakReference.get();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Moves are ignored until GestureListener has flagged a long press; after
                        // that they are forwarded to the drag layer as raw screen coordinates.
                        if (!gestureListener.isLongPress)
                            return true;
                        if (seatLayer.getDragLayer() != null) {
                            seatLayer.getDragLayer().scrollVideo(event.getRawX(), event.getRawY());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger clears the flag and finishes the drag at endScale; a
                        // plain tap release changes nothing here.
                        if (gestureListener.isLongPress) {
                            gestureListener.isLongPress = false;
                            if (seatLayer.getDragLayer() != null) {
                                seatLayer.getDragLayer().scrollEndEnlarge(endScale);
                            }
                        }
                        break;
                }
                // The detector sees events only in board layout, so long press and tap
                // confirmation are recognised only there. The switch above runs first, so a long
                // press detected here affects only later events.
                if (seatLayer.isBoardLayout()) {
                    gestureDetectorCompat.onTouchEvent(event);
                }
                return true;
            });
        }
    }

    private void initView() {
        // Without a video view there is nothing to attach, and flContainer stays unassigned.
        if (videoWindow.getView() == null)
            return;
        flContainer = $.id(R.id.window_video_container_fl).view();
        // A view can have only one parent, so the current parent is emptied first; removeAllViews
        // clears every child of that parent, not just this view.
        if (videoWindow.getView() != null && videoWindow.getView().getParent() != null) {
            ((ViewGroup) videoWindow.getView().getParent()).removeAllViews();
        }
        flContainer.addView(videoWindow.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 老师回到座位
     */
    public void backToSeat(VideoWindow videoWindow) {
        if (videoWindow.getView() == null)
            return;
        // Replaces the held window and attaches its view at full size; flContainer must already
        // exist, which requires initView to have found a view.
        this.videoWindow = videoWindow;
        if (videoWindow.getView().getParent() != null) {
            ((ViewGroup) videoWindow.getView().getParent()).removeAllViews();
        }
        flContainer.addView(videoWindow.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Marks the video as back in its seat, hides the back-to-seat controls for teachers and
        // assistants, and hides the seat label for everyone.
        videoWindow.setJoinBlackboard(false);
        if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
            $.id(R.id.window_video_container_back_to_seat).visibility(View.GONE);
            $.id(R.id.window_video_container_to_seat_placeholder).visibility(View.GONE);
        }
        $.id(R.id.window_video_container_seat_name).gone();
    }

    /**
     * 绑定座位，用于长按拖动时执行放大视频动画
     */
    public void bindToSeat(SeatLayer seatLayer) {
        // Must be called before long-press dragging can work; the seat layer provides the drag
        // layer and board-layout state.
        this.seatLayerWeakReference = new WeakReference<>(seatLayer);
    }

    public VideoWindow dragToBlackboard() {
        // Empties the frame without destroying the video window; the caller receives the window to
        // place on the blackboard.
        flContainer.removeAllViews();
        isJoinBlackboard = true;
        // The back-to-seat button appears only for a teacher moving their own local video.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher && videoWindow.isLocalVideo()) {
            $.id(R.id.window_video_container_back_to_seat).visibility(View.VISIBLE);
        }
        videoWindow.setJoinBlackboard(true);
        return videoWindow;
    }

    public IMediaModel getMediaModel() {
        return iMediaModel;
    }

    public VideoWindow getVideoWindow() {
        return videoWindow;
    }

    public void hideResumeButton() {
        // Visibility is changed only when it differs from the current value.
        if ($.id(R.id.window_video_resume_button).view().getVisibility() != View.GONE)
            $.id(R.id.window_video_resume_button).view().setVisibility(View.GONE);
    }

    public boolean isJoinedBlackboard() {
        // False after onDestroy, because the reference is cleared there.
        return videoWindow != null && videoWindow.isJoinBlackboard();
    }

    @Override
    public void maxInFull() {
        super.maxInFull();
        // The full-screen maximise icon stays hidden after maximising; the other maximise and
        // reset overrides hide their icons in the same way.
        ivMaxFull.setVisibility(View.GONE);
    }

    @Override
    public void maxInSync() {
        super.maxInSync();
        ivMaxSync.setVisibility(View.GONE);
    }

    @Override
    protected void onCreateContentView(Context context) {
        // The shadow is turned off and the drag layout is told not to consume touches, so this
        // window's own touch handling receives them.
        setNeedShowShadow(false);
        dragScaleRelativeLayout.setForceNotConsume(true);
        LayoutInflater.from(context).inflate(R.layout.bjy_group_window_video_container, rlContentContainer);
    }

    @Override
    public void onDestroy() {
        if (videoWindow != null) {
            // The container owns the video window, so it destroys it before the base teardown
            // runs.
            videoWindow.onDestroy();
        }
        videoWindow = null;
        super.onDestroy();
    }

    @Override
    public void resetInFull() {
        super.resetInFull();
        ivMaxFull.setVisibility(View.GONE);
    }

    @Override
    public void resetInSync() {
        super.resetInSync();
        ivMaxSync.setVisibility(View.GONE);
    }

    public void setMediaModel(IMediaModel iMediaModel) {
        // The model goes to the video window first and is then kept for showPlaceholder and
        // getMediaModel.
        videoWindow.setMediaModel(iMediaModel);
        this.iMediaModel = iMediaModel;
        // The label is the user's name passed through CommonUtils.getEncodePhoneNumber, followed
        // by the seat suffix.
        $.id(R.id.window_video_container_seat_name).text(CommonUtils.getEncodePhoneNumber(iMediaModel.getUser().getName()) + "的座位");
    }

    public void setVisibility(int visible) {
        // Applies to the whole window root, not only the video frame.
        view.setVisibility(visible);
    }

    /**
     * 显示占位视图
     */
    public void showPlaceholder() {
        //如果此视图与老师本人对应
        if (iMediaModel.getUser().getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())
                && iMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
            //显示收回座位的按钮
            $.id(R.id.window_video_container_back_to_seat).visibility(View.VISIBLE);
        } else {
            //显示占位视图
            $.id(R.id.window_video_container_to_seat_placeholder).visibility(View.VISIBLE);
            // The seat name is shown with the placeholder for any media except the current user's
            // own teacher video.
            $.id(R.id.window_video_container_seat_name).visible();
        }
    }

    public void showResumeButton() {
        if ($.id(R.id.window_video_resume_button).view().getVisibility() != View.VISIBLE)
            $.id(R.id.window_video_resume_button).view().setVisibility(View.VISIBLE);
    }

    public VideoContainerWindow(Context c, @NonNull VideoWindow videoWindow, boolean isJoinBlackboard) {
        super(c);
        this.videoWindow = videoWindow;
        this.isJoinBlackboard = isJoinBlackboard;
        // Display setup runs before listeners, so the base window is configured before
        // initListener reads its views.
        showContainer(false);

        // In blackboard mode only teachers and assistants get the scale icon, the video is marked
        // as joined, and a rounded 8dp shadow bound is added.
        if (isJoinBlackboard) {
            showScaleIcon(iRouter.getLiveRoom().isTeacherOrAssistant());
            videoWindow.setJoinBlackboard(true);
            boundView = ShadowUtil.setViewBoundShadow(view, DisplayUtils.dip2px(c, 8), Color.parseColor("#000F0F0F"), Color.parseColor("#0C0F0F0F"), ShadowUtil
                    .Create());
        } else {
            showScaleIcon(false);
        }

        // Fields are assigned before these calls because initListener reads isJoinBlackboard and
        // initView reads videoWindow.
        initView();
        initListener();
        // In one-on-one the placeholder is a centred 64dp square and the scale stays 1.10 from
        // start to end, or grows to 1.30 on tablets. Other templates press at 1.20 and end at 1.7.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DisplayUtils.dip2px(c, 64), DisplayUtils.dip2px(c, 64));
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            $.id(R.id.window_video_container_to_seat_placeholder).view().setLayoutParams(layoutParams);
            startScale = ONE2ONE_PRESS_SCALE_RATIO;
            endScale = ONE2ONE_PRESS_SCALE_RATIO;
            if (DisplayUtils.isPad(c))
                endScale = ONE2ONE_JOIN_SCALE_RATIO_PAD;
        } else {
            startScale = PRESS_SCALE_RATIO;
            endScale = JOIN_BLACKBOARD_RATIO;
        }
    }

    /**
     * The isLongPress flag is shared with the touch listener, which reads and clears it.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        WeakReference<VideoContainerWindow> containerWindowWeakReference;
        boolean isLongPress = false;

        GestureListener(VideoContainerWindow videoContainerWindow) {
            this.containerWindowWeakReference = new WeakReference<>(videoContainerWindow);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            Log.d(TAG, "onLongPress: start....");
            // Videos already on the blackboard cannot be dragged, and students and assistants
            // cannot start a drag.
            if (videoWindow != null && videoWindow.isJoinBlackboard()) return;
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || iRouter.getLiveRoom()
                    .getCurrentUser().getType() == LPConstants.LPUserType.Assistant)
                return;
            isLongPress = true;
            // The touch listener returns before calling the detector when the reference is null,
            // so a long press can reach this line only after bindToSeat.
            SeatLayer seatLayer = seatLayerWeakReference.get();
            if (seatLayer.getDragLayer() != null) {
                VideoContainerWindow videoContainerWindow = containerWindowWeakReference.get();
                seatLayer.getDragLayer().startEnlarge(startScale, videoContainerWindow, e.getRawX(), e.getRawY());
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Handles the menu for seat-row videos and mirrors the blackboard tap handler, which
            // covers joined ones.
            if (videoWindow != null && videoWindow.isShowMenu() && !isJoinedBlackboard()) {
                videoWindow.showMenu((int) e.getRawX() + DisplayUtils.dip2px(videoWindow.getView().getContext(), 40),
                        (int) e.getRawY() + DisplayUtils.dip2px(videoWindow.getView().getContext(), 2));
            }
            // Consumes every confirmed tap, whether or not a menu was shown.
            return true;
        }
    }
}
