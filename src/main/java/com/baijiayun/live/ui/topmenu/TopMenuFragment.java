/*
 * Shows the room title, a class timer and exit and comment buttons. Class start and the server's
 * start time arrive as RouterViewModel LiveData. A start (re)starts a one-second main-thread loop
 * that redraws the elapsed time from startMillis. A stop, or destroying the view, removes the
 * loop.
 */
package com.baijiayun.live.ui.topmenu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;

import java.util.Locale;

/**
 * The top menu of the tablet room: the class name, the time since the class started ("not
 * started" before), the comment button (when the lesson has a chapter) and exit.
 */
public class TopMenuFragment extends Fragment {
    /**
     * Bound to the main looper, so tick runs on the UI thread and may touch timeView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RouterViewModel routerViewModel;
    private TextView timeView;
    /**
     * Wall-clock start in milliseconds, from the server when known, else the local time at start.
     */
    private long startMillis;
    /**
     * Draws once, then posts itself again after 1000 ms until removed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    public static TopMenuFragment newInstance() {
        return new TopMenuFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pad_top_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        TextView title = view.findViewById(R.id.top_menu_title);
        timeView = view.findViewById(R.id.top_menu_time);
        // The button only sets the router's exit action to true; nothing here leaves the room.
        view.findViewById(R.id.top_menu_exit).setOnClickListener(v -> routerViewModel.getActionExit().setValue(true));
        View comment = view.findViewById(R.id.top_menu_comment);
        // Shown only in that activity and with a non-empty chapter id; otherwise the layout's own
        // visibility stays.
        if (getActivity() instanceof LiveRoomTripleActivity
                && !TextUtils.isEmpty(((LiveRoomTripleActivity) getActivity()).getChapterId())) {
            comment.setVisibility(View.VISIBLE);
            comment.setOnClickListener(v -> ((LiveRoomTripleActivity) requireActivity()).showCommentDialog());
        }
        routerViewModel.getLiveRoomEntered().observe(getViewLifecycleOwner(), room -> title.setText(room.getRoomTitle()));
        routerViewModel.isClassStarted().observe(getViewLifecycleOwner(), started -> {
            // Removed first, so a repeated true does not start a second loop that would tick twice
            // a second.
            handler.removeCallbacks(tick);
            if (Boolean.TRUE.equals(started)) {
                Long serverStart = routerViewModel.getClassStartTime().getValue();
                // Falls back to the local time now when the server's start time is missing or not
                // positive.
                startMillis = serverStart != null && serverStart > 0 ? serverStart : System.currentTimeMillis();
                tick.run();
            } else {
                timeView.setText(R.string.live_pad_class_not_started);
            }
        });
        // the server's start time may come after the class start (a broadcast, or the room's cache)
        routerViewModel.getClassStartTime().observe(getViewLifecycleOwner(), start -> {
            // Only moves startMillis; the running loop shows the new value on its next tick.
            if (start != null && start > 0) startMillis = start;
        });
    }

    private void showTime() {
        // Clamped at 0 for a start time ahead of the local clock; 3725 seconds shows as 01:02:05.
        long seconds = Math.max(0, (System.currentTimeMillis() - startMillis) / 1000);
        timeView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onDestroyView() {
        // Stops the loop so it does not touch timeView after the view is gone.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }
}
