/*
 * A BaseLayer for the seat (video) area. initVideo builds a SeatLayer and a VideoDragLayer, links
 * the drag layer to the seat layer, and adds only the seat layer as a child. After measuring, the
 * drag layer receives this container's measured width in the one-on-one template, or its measured
 * height otherwise. switchLayoutMode rewires this view's ConstraintLayout constraints between a
 * big-image arrangement and the normal one. release runs on destroy or when the room goes
 * inactive; it clears children and destroys both layers. initVideo must run before
 * switchLayoutMode, which uses seatLayer without a null check.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.layer.BaseLayer;
import com.baijiayun.groupclassui.layer.SeatLayer;
import com.baijiayun.groupclassui.layer.VideoDragLayer;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.LPLogger;

/**
 * 用途: 视频界面
 */
public class SeatContainer extends BaseLayer implements VideoContainerListener {

    private final String TAG = SeatContainer.class.getCanonicalName();
    private SeatLayer seatLayer;
    /**
     * Never added as a child here; it is handed to the seat layer and exposed through
     * getVideoDragLayer.
     */
    private VideoDragLayer videoDragLayer;

    public SeatContainer(@NonNull Context context) {
        super(context);
    }

    public SeatContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SeatContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public VideoDragLayer getVideoDragLayer() {
        return videoDragLayer;
    }

    @Override
    public void initVideo() {
        seatLayer = new SeatLayer(getContext());
        videoDragLayer = new VideoDragLayer(getContext());
        seatLayer.setVideoDragLayer(videoDragLayer);
        // post defers reading the size until after the view has been laid out; read immediately,
        // the measured size could still be 0.
        if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            post(() -> {
                if (videoDragLayer != null)
                    videoDragLayer.setSeatContainerWidth(getMeasuredWidth());
            });
        } else {
            post(() -> {
                if (videoDragLayer != null)
                    videoDragLayer.setSeatContainerHeight(getMeasuredHeight());
            });
        }
        addView(seatLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public boolean onRoomStatusChange(boolean isRoomActive) {
        if (super.onRoomStatusChange(isRoomActive)) {
            LPLogger.d(TAG, "onRoomStatusChange isRoomActive=" + isRoomActive);
            if (!isRoomActive) {
                release();
            }
        }
        // Always reports true, whatever the base class decided.
        return true;
    }

    @Override
    public void release() {
        // Removes the seat layer from the hierarchy, then destroys both layers; the fields keep
        // their references.
        removeAllViews();
        if (videoDragLayer != null) {
            videoDragLayer.onDestroy();
        }
        if (seatLayer != null)
            seatLayer.onDestroy();
    }

    @Override
    public void switchStudyRoomMode(LPConstants.StudyRoomMode mode) {

    }

    /**
     * getLayoutParams is cast to ConstraintLayout.LayoutParams, so this container has to sit
     * directly inside a ConstraintLayout.
     */
    @Override
    public void switchLayoutMode(boolean showBigImage) {
        seatLayer.switchLayoutMode(showBigImage);
        ConstraintLayout.LayoutParams model = (ConstraintLayout.LayoutParams) getLayoutParams();
        // Big image with the default template pins the bottom to the top of the sync container
        // instead of the parent bottom. Other templates pin the top below the status bar and the
        // bottom and end to the parent, and make the background transparent.
        if (showBigImage) {
            if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                model.bottomToTop = R.id.activity_group_class_sync_container;
                model.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            } else {
                model.topToBottom = R.id.activity_group_class_status_bar_container;
                model.topToTop = ConstraintLayout.LayoutParams.UNSET;
                model.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                model.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            // Normal mode undoes only one edge. The default template puts the bottom back on the
            // parent bottom, and other templates put the top back on the parent top. The end
            // constraint and the transparent background set in big-image mode stay as they are.
            if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                model.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                model.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                model.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                model.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
        }
        // Reassigning the mutated params applies them and requests a new layout.
        setLayoutParams(model);
    }


}
