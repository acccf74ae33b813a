/*
 * A BaseLayer that shows the "more" popup menu of a video window at a tapped point. addMenu sizes
 * the menu from the window's active features and uses adjustWindow to push the point back inside
 * the screen, then adds the menu view. The menu is cleared by removeMenu, by any touch reaching
 * this layer, or by router events. The code treats having any child as the menu being open.
 * Subscriptions to the HideVideoMenu, RepositionVideoMenu and StudyRoomSwitch events are made when
 * the base class accepts a change to an active room and are kept in the inherited
 * compositeDisposable.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.layer.BaseLayer;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.window.video.VideoMenuMoreWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.Utils;

/**
 * 用途: 视频更多功能菜单
 */
public class VideoMenuContainer extends BaseLayer {

    private VideoMenuMoreWindow menuMoreWindow;
    /**
     * Set by addMenu and cleared together with menuMoreWindow when the menu goes away; the event
     * handlers read it only while a child exists.
     */
    private VideoMenuControlModel videoMenuControlModel;

    public VideoMenuContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void subscribe() {
        compositeDisposable.add(
                router.getSubjectByKey(EventKey.HideVideoMenu)
                        .ofType(IUserModel.class)
                        .subscribe(model -> {
                            // A hide event for the user whose window owns the menu closes it;
                            // events for any other user only reposition the open menu.
                            if (getChildCount() > 0) {
                                if (model.getUserId().equals(videoMenuControlModel.getVideoWindow().getUserId())) {
                                    removeMenu();
                                } else {
                                    menuMoreWindow.repositionMenu();
                                }
                            }
                        }));
        compositeDisposable.add(
                router.getSubjectByKey(EventKey.RepositionVideoMenu)
                        .subscribe(o -> {
                            // Nothing to reposition while no menu is showing.
                            if (getChildCount() == 0)
                                return;
                            menuMoreWindow.repositionMenu();
                        })
        );
        compositeDisposable.add(
                router.getSubjectByKey(EventKey.StudyRoomSwitch)
                        .subscribe(o -> removeMenu())
        );
    }

    public void addMenu(VideoMenuControlModel controlModel) {
        videoMenuControlModel = controlModel;

        VideoWindow vw = videoMenuControlModel.getVideoWindow();

        int dipWidth;
        // Width in dp is 105 when any of the four extra features is on and 80 otherwise, and 120
        // whenever attaching a phone camera is enabled, overriding both. For example, PPT auth on
        // with the phone camera disabled gives 105.
        if (vw.isPPTAuthOn() || vw.isAssistCameraOn() || vw.isScreenShareOn() || vw.isDrawAuthOn()) {
            dipWidth = 105;
        } else {
            dipWidth = 80;
        }
        if (router.getLiveRoom().getSpeakQueueVM().enableAttachPhoneCamera()) {
            dipWidth = 120;
        }


        menuMoreWindow = new VideoMenuMoreWindow(getContext(), dipWidth, controlModel);
        View menuView = menuMoreWindow.getView();
        // 调整menu的位置
        if (adjustWindow(videoMenuControlModel, menuView, dipWidth)) {
            FrameLayout.LayoutParams moreMenuLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(menuView.getContext(), dipWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin is currX minus the menu width in px, so the menu's right edge lands
            // on the adjusted x.
            moreMenuLayoutParams.leftMargin = videoMenuControlModel.getCurrX() - DisplayUtils.dip2px(menuView.getContext(), dipWidth);
            moreMenuLayoutParams.topMargin = videoMenuControlModel.getCurrY();
            menuView.setLayoutParams(moreMenuLayoutParams);

            // Stores the adjusted point relative to the video window's own position, using index 0
            // as x and index 1 as y.
            vw.currentX = videoMenuControlModel.getCurrX() - vw.getWindowPosition()[0];
            vw.currentY = videoMenuControlModel.getCurrY() - vw.getWindowPosition()[1];
        }

        addView(menuView);
    }

    // 调整menu的位置，防止菜单飞出屏幕外
    private boolean adjustWindow(VideoMenuControlModel videoMenuControlModel, View menuView, int dipWidth) {
        boolean isAdjust = false;
        int[] menuArray = Utils.unDisplayViewSize(menuView);
        // 调整前的纵坐标
        int currY = videoMenuControlModel.currY;
        //肉眼可见弹出窗底部位置
        int btnBottom = currY + menuArray[1];
        int btnLeft = videoMenuControlModel.currX - menuArray[0] / 2 - DisplayUtils.dip2px(menuView.getContext(), dipWidth * 0.5f);
        int btnRight = videoMenuControlModel.currX + menuArray[0] / 2 - DisplayUtils.dip2px(menuView.getContext(), dipWidth * 0.5f);
        int deltaY = btnBottom - DisplayUtils.getScreenHeight(menuView.getContext());
        int deltaX = btnRight - DisplayUtils.getScreenWidth(menuView.getContext());
        int offWidth = DisplayUtils.dip2px(menuView.getContext(), 8);
        if (deltaY >= 0) {
            videoMenuControlModel.currY -= deltaY + offWidth;
            isAdjust = true;
        }
        if (deltaX >= 0) {
            videoMenuControlModel.currX -= deltaX + offWidth;
            isAdjust = true;
        }

        // These checks use the values read before the bottom and right shifts, so when both edges
        // overflow, both corrections are added.
        if (currY <= 0) {
            videoMenuControlModel.currY += -currY + offWidth;
            isAdjust = true;
        }
        if (btnLeft <= 0) {
            videoMenuControlModel.currX += -btnLeft + offWidth;
            isAdjust = true;
        }
        return isAdjust;
    }

    @Override
    public boolean onRoomStatusChange(boolean roomStatus) {
        // Subscribes only when the base class accepts the change and the room is now active;
        // deactivation does nothing here.
        if (super.onRoomStatusChange(roomStatus)) {
            if (roomStatus) {
                subscribe();
            }
        }
        return true;
    }

    /**
     * Does nothing when no menu is showing; unlike a touch, it does not call setMenuState(false)
     * on the video window.
     */
    public void removeMenu() {
        if (getChildCount() > 0) {
            removeAllViews();
            videoMenuControlModel = null;
            menuMoreWindow = null;
        }
    }

    /**
     * A touch while a menu is open closes it, marks the video window's menu as closed, and makes
     * the method return true. With no menu, the base class's result decides. super.onTouchEvent is
     * evaluated first in both cases.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int type = 0;
        if (getChildCount() > 0) {
            videoMenuControlModel.getVideoWindow().setMenuState(false);
            removeAllViews();
            type = 1;
            videoMenuControlModel = null;
            menuMoreWindow = null;
        }
        return super.onTouchEvent(event) || type != 0;
    }

}
