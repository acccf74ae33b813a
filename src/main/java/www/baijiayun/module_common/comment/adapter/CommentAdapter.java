/*
 * Renders comment rows in a RecyclerView, taking each row's layout from the item's own view type.
 * getItemViewType reads the item at the position, onCreateDefaultViewHolder inflates the full
 * comment layout for type 0 and an empty-state layout for any other type, and onBindViewHolder
 * fills in views only for type 0. Both layouts share CommentViewHolder.
 */
package www.baijiayun.module_common.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.MyRatingBar;
import com.baijiayun.basic.widget.RoundImageView;
import com.baijiayun.glide.GlideManager;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.comment.bean.CommentsBean;

public class CommentAdapter extends CommonRecyclerAdapter<CommentsBean, CommentAdapter.CommentViewHolder> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(CommentViewHolder holder, CommentsBean item, int position) {
        // Uses the same per-item view type that chose the layout, so full comment bindings only
        // ever run on holders built from the comment layout.
        switch (getItemViewType(position)) {
            case 0:
                holder.nicknameView.setText(item.getUserNickname());
                // createdAt is parsed as a long before formatting, so a null or non-numeric value
                // throws here and stops binding for this row.
                holder.timeView.setText(TimeUtils.getDateToString(Long.parseLong(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                holder.contentView.setText(item.getContent());
                GlideManager.getInstance().setCommonPhoto(holder.avatarView, R.drawable.common_default_head, mContext, item.getAvatar(), true);
                // Set non-clickable so the bar only displays the grade.
                holder.ratingBar.setClickable(false);
                // The grade arrives as a string; for example "4.5" becomes 4.5f stars, while a
                // null or non-numeric grade throws.
                holder.ratingBar.setStar(Float.parseFloat(item.getGrade()));
                // Both branches set visibility because holders are recycled; without the GONE
                // branch a row with no reply would keep the previous row's reply views.
                if (StringUtils.isEmpty(item.getReply())) {
                    holder.replyGroup.setVisibility(View.GONE);
                } else {
                    holder.replyGroup.setVisibility(View.VISIBLE);
                    holder.replyView.setText(item.getReply());
                }
                break;
            // Type 1 rows have nothing to bind.
            case 1:
                break;
            default:
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item at the position decides its own type, so the item list must hold that index.
        return getItems().get(position).getViewType();
    }

    @Override
    protected CommentViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new CommentViewHolder(mInflater.inflate(R.layout.common_comment_item, null));
            // Every type other than 0, including 1, gets the empty-state layout.
            default:
                return new CommentViewHolder(mInflater.inflate(R.layout.common_comment_empty_item, parent, false));
        }
    }

    /**
     * Looks up each view once when the holder is built, so binding only sets values.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView avatarView;

        private TextView nicknameView;

        private TextView timeView;

        private TextView contentView;

        private TextView replyView;

        private MyRatingBar ratingBar;

        private Group replyGroup;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user);
            ratingBar = itemView.findViewById(R.id.comment_rating_bar);
            nicknameView = itemView.findViewById(R.id.tv_user_nice);
            timeView = itemView.findViewById( R.id.tv_time);
            contentView = itemView.findViewById( R.id.tv_comment);
            replyView = itemView.findViewById( R.id.tv_comment_weilin);
            replyGroup = itemView.findViewById( R.id.weilin_group);
        }
    }
}
