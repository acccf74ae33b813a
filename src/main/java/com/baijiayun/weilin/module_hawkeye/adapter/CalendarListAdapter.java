/*
 * Binds CalendarBean days into rows and tracks which day's sample audio is playing. The play, read
 * and share views of each holder carry the holder as their tag and share the inherited
 * onClickListener. audioStarted and audioStoped keep one playing audio string and redraw the list
 * when it changes. setRead changes matching items in place and redraws those rows, which switches
 * their read button text.
 */
package com.baijiayun.weilin.module_hawkeye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_hawkeye.R;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;

/**
 * Calendar reading days: the day's picture and text, a play button for its sample reading, the
 * read / listen button and share. Taps on those three reach the item click listener with the
 * tapped view; the entry whose audio is playing shows its play button selected.
 */
public class CalendarListAdapter extends CommonRecyclerAdapter<CalendarBean, CalendarListAdapter.ViewHolder> {
    /**
     * The audio of the day whose sample is playing, or null. Binding matches it against
     * CalendarBean.getAudio.
     */
    private String playingAudio;

    public CalendarListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.hawkeye_item_calendar, parent, false));
        // Listeners are attached once per holder at creation, not on every bind.
        for (View view : new View[]{holder.playIv, holder.flowTv, holder.shareTv}) {
            view.setTag(holder);
            view.setOnClickListener(onClickListener);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CalendarBean item, int position) {
        GlideManager.getInstance().setCommonPhoto(holder.calendarIv, mContext, item.getCalendarImg());
        // Example: month "Nov" and date "15" show as "Nov 15".
        holder.dateTv.setText(item.getCalendarMonth() + " " + item.getCalendarDate());
        holder.contentTv.setText(item.getFonts());
        holder.playIv.setSelected(item.getAudio() != null && item.getAudio().equals(playingAudio));
        // A read day shows the listen text and an unread day shows the go-read text. setRead moves
        // a day from the second case to the first.
        holder.flowTv.setText(item.hasRead() ? R.string.hawkeye_listen_read : R.string.hawkeye_go_read);
    }

    public void audioStarted(String audio) {
        playingAudio = audio;
        // Redrawing the full list clears the selected state of the previously playing row.
        notifyDataSetChanged();
    }

    public void audioStoped(String audio) {
        // The mark is cleared only when the stopped audio is the marked one, so stopping some
        // other audio leaves it.
        if (audio != null && audio.equals(playingAudio)) {
            playingAudio = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Marks the day of this id as read by the user.
     */
    public void setRead(int id) {
        // Every item with this id is marked, not only the first, and each gets its own row redraw.
        // An id that no item has changes nothing.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == id) {
                mItems.get(i).setHasRead(1);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Holds the views of one day row, looked up once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView calendarIv;
        final TextView dateTv;
        final TextView contentTv;
        final ImageView playIv;
        final TextView flowTv;
        final TextView shareTv;

        ViewHolder(View itemView) {
            super(itemView);
            calendarIv = itemView.findViewById(R.id.iv_calendar);
            dateTv = itemView.findViewById(R.id.tv_date);
            contentTv = itemView.findViewById(R.id.tv_content);
            playIv = itemView.findViewById(R.id.iv_play);
            flowTv = itemView.findViewById(R.id.flow_bg);
            shareTv = itemView.findViewById(R.id.share_click_view);
        }
    }
}
