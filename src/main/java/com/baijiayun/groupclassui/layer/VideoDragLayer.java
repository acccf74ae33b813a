/*
 * Moves a seat's video onto the whiteboard by dragging. startEnlarge scales the held seat up and
 * lifts it; scrollVideo moves it by the finger's offset from where it went down; scrollEndEnlarge
 * undoes the scale and the offset. If the drop point is past the seat container and the seat is
 * not already on the board, its VideoWindow moves into a new board window at the drop point. Two
 * maps keyed by media id link each board window to its seat, so closing the window, by event or by
 * SeatLayer, sends the video back to that seat.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Where a teacher drags a seat's video onto the whiteboard: the seat grows while it is held,
 * follows the finger, and, let go past the seats, its video is shown on the board (the seat keeps
 * a placeholder) until it is closed and goes back to the seat.
 */
public class VideoDragLayer extends BaseLayer {
    /**
     * Only one of these decides the drop: a height above 0 means seats are in a row on top,
     * compared with Y; otherwise the width is compared with X.
     */
    private int seatContainerWidth;
    private int seatContainerHeight;
    /**
     * The seat being dragged, or null when nothing is held; scrollVideo and scrollEndEnlarge do
     * nothing without it.
     */
    private VideoContainerWindow dragging;
    private float downRawX, downRawY, lastRawX, lastRawY;
    /** The board windows, and the seats their videos came from, by media id. */
    private final Map<String, VideoContainerWindow> boardWindows = new HashMap<>();
    private final Map<String, VideoContainerWindow> seatsOfBoardWindows = new HashMap<>();

    public VideoDragLayer(@NonNull Context context) {
        super(context);
    }

    public void setSeatContainerWidth(int seatContainerWidth) {
        this.seatContainerWidth = seatContainerWidth;
    }

    public void setSeatContainerHeight(int seatContainerHeight) {
        this.seatContainerHeight = seatContainerHeight;
    }

    @Override
    protected void onRoomActive() {
        super.onRoomActive();
        compositeDisposable.add(router.getSubjectByKey(EventKey.CloseVideoWindow)
                .ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::removeBoardWindow));
        compositeDisposable.add(router.getSubjectByKey(EventKey.RemoveAllBlackboardVideoWindow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Loops over a copy of the keys, because removeBoardWindow removes entries
                    // from the map.
                    for (String mediaId : new ArrayList<>(boardWindows.keySet())) {
                        removeBoardWindow(mediaId);
                    }
                }));
    }

    public void startEnlarge(float scale, VideoContainerWindow window, float rawX, float rawY) {
        dragging = window;
        downRawX = lastRawX = rawX;
        downRawY = lastRawY = rawY;
        View view = window.getView();
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        // Raising Z draws the held seat above its neighbours while it moves.
        view.setTranslationZ(1);
    }

    public void scrollVideo(float rawX, float rawY) {
        if (dragging == null) {
            return;
        }
        lastRawX = rawX;
        lastRawY = rawY;
        // The offset is measured from where the finger went down, so the seat follows the finger
        // exactly.
        dragging.getView().setTranslationX(rawX - downRawX);
        dragging.getView().setTranslationY(rawY - downRawY);
    }

    /** Let go: past the seats the video joins the board, else the seat goes back in place. */
    public void scrollEndEnlarge(float scale) {
        if (dragging == null) {
            return;
        }
        VideoContainerWindow seat = dragging;
        dragging = null;
        View seatView = seat.getView();
        // The unscaled layout size times the scale is the size the seat showed while held; it
        // becomes the board window's size.
        int width = Math.round(seatView.getWidth() * scale);
        int height = Math.round(seatView.getHeight() * scale);
        seatView.animate().cancel();
        seatView.setScaleX(1);
        seatView.setScaleY(1);
        seatView.setTranslationX(0);
        seatView.setTranslationY(0);
        seatView.setTranslationZ(0);
        // For example, with seatContainerHeight 120, a drop at raw Y 300 counts as past the seats,
        // while one at raw Y 80 snaps the seat back.
        boolean pastSeats = seatContainerHeight > 0 ? lastRawY > seatContainerHeight : lastRawX > seatContainerWidth;
        // The seat has already been reset above, so an early return leaves it back in place.
        if (!pastSeats || seat.isJoinedBlackboard()) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The seat gives up its VideoWindow and shows a placeholder, and the same VideoWindow goes
        // inside the board window.
        VideoWindow videoWindow = seat.dragToBlackboard();
        seat.showPlaceholder();
        VideoContainerWindow boardWindow = new VideoContainerWindow(getContext(), videoWindow, true);
        boardWindow.setMediaModel(seat.getMediaModel());
        // At least 1 pixel each way, so a seat with no size yet still gets a valid window.
        LayoutParams params = new LayoutParams(Math.max(width, 1), Math.max(height, 1));
        // Centres the window on the drop point within this layer, clamped at 0. For example, raw X
        // 500, layer left 0 and width 200 give a left margin of 400.
        params.leftMargin = Math.max(0, (int) lastRawX - location[0] - width / 2);
        params.topMargin = Math.max(0, (int) lastRawY - location[1] - height / 2);
        addView(boardWindow.getView(), params);
        boardWindows.put(videoWindow.getMediaId(), boardWindow);
        seatsOfBoardWindows.put(videoWindow.getMediaId(), seat);
    }

    /** Takes a video off the board, back to its seat. */
    public void removeBoardWindow(String mediaId) {
        // Both entries are removed before the null check, so an unknown id leaves the maps
        // unchanged.
        VideoContainerWindow boardWindow = boardWindows.remove(mediaId);
        VideoContainerWindow seat = seatsOfBoardWindows.remove(mediaId);
        if (boardWindow == null) {
            return;
        }
        removeView(boardWindow.getView());
        VideoWindow videoWindow = boardWindow.getVideoWindow();
        if (seat != null && videoWindow != null && videoWindow.getView() != null) {
            // Detached from the board window first, because a view can have only one parent and
            // adding it back to the seat would otherwise throw.
            ViewGroup parent = (ViewGroup) videoWindow.getView().getParent();
            if (parent != null) {
                parent.removeView(videoWindow.getView());
            }
            seat.backToSeat(videoWindow);
        }
    }

    @Override
    public void onDestroy() {
        boardWindows.clear();
        seatsOfBoardWindows.clear();
        super.onDestroy();
    }
}
