/*
 * Drives a subtitle selection menu built from an inflated layout holding an on/off switch and a
 * list of subtitle rows. The view appears on component event -80020. It hides on custom event
 * -80006 when not landscape, or on a single tap while landscape. When the player reports
 * STATE_PREPARED, the list adapter is attached or refreshed and the first subtitle flagged default
 * becomes the highlighted row. The adapter rereads the subtitle list from the state getter's video
 * info on every count and bind. The switch state and a tapped row's url are sent out as component
 * events, and onInitView must have run before a prepared event arrives, since that handler uses
 * the list view.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import java.util.List;

public class SubtitleMenuComponent extends BaseComponent implements OnTouchGestureListener {

    /**
     * Index into the current subtitle list of the highlighted row, written by both the prepared
     * handler and row clicks; it starts at 0 so the first row is highlighted until a default is
     * found.
     */
    private int selectedPosition = 0;

    private SubtitleAdapter subtitleAdapter;
    private Switch subtitleSwitch;
    private RecyclerView recyclerView;

    public SubtitleMenuComponent(Context context) {
        super(context);
    }

    @Override
    public void onComponentEvent(int eventCode, Bundle bundle) {
        super.onComponentEvent(eventCode, bundle);
        if (eventCode == -80020) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View onCreateComponentView(Context context) {
        return View.inflate(context, R.layout.bjy_pb_layout_subtitle_menu_component, null);
    }

    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        super.onCustomEvent(eventCode, bundle);
        if (eventCode == -80006) {
            if (!isLandscape) {
                getView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onInitView() {
        subtitleSwitch = findViewById(R.id.subtitle_switch);
        recyclerView = findViewById(R.id.subtitle_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each toggle sends the new checked boolean as the payload of event -80021.
        subtitleSwitch.setOnCheckedChangeListener((compoundButton, b) -> notifyComponentEvent(-80021, BundlePool.obtain(b)));
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == -99031) {
            PlayerStatus status = (PlayerStatus) bundle.getSerializable("serializable_data");

            if (status == PlayerStatus.STATE_PREPARED) {
                // The adapter is created on the first prepared status only; later prepared
                // statuses reuse it and just rebind its rows.
                if (subtitleAdapter == null) {
                    subtitleAdapter = new SubtitleAdapter();
                    recyclerView.setAdapter(subtitleAdapter);
                } else {
                    subtitleAdapter.notifyDataSetChanged();
                }

                List<SubtitleItem> subtitleList = getStateGetter().getVideoInfo()
                        .getSubtitleItemList();
                
                // With no subtitle list, selectedPosition keeps whatever value it had before.
                if (subtitleList == null) {
                    return;
                }

                // The first flagged item wins: for rows [a, b(default), c(default)] the loop stops
                // at 1; with no flagged item the previous selection stays.
                for (int i = 0; i < subtitleList.size(); i++) {
                    if (subtitleList.get(i).isDefault) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
        }
    }

/// OnTouchGestureListener impl /////////////////////////////

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float x, float y) {

    }

    @Override
    public void onEndGesture() {

    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Taps in portrait are ignored, and in landscape a tap only hides the menu, never shows
        // it.
        if (!isLandscape) {
            return;
        }
        if (getView().getVisibility() == View.VISIBLE) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    protected void setKey() {
        // Key under which this component is identified.
        key = "subtitle_menu_component";
    }

    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {

        @Override
        public int getItemCount() {
            // The count is read live, so a null list shows an empty menu rather than failing.
            List<SubtitleItem> subtitleList = getStateGetter().getVideoInfo().getSubtitleItemList();
            return subtitleList == null ? 0 : subtitleList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
            // The list is fetched again here; RecyclerView binds only positions below
            // getItemCount, so it was non-null when counted.
            SubtitleItem subtitleItem = getStateGetter().getVideoInfo().getSubtitleItemList().get(position);

            holder.checkedTextView.setText(subtitleItem.name);
            if (selectedPosition == position) {
                holder.checkedTextView.setTextColor(getContext().getResources()
                        .getColor(R.color.live_white));
                holder.checkIv.setVisibility(View.VISIBLE);
            } else {
                holder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.subtitle_item_unselected_color));
                holder.checkIv.setVisibility(View.INVISIBLE);
            }

            // The listener keeps the position it was bound with, updates the selection, rebinds
            // every row so the check icon moves, then sends the item's url as event -80022.
            holder.itemView.setOnClickListener(view -> {
                selectedPosition = position;
                notifyDataSetChanged();
                notifyComponentEvent(-80022, BundlePool.obtain(subtitleItem.url));
            });
        }

        @NonNull
        @Override
        public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false applies the RecyclerView's
            // layout params while leaving attachment to the RecyclerView.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bjy_pb_item_subtitle_menu, parent, false);
            return new SubtitleViewHolder(itemView);
        }

        /**
         * Caches a row's title text and check icon so binding avoids repeated view lookups.
         */
        class SubtitleViewHolder extends RecyclerView.ViewHolder {
            TextView checkedTextView;
            ImageView checkIv;

            SubtitleViewHolder(@NonNull View itemView) {
                super(itemView);
                this.checkedTextView = itemView.findViewById(R.id.subtitle_text_view);
                this.checkIv = itemView.findViewById(R.id.subtitle_check_iv);
            }
        }
    }
}
