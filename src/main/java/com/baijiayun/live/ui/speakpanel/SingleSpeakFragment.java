/*
 * Shows one item per speaker from the room's speak queue and swaps an item's avatar for a video
 * view when that speaker's video should be seen. It waits for the activity-scoped RouterViewModel
 * to hand over the entered room. It then rebuilds the whole strip from the current queue, and
 * again on every queue update, on the main thread. Remote video views stay in a map across
 * rebuilds, so each stream is opened once per user and closed when that user leaves the set being
 * played. The single local preview view is reattached to the own item on each rebuild, and
 * destroying the view drops the subscriptions and closes every remote stream still open.
 */
package com.baijiayun.live.ui.speakpanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.databinding.BjyPadLayoutItemOnlineUserBinding;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The strip of users who speak (publish their microphone or camera); each is the data-bound
 * bjy_pad_layout_item_online_user, its avatar replaced by the user's video while that is on: the
 * own camera's preview, or another user's stream (the teacher's plays in the main video slot).
 */
public class SingleSpeakFragment extends Fragment {
    /**
     * Holds the subscriptions to the current room. It is cleared when another room arrives and
     * when the view is destroyed, but the object itself lives as long as the fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout container;
    private View emptyView;
    /** The one view the recorder previews the own camera into. */
    private LPVideoView localVideo;
    /** Other speakers' video views by user id, kept while their video plays. */
    private final Map<String, LPVideoView> remoteVideos = new HashMap<>();
    /** The room the remote streams were opened in. */
    private LiveRoom liveRoom;

    public static SingleSpeakFragment newInstance() {
        return new SingleSpeakFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pad_single_speak, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.speak_users_container);
        emptyView = view.findViewById(R.id.speak_users_empty);
        // Created once per view, so the same preview view moves from item to item across rebuilds
        // rather than being recreated.
        localVideo = new LPVideoView(view.getContext());
        RouterViewModel routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        // Observing with the view's lifecycle owner stops updates once the view goes away. If a
        // room is already set, LiveData hands it over again when this observer becomes active.
        routerViewModel.getLiveRoomEntered().observe(getViewLifecycleOwner(), this::onRoom);
    }

    /**
     * Can run more than once for one view if the LiveData emits again, so it drops the earlier
     * room's subscriptions before subscribing to the new room.
     */
    private void onRoom(LiveRoom room) {
        liveRoom = room;
        disposables.clear();
        // Draws the queue as it stands now, so the strip is filled without waiting for an update.
        show(room, room.getSpeakQueueVM().getSpeakQueueList());
        disposables.add(room.getSpeakQueueVM().getObservableOfSpeakQueue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> show(room, list)));
        // the camera captures once the engine has a preview (attachVideo only unmutes it); the own
        // item shows it when the room answers with the user's media
        disposables.add(room.getRecorder().getObservableOfCameraOn()
                .distinctUntilChanged()
                .filter(on -> on)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(on -> room.getRecorder().setPreview(localVideo)));
    }

    /**
     * Rebuilds the strip from scratch on every call. Only the video views survive a rebuild: the
     * local one in a field and the remote ones in remoteVideos, so their streams keep playing. The
     * empty view is always the container's first child, which getSpeakerCount relies on.
     */
    private void show(LiveRoom room, List<IMediaModel> speakers) {
        container.removeAllViews();
        container.addView(emptyView);
        // A null list counts as empty, and the loop below then runs over an empty list.
        emptyView.setVisibility(speakers == null || speakers.isEmpty() ? View.VISIBLE : View.GONE);
        // Collects the users whose remote video this rebuild plays; every other entry of
        // remoteVideos is closed at the end.
        Set<String> playing = new HashSet<>();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (IMediaModel media : speakers == null ? Collections.<IMediaModel>emptyList() : speakers) {
            // Attaches the item to the container right away, so items keep the queue's order after
            // the empty view.
            BjyPadLayoutItemOnlineUserBinding binding = BjyPadLayoutItemOnlineUserBinding.inflate(inflater, container, true);
            binding.setUser(media.getUser());
            binding.executePendingBindings();
            String userId = media.getUser().getUserId();
            LPVideoView video = null;
            // The own item never opens a player stream; it shows the preview view only while the
            // recorder reports video attached, so with the camera off the avatar stays. A teacher
            // with video on is left out of the strip's players too, and keeps the avatar.
            if (userId.equals(room.getCurrentUser().getUserId())) {
                video = room.getRecorder().isVideoAttached() ? localVideo : null;
            } else if (media.isVideoOn() && media.getUser().getType() != LPConstants.LPUserType.Teacher) {
                playing.add(userId);
                video = remoteVideos.get(userId);
                // Only a user new to the map gets a view and a playVideo call. A user already
                // playing keeps the same view and stream, so a queue update does not restart their
                // video.
                if (video == null) {
                    video = new LPVideoView(container.getContext());
                    remoteVideos.put(userId, video);
                    room.getPlayer().playVideo(userId, video);
                }
            }
            if (video != null) {
                // A view can have only one parent, and addView throws if it still has one. After
                // removeAllViews the video is still inside the previous rebuild's item root, so it
                // is detached first.
                if (video.getParent() != null) {
                    ((ViewGroup) video.getParent()).removeView(video);
                }
                binding.itemOnlineUserAvatar.setVisibility(View.GONE);
                // The video takes the avatar's height and a 16:9 width and is placed first in the
                // item's root; a height of 90 pixels gives a width of 90 * 16 / 9 = 160.
                int height = binding.itemOnlineUserAvatar.getLayoutParams().height;
                ((ViewGroup) binding.getRoot()).addView(video, 0, new ViewGroup.LayoutParams(height * 16 / 9, height));
            }
        }
        // the streams of those whose video went off or who left the strip are closed
        for (String userId : new HashSet<>(remoteVideos.keySet())) {
            // Iterates a copy of the keys because entries are removed inside the loop. With a and
            // b in remoteVideos and only a playing, b's stream is closed and its view dropped; an
            // empty or null queue closes every remote stream.
            if (!playing.contains(userId)) {
                room.getPlayer().playAVClose(userId);
                remoteVideos.remove(userId);
            }
        }
    }

    /** Number of speakers shown. */
    public int getSpeakerCount() {
        // The empty view is always child 0, so one is subtracted: three speakers give four
        // children and a count of 3, and an empty queue gives 1 - 1 = 0. Before the view exists
        // the count is 0.
        return container == null ? 0 : container.getChildCount() - 1;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions go first, so no queue update rebuilds into a view being torn down. Then
        // every open remote stream is closed in the room it was opened in, and the map is emptied
        // so a new view starts with no cached players.
        disposables.clear();
        if (liveRoom != null) {
            for (String userId : remoteVideos.keySet()) {
                liveRoom.getPlayer().playAVClose(userId);
            }
        }
        remoteVideos.clear();
        super.onDestroyView();
    }
}
