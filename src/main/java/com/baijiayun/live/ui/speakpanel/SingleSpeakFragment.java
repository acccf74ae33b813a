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
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The strip of users who speak (publish their microphone or camera); each is the data-bound
 * bjy_pad_layout_item_online_user.
 */
public class SingleSpeakFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout container;
    private View emptyView;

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
        RouterViewModel routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        routerViewModel.getLiveRoomEntered().observe(getViewLifecycleOwner(), this::onRoom);
    }

    private void onRoom(LiveRoom room) {
        disposables.clear();
        show(room.getSpeakQueueVM().getSpeakQueueList());
        disposables.add(room.getSpeakQueueVM().getObservableOfSpeakQueue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show));
    }

    private void show(List<IMediaModel> speakers) {
        container.removeAllViews();
        container.addView(emptyView);
        emptyView.setVisibility(speakers == null || speakers.isEmpty() ? View.VISIBLE : View.GONE);
        if (speakers == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (IMediaModel media : speakers) {
            BjyPadLayoutItemOnlineUserBinding binding = BjyPadLayoutItemOnlineUserBinding.inflate(inflater, container, true);
            binding.setUser(media.getUser());
            binding.executePendingBindings();
        }
    }

    /** Number of speakers shown. */
    public int getSpeakerCount() {
        return container == null ? 0 : container.getChildCount() - 1;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
