/*
 * Builds the courseware panel after its view exists: it takes the activity-scoped RouterViewModel
 * and PPTViewModel, inflates the menu binding into its container and wires the menu's clicks.
 * Entering the room (observed through RouterViewModel) subscribes PPTViewModel, attaches a PPTView
 * once and shows the speak controls to students. PPTViewModel's speak status and countdown
 * LiveData then drive the menu's texts and visibilities, while the microphone and camera buttons
 * call the room's recorder directly. The hand icon opens a popup list whose observer is removed
 * when the popup closes; onDestroyView tears down the popup and the PPTView.
 */
package com.baijiayun.live.ui.pptpanel;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.databinding.BjyPadItemHandsupBinding;
import com.baijiayun.live.ui.databinding.FragmentHandsupListBinding;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBinding;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.base.BaseViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The courseware panel of the tablet room: the room's PPTView with the data-bound menu
 * (layout_ppt_menu) over it. Teachers and assistants start the class and answer raised hands (the
 * list is the data-bound fragment_handsup_list); students raise their hand and, while speaking,
 * switch their microphone and camera.
 */
public class PPTFragment extends Fragment {
    /**
     * Activity-scoped, so every fragment of the activity shares the same instance.
     */
    private RouterViewModel routerViewModel;
    /**
     * Also activity-scoped; its factory runs only when the activity has no PPTViewModel yet.
     */
    private PPTViewModel pptViewModel;
    /**
     * Set in onViewCreated; the click handlers and observers all assume it is there.
     */
    private LayoutPptMenuBinding menu;
    /**
     * Created on the first room entry and nulled in onDestroyView, so a new view gets a new
     * PPTView.
     */
    private PPTView pptView;
    /**
     * The last popup opened; kept so a second tap closes it and onDestroyView can dismiss it.
     */
    private PopupWindow handsupWindow;

    public static PPTFragment newInstance() {
        return new PPTFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout holds the empty containers that onViewCreated and onRoom fill.
        return inflater.inflate(R.layout.fragment_pad_ppt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        // The factory lambda reads routerViewModel, so it must be fetched on the line above first.
        pptViewModel = new ViewModelProvider(requireActivity(),
                new BaseViewModelFactory<>(() -> new PPTViewModel(routerViewModel))).get(PPTViewModel.class);
        // attachToRoot true adds the menu into ppt_menu_container straight away.
        menu = LayoutPptMenuBinding.inflate(getLayoutInflater(), view.findViewById(R.id.ppt_menu_container), true);
        // The view lifecycle lets the menu's LiveData expressions update and stop when the view is
        // destroyed.
        menu.setLifecycleOwner(getViewLifecycleOwner());
        menu.setPptviewmodel(pptViewModel);
        // A null or false value becomes true, and true becomes false.
        menu.ivEyeCare.setOnClickListener(v -> routerViewModel.isShowEyeCare().setValue(
                !Boolean.TRUE.equals(routerViewModel.isShowEyeCare().getValue())));
        menu.ivHandsUpImg.setOnClickListener(this::showHandsupList);
        menu.tvSpeakApply.setOnClickListener(v -> pptViewModel.toggleSpeakApply());
        menu.tvAudio.setOnClickListener(v -> toggleAudio());
        menu.tvVideo.setOnClickListener(v -> toggleVideo());
        // Hidden until onRoom knows whether the user is a student.
        menu.rlSpeakWrapper.setVisibility(View.GONE);
        // LiveData hands its latest room to a new observer, so a recreated view still runs onRoom.
        routerViewModel.getLiveRoomEntered().observe(getViewLifecycleOwner(), this::onRoom);
        pptViewModel.getSpeakStatus().observe(getViewLifecycleOwner(), this::showSpeakStatus);
        // The seconds left are divided by 30: 15 gives 0.5, 30 gives 1, and null gives 0.
        pptViewModel.getSpeakApplyCountDown().observe(getViewLifecycleOwner(), left ->
                menu.tvCountDown.setRatio(left == null ? 0f : left / 30f));
    }

    private void onRoom(LiveRoom room) {
        // PPTViewModel.subscribe returns early once subscribed, so calling it on each emission is
        // harmless.
        pptViewModel.subscribe();
        // Forces a full rebind of the menu so its values are read again now that the room is
        // entered.
        menu.invalidateAll();
        // Only the first room gets a PPTView; later emissions keep the one already attached.
        if (pptView == null) {
            pptView = new PPTView(requireContext());
            pptView.attachLiveRoom(room);
            ((FrameLayout) requireView().findViewById(R.id.ppt_view_container)).addView(pptView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Only students raise their hand.
        menu.rlSpeakWrapper.setVisibility(room.isTeacherOrAssistant() ? View.GONE : View.VISIBLE);
    }

    private void showSpeakStatus(Integer status) {
        // A null status counts as SPEAK_NONE.
        int s = status == null ? PPTViewModel.SPEAK_NONE : status;
        // Checked while the hand is up or while speaking.
        menu.tvSpeakApply.setChecked(s != PPTViewModel.SPEAK_NONE);
        // APPLYING shows cancel, SPEAKING shows stop, and anything else shows apply.
        menu.tvSpeakApply.setText(s == PPTViewModel.SPEAK_APPLYING ? R.string.live_pad_speak_cancel
                : s == PPTViewModel.SPEAK_SPEAKING ? R.string.live_pad_speak_stop : R.string.bjysc_speak_apply);
        menu.tvCountDown.setVisibility(s == PPTViewModel.SPEAK_APPLYING ? View.VISIBLE : View.GONE);
        menu.llAVideo.setVisibility(s == PPTViewModel.SPEAK_SPEAKING ? View.VISIBLE : View.GONE);
        // The room is read only once entered; the buttons then show the recorder's real state
        // instead of a guess.
        if (s == PPTViewModel.SPEAK_SPEAKING && routerViewModel.isLiveRoomEntered()) {
            LPRecorder recorder = routerViewModel.getLiveRoom().getRecorder();
            menu.tvAudio.setChecked(recorder.isAudioAttached());
            menu.tvVideo.setChecked(recorder.isVideoAttached());
        }
    }

    private void toggleAudio() {
        LPRecorder recorder = routerViewModel.getLiveRoom().getRecorder();
        if (recorder.isAudioAttached()) {
            recorder.detachAudio();
        } else {
            recorder.attachAudio();
        }
        // Read back from the recorder after the call rather than flipped, so the button matches
        // what the recorder reports.
        menu.tvAudio.setChecked(recorder.isAudioAttached());
    }

    private void toggleVideo() {
        LPRecorder recorder = routerViewModel.getLiveRoom().getRecorder();
        if (recorder.isVideoAttached()) {
            recorder.detachVideo();
        } else {
            recorder.attachVideo();
        }
        // Same read-back as for audio.
        menu.tvVideo.setChecked(recorder.isVideoAttached());
    }

    /** The raised hands under the menu's hand icon; opening it marks them as seen. */
    private void showHandsupList(View anchor) {
        // A tap while the popup is open closes it instead of opening a second one.
        if (handsupWindow != null && handsupWindow.isShowing()) {
            handsupWindow.dismiss();
            return;
        }
        // A new binding and adapter are made on every opening; nothing is reused between openings.
        FragmentHandsupListBinding list = FragmentHandsupListBinding.inflate(getLayoutInflater());
        list.setLifecycleOwner(getViewLifecycleOwner());
        // Set before executePendingBindings so the empty line is right on the first frame.
        list.setViewmodel(pptViewModel);
        HandsupAdapter adapter = new HandsupAdapter();
        list.handsupListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        list.handsupListRecycler.setAdapter(adapter);
        // Kept in a local so the dismiss listener removes exactly this observer; otherwise each
        // opening would add one that lives as long as the view.
        androidx.lifecycle.Observer<List<IUserModel>> observer = adapter::setUsers;
        // LiveData delivers its current list at once when the owner is started, so the adapter is
        // filled before showing.
        pptViewModel.getHandsupList().observe(getViewLifecycleOwner(), observer);
        list.executePendingBindings();
        // A focusable popup takes key events, and touches outside it dismiss it.
        handsupWindow = new PopupWindow(list.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background; PopupWindow needs a background drawable to handle outside
        // touches on older Android versions.
        handsupWindow.setBackgroundDrawable(new ColorDrawable(0));
        handsupWindow.setOnDismissListener(() -> pptViewModel.getHandsupList().removeObserver(observer));
        handsupWindow.showAsDropDown(anchor);
        // Marked as seen only after the list is on screen.
        pptViewModel.readHandsup();
    }

    /** Number of raised hands in the open list, or -1 when it is closed. */
    public int getShownHandsupCount() {
        // -1 tells "closed" apart from an open list with 0 hands.
        if (handsupWindow == null || !handsupWindow.isShowing()) {
            return -1;
        }
        RecyclerView recycler = handsupWindow.getContentView().findViewById(R.id.handsup_list_recycler);
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private class HandsupAdapter extends RecyclerView.Adapter<HandsupHolder> {
        /**
         * The adapter's own copy; setUsers replaces its contents on each LiveData change.
         */
        private final List<IUserModel> users = new ArrayList<>();

        void setUsers(List<IUserModel> list) {
            users.clear();
            if (list != null) {
                users.addAll(list);
            }
            // The whole list is redrawn on every change, with no per-item diff.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HandsupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HandsupHolder(BjyPadItemHandsupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HandsupHolder holder, int position) {
            holder.binding.setUser(users.get(position));
            holder.binding.setHandsupViewModel(pptViewModel);
            // Binds now, so a recycled row never shows the previous user for a frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    private static class HandsupHolder extends RecyclerView.ViewHolder {
        final BjyPadItemHandsupBinding binding;

        HandsupHolder(BjyPadItemHandsupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing also runs the dismiss listener, which removes the list's observer.
        if (handsupWindow != null) {
            handsupWindow.dismiss();
        }
        if (pptView != null) {
            // Nulled so the next onRoom, on a new view, attaches a fresh PPTView.
            pptView.destroy();
            pptView = null;
        }
        super.onDestroyView();
    }
}
