/*
 * Shows news comments with an avatar, nickname, time, text, and like and oppose counts with their
 * toggle icons. A tap on either icon changes the bean right away (status, count) and reports the
 * action to OnDoCommentListener with a type code. It then redraws the row without waiting for any
 * result. A status of 1 means active; any other value is shown as inactive.
 */
package com.baijiayun.weilin.module_public.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;

public class NewsCommentAdapter extends CommonRecyclerAdapter<NewsCommentBean, NewsCommentAdapter.ViewHolder> {
    private OnDoCommentListener mDoCommentListener;

    public NewsCommentAdapter(Context context) {
        super(context);
    }

    public void setOnDoCommentListener(OnDoCommentListener listener) {
        this.mDoCommentListener = listener;
    }


    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.public_item_list_comment, null));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final NewsCommentBean item, final int position) {
        // The avatar falls back to the shared default head drawable.
        GlideManager.getInstance().setCommonPhoto(holder.userImg, R.drawable.common_default_head, mContext, item.getAvatar(), false);
        holder.timeTxt.setText(TimeUtils.getDateToString(item.getCreated_at(), "yyyy-MM-dd HH:mm:SS"));
        holder.userNameTxt.setText(item.getUser_nickname());
        holder.contentTxt.setText(item.getContent());
        holder.topTxt.setText(String.valueOf(item.getSupport()));
        holder.stepTxt.setText(String.valueOf(item.getOppose()));
        holder.topImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like. For example, with like_status 1 and support 5, a tap sets
                // status 2 and support 4 and reports type 2 (cancel like). With status 0 or 2 the
                // tap sets status 1, adds one, and reports type 1. The position is the one
                // captured when the row was bound.
                if (mDoCommentListener != null && position >= 0) {
                    NewsCommentBean bean = getItem(position);
                    boolean like = bean.getLike_status() == 1;
                    bean.setLike_status(like ? 2 : 1);
                    bean.setSupport(bean.getSupport() + (like ? -1 : 1));
                    mDoCommentListener.onDoComment(bean.getId(), like ? 2 : 1);
                    notifyItemChanged(position);
                }
            }
        });
        holder.stepImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDoCommentListener != null && position >= 0) {
                    NewsCommentBean bean = getItem(position);
                    // Mirrors the like toggle for oppose: an active status 1 becomes 2, the count
                    // drops by one and type 4 is reported; otherwise status becomes 1, the count
                    // rises by one and type 3 is reported.
                    boolean like = bean.getOppose_status() == 1;
                    bean.setOppose_status(like ? 2 : 1);
                    bean.setOppose(bean.getOppose() + (like ? -1 : 1));
                    mDoCommentListener.onDoComment(bean.getId(), like ? 4 : 3);
                    notifyItemChanged(position);
                }
            }
        });
        // The icons are set on every bind from the current status, so the notifyItemChanged calls
        // in the click handlers are what make a toggle show.
        holder.stepImg.setImageResource(item.getOppose_status() == 1 ? R.drawable.public_steponed : R.drawable.public_stepon);
        holder.topImg.setImageResource(item.getLike_status() == 1 ? R.drawable.public_toped : R.drawable.public_top);

    }

    /**
     * Each item id is simply its position, so an id follows the slot and not the comment.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImg;
        TextView topTxt;
        TextView stepTxt;
        TextView userNameTxt;
        TextView timeTxt;
        TextView contentTxt;
        ImageView stepImg;
        ImageView topImg;


        public ViewHolder(View item) {
            super(item);
            userImg = item.findViewById(R.id.user_img);
            topTxt = item.findViewById(R.id.top_txt);
            stepTxt = item.findViewById(R.id.step_txt);
            userNameTxt = item.findViewById(R.id.user_name_txt);
            timeTxt = item.findViewById(R.id.time_txt);
            contentTxt = item.findViewById(R.id.content_txt);
            stepImg = item.findViewById(R.id.step_img);
            topImg = item.findViewById(R.id.top_img);
        }
    }

    public interface OnDoCommentListener {
        /**
         * @param id 评论id
         * @param type 1 表示点赞 2表示取消点赞 3表示反对 4.表示取消反对
         */
        void onDoComment(int id, int type);
    }
}
