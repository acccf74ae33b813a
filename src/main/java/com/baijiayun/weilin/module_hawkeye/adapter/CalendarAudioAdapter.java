/*
 * Shows a mixed list of section titles and recordings in one RecyclerView, choosing the row layout
 * by each item's class. Play taps are passed out through OnAudioClickListener. Like taps first
 * flip the like state and count on the item itself, then redraw the row, then report the new state
 * through OnLikeChangedListener. audioStarted and audioStoped keep one playing audio string, and
 * binding compares it with each row's audio.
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
import com.baijiayun.weilin.module_hawkeye.bean.AudioBean;

import java.util.List;

/**
 * The readings of one calendar day: section titles (Strings) and users' recordings (AudioBean)
 * with a play button and a like toggle. The recording that is playing shows its play button
 * selected.
 */
public class CalendarAudioAdapter extends CommonRecyclerAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Any item that is not an AudioBean gets the title type, and binding then casts it to String.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_AUDIO = 1;

    public interface OnAudioClickListener {
        void onViewClick(View view, int position, AudioBean item);
    }

    public interface OnLikeChangedListener {
        void onLikeChanged(View view, boolean isLike, int position, AudioBean item);
    }

    private OnAudioClickListener audioClickListener;
    private OnLikeChangedListener likeChangedListener;
    /**
     * The audio of the recording now playing, or null. Binding compares it with
     * AudioBean.getUserAudio.
     */
    private String playingAudio;

    public CalendarAudioAdapter(Context context) {
        super(context);
    }

    public void setAudioClickListener(OnAudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setLikeChangedListener(OnLikeChangedListener likeChangedListener) {
        this.likeChangedListener = likeChangedListener;
    }

    /**
     * A refresh replaces the rows, otherwise the page is added after them.
     */
    @SuppressWarnings("unchecked")
    public void setData(List data, boolean isRefresh) {
        // The raw list may mix String and AudioBean items, and anything else would fail the casts
        // in binding.
        addAll(data, isRefresh);
    }

    public void audioStarted(String audio) {
        // The whole list is redrawn so the old playing row loses its selected state and the new
        // one gains it.
        playingAudio = audio;
        notifyDataSetChanged();
    }

    public void audioStoped(String audio) {
        // A stop for a different audio than the marked one is ignored, so it cannot clear the mark
        // of a newer playback.
        if (audio != null && audio.equals(playingAudio)) {
            playingAudio = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items ["Today", bean1, bean2] give types 0, 1, 1.
        return getItem(position) instanceof AudioBean ? TYPE_AUDIO : TYPE_TITLE;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(mInflater.inflate(R.layout.hawkeye_item_audio_title, parent, false));
        }
        AudioHolder holder = new AudioHolder(mInflater.inflate(R.layout.hawkeye_item_audio, parent, false));
        // Listeners are set once per holder, and the position is read at tap time.
        // getAdapterPosition returns -1 while the row has no current position, hence the >= 0
        // check.
        holder.playIv.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0 && audioClickListener != null) {
                audioClickListener.onViewClick(v, position, (AudioBean) getItem(position));
            }
        });
        holder.likeTv.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            // The cast holds because this holder is only created for the audio type.
            AudioBean item = (AudioBean) getItem(position);
            boolean isLike = !item.isMyLike();
            item.setMyLike(isLike ? 1 : 0);
            item.setLikeNum(item.getLikeNum() + (isLike ? 1 : -1));
            notifyItemChanged(position);
            if (likeChangedListener != null) {
                likeChangedListener.onLikeChanged(v, isLike, position, item);
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object data, int position) {
        // Title rows only show their string and skip the audio binding below.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleTv.setText((String) data);
            return;
        }
        AudioHolder audioHolder = (AudioHolder) holder;
        AudioBean item = (AudioBean) data;
        GlideManager.getInstance().setCommonPhoto(audioHolder.avatarIv, mContext, item.getAvatar());
        audioHolder.nameTv.setText(item.getUserNickname());
        audioHolder.timeTv.setText(item.getCreatedAt());
        // The duration text is a format resource with the user's audio time as its argument.
        audioHolder.durationTv.setText(mContext.getString(R.string.hawkeye_audio_time, item.getUserAudioTime()));
        // A row shows as playing only when its audio equals playingAudio, and a null audio never
        // matches.
        audioHolder.playIv.setSelected(item.getUserAudio() != null && item.getUserAudio().equals(playingAudio));
        audioHolder.likeTv.setText(String.valueOf(item.getLikeNum()));
        // The like view's selected state follows isMyLike, alongside the count text.
        audioHolder.likeTv.setSelected(item.isMyLike());
    }

    /**
     * Holds the title view of a section row, looked up once when the holder is created.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;

        TitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds the views of a recording row, looked up once when the holder is created.
     */
    static class AudioHolder extends RecyclerView.ViewHolder {
        final ImageView avatarIv;
        final TextView nameTv;
        final TextView timeTv;
        final ImageView playIv;
        final TextView durationTv;
        final TextView likeTv;

        AudioHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_avatar);
            nameTv = itemView.findViewById(R.id.tv_name);
            timeTv = itemView.findViewById(R.id.tv_time);
            playIv = itemView.findViewById(R.id.iv_play);
            durationTv = itemView.findViewById(R.id.tv_audio_time);
            likeTv = itemView.findViewById(R.id.tv_like);
        }
    }
}
