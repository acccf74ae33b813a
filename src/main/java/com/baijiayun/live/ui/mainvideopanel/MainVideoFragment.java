/*
 * Shows the teacher's video in a fragment, driven by the room's speaker queue. Once the activity's
 * RouterViewModel reports the entered room, show runs with the current queue and again on every
 * queue update. It looks for the teacher's entry and plays it while video is on, or shows a status
 * line for an absent teacher or one whose camera is off. playingId records which stream is
 * playing, so repeated updates do not restart it and stopPlaying closes it only once.
 */
package com.baijiayun.live.ui.mainvideopanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The teacher's video: played while the teacher publishes his camera, else a line saying the
 * teacher is not in the room or has the camera off.
 */
public class MainVideoFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LPVideoView videoView;
    private TextView statusView;
    private TextView nameView;
    /**
     * The id is set only while a stream plays and cleared once it is closed. It also serves as the
     * "something is playing" flag.
     */
    private String playingId;

    public static MainVideoFragment newInstance() {
        return new MainVideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pad_main_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.main_video_view);
        statusView = view.findViewById(R.id.main_video_status);
        nameView = view.findViewById(R.id.main_video_name);
        // Shown until a room arrives, so the fragment starts in the absent state.
        statusView.setText(R.string.live_pad_teacher_absent);
        RouterViewModel routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        routerViewModel.getLiveRoomEntered().observe(getViewLifecycleOwner(), this::onRoom);
    }

    private void onRoom(LiveRoom room) {
        // A room delivered again replaces the old queue subscription instead of adding a second
        // one.
        disposables.clear();
        // Draws the queue as it is now, since the observable delivers only later changes.
        show(room, room.getSpeakQueueVM().getSpeakQueueList());
        disposables.add(room.getSpeakQueueVM().getObservableOfSpeakQueue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> show(room, list)));
    }

    private void show(LiveRoom room, List<IMediaModel> speakers) {
        IUserModel teacher = room.getTeacherUser();
        nameView.setText(teacher == null ? "" : teacher.getName());
        IMediaModel teacherMedia = null;
        if (teacher != null && speakers != null) {
            for (IMediaModel media : speakers) {
                // The loop does not stop at a match, so if the teacher appears more than once, the
                // last entry wins.
                if (media.getUser() != null && teacher.getUserId().equals(media.getUser().getUserId())) {
                    teacherMedia = media;
                }
            }
        }
        if (teacherMedia != null && teacherMedia.isVideoOn()) {
            statusView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // Play is called only when the playing id changes. Queue updates for an already
            // playing teacher leave the player untouched.
            if (!teacher.getUserId().equals(playingId)) {
                playingId = teacher.getUserId();
                room.getPlayer().playVideo(playingId, videoView);
            }
        } else {
            // The stream is closed before the view is hidden, and this also covers a teacher who
            // has just left the queue.
            stopPlaying(room);
            videoView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            // No teacher user means the teacher is absent. A teacher without a video entry, or
            // with video off, gets the camera-off text.
            statusView.setText(teacher == null ? R.string.live_pad_teacher_absent : R.string.live_pad_teacher_camera_off);
        }
    }

    private void stopPlaying(LiveRoom room) {
        if (playingId != null) {
            room.getPlayer().playAVClose(playingId);
            playingId = null;
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        // The room is read again from the shared view model, because the fragment keeps no
        // reference to it.
        LiveRoom room = new ViewModelProvider(requireActivity()).get(RouterViewModel.class).getLiveRoomEntered().getValue();
        if (room != null) {
            stopPlaying(room);
        }
        // Cleared even when there is no room, so a rebuilt view starts playing again.
        playingId = null;
        super.onDestroyView();
    }
}
