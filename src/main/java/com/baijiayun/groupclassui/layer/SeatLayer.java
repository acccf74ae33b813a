/*
 * Keeps one seat per user in the speak queue, each a VideoContainerWindow in a LinearLayout, and
 * keeps them in step with every list the speak queue emits. The seat map is keyed by user id and
 * is reconciled on each update: new users get a seat, everyone present gets fresh media, and seats
 * whose users are gone are removed. A seat whose video was dragged onto the board has that board
 * window taken down through VideoDragLayer before the seat is destroyed. Seats are torn down when
 * the room goes inactive or the layer is destroyed.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The seats of the users on the stage: one video window each, the teacher first, in a row (a
 * column in one-on-one rooms). A seat follows its user's media and goes when he leaves the stage.
 */
public class SeatLayer extends BaseLayer {
    private final LinearLayout seatContainer;
    /**
     * A LinkedHashMap keeps seats in insertion order, while their on-screen order is decided by
     * where each view is added to seatContainer.
     */
    private final Map<String, VideoContainerWindow> seats = new LinkedHashMap<>();
    private VideoDragLayer videoDragLayer;
    private boolean boardLayout = true;

    public SeatLayer(@NonNull Context context) {
        super(context);
        seatContainer = new LinearLayout(context);
        addView(seatContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoDragLayer(VideoDragLayer videoDragLayer) {
        this.videoDragLayer = videoDragLayer;
    }

    public VideoDragLayer getDragLayer() {
        return videoDragLayer;
    }

    /** Small seats above the whiteboard, where a seat can be dragged onto the board. */
    public boolean isBoardLayout() {
        return boardLayout;
    }

    public void switchLayoutMode(boolean showBigImage) {
        // The board layout is the opposite of showing the big image. The flag is only stored here,
        // and requestLayout asks for a new layout pass.
        boardLayout = !showBigImage;
        requestLayout();
    }

    private boolean isOneOnOne() {
        return router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE;
    }

    @Override
    protected void onRoomActive() {
        super.onRoomActive();
        // One-on-one stacks the seats in a column; other rooms lay them out in a row.
        seatContainer.setOrientation(isOneOnOne() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Draws the current queue first, then listens for later changes.
        updateSeats(router.getLiveRoom().getSpeakQueueVM().getSpeakQueueList());
        compositeDisposable.add(router.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakQueue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSeats));
        compositeDisposable.add(router.getLiveRoom().getSpeakQueueVM().getObservableOfActiveUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSeats));
        // Requested after both subscriptions exist, so any list this causes to be emitted reaches
        // updateSeats.
        router.getLiveRoom().getSpeakQueueVM().requestActiveUsers();
    }

    @Override
    protected void onRoomInActive() {
        removeAllSeats();
        super.onRoomInActive();
    }

    private void updateSeats(List<IMediaModel> speakers) {
        List<String> present = new ArrayList<>();
        for (IMediaModel media : speakers) {
            // Media without a user gets no seat and is not counted as present, so an existing seat
            // for it would be removed below.
            if (media.getUser() == null) {
                continue;
            }
            String userId = media.getUser().getUserId();
            present.add(userId);
            VideoContainerWindow seat = seats.get(userId);
            if (seat == null) {
                seat = new VideoContainerWindow(getContext(), VideoWindow.newInstance(getContext()), false);
                seat.bindToSeat(this);
                boolean teacher = media.getUser().getType() == LPConstants.LPUserType.Teacher;
                // Each seat gets weight 1 along the container's axis, so all seats share the space
                // equally: for example, four seats in a 1200-pixel row get 300 pixels each.
                LinearLayout.LayoutParams params = isOneOnOne()
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                        : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // A new teacher seat goes first; every other new seat is appended.
                seatContainer.addView(seat.getView(), teacher ? 0 : seatContainer.getChildCount(), params);
                seats.put(userId, seat);
            }
            // Runs for new and existing seats alike, so a user's seat always shows their latest
            // media.
            seat.setMediaModel(media);
        }
        Iterator<Map.Entry<String, VideoContainerWindow>> iterator = seats.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, VideoContainerWindow> entry = iterator.next();
            if (!present.contains(entry.getKey())) {
                removeSeat(entry.getValue());
                // Removes through the iterator, because removing from the map while looping over
                // it would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    private void removeSeat(VideoContainerWindow seat) {
        // Takes the video off the board first, so it is returned to this seat before the seat is
        // destroyed.
        if (videoDragLayer != null && seat.isJoinedBlackboard()) {
            videoDragLayer.removeBoardWindow(seat.getVideoWindow().getMediaId());
        }
        seatContainer.removeView(seat.getView());
        seat.onDestroy();
    }

    /** The seat of a user on the stage, or null. */
    public VideoContainerWindow getSeat(String userId) {
        for (Map.Entry<String, VideoContainerWindow> entry : seats.entrySet()) {
            if (TextUtils.equals(entry.getKey(), userId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void removeAllSeats() {
        for (VideoContainerWindow seat : seats.values()) {
            // Removes every view, then clears the map in one step, because the loop must not
            // change the map while it iterates.
            removeSeat(seat);
        }
        seats.clear();
    }

    @Override
    public void onDestroy() {
        removeAllSeats();
        super.onDestroy();
    }
}
