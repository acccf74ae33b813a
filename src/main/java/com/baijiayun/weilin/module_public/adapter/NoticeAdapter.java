/*
 * Shows a fixed list of three notice rows (course, platform and order) filled from one
 * NewestNoticeBean.Message. setMessage stores the message and redraws every row, and each row
 * picks a normal or unread icon and a preview text from the matching MessageBean. One click
 * listener is shared by all rows. It gets the holder back from the item view's tag, turns the
 * adapter position into a notice type and passes both to the registered OnItemClickListener.
 */
package com.baijiayun.weilin.module_public.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.MessageBean;
import com.baijiayun.weilin.module_public.bean.NewestNoticeBean;
import com.baijiayun.weilin.module_public.helper.NoticeHelper;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private final OnClickListener onClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until setMessage is called; until then binding shows only titles and plain icons,
     * and clicks are ignored.
     */
    private NewestNoticeBean.Message mMessage;
    private final Context mContext;

    public NoticeAdapter(Context context) {
        mContext = context;
        // Created once here and attached to every item view in onCreateViewHolder. It reads
        // onItemClickListener and mMessage at click time, so a listener or message set later still
        // takes effect.
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                if (onItemClickListener == null || mMessage == null) {
                    return;
                }
                // Maps the row to the type code sent to the listener: row 0 (course) gives 2, row
                // 1 (platform) gives 1 and row 2 (order) gives 3; any other position would send 0.
                int type = 0;
                switch (position) {
                    case 0:
                        type = 2; break;
                    case 1:
                        type = 1; break;
                    case 2:
                        type = 3; break;
                    default:break;
                }
                onItemClickListener.onItemClick(position, view, type);
            }
        };
    }

    public void setMessage(NewestNoticeBean.Message message) {
        mMessage = message;
        // A full refresh is used because the one message feeds all three rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public NoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(View.inflate(mContext, R.layout.public_item_list_notice, null));
        // Stores the holder as the view's tag so OnClickListener.onClick(View) can read the
        // holder's current adapter position.
        viewHolder.itemView.setOnClickListener(onClickListener);
        viewHolder.itemView.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NoticeAdapter.ViewHolder holder, int position) {
        // Title
        String noticeTitle = NoticeHelper.getNoticeTitle(mContext, position);
        holder.noticeTitleTxt.setText(noticeTitle);
        // Content & unread icon
        String contentText = null;
        int imgResId = 0;
        // Each case sets the plain icon first and swaps to the unread one only when that section
        // exists and its is_new equals 1. For example, a course MessageBean with is_new 1 at
        // position 0 shows public_course_notice_unread and its message_info.
        switch (position) {
            case 0:
                imgResId = R.drawable.public_course_notice;
                if (mMessage != null && mMessage.getCourse() != null) {
                    MessageBean coursebean = mMessage.getCourse();
                    if (coursebean.getIs_new() == 1) {
                        imgResId = R.drawable.public_course_notice_unread;
                    }
                    contentText = coursebean.getMessage_info();
                }
                break;
            case 1:
                imgResId = R.drawable.public_platform_notice;
                if (mMessage != null && mMessage.getSystem() != null) {
                    MessageBean system = mMessage.getSystem();
                    if (system.getIs_new() == 1) {
                        imgResId = R.drawable.public_platform_notice_unread;
                    }
                    contentText = system.getMessage_info();
                }
                break;
            case 2:
                imgResId = R.drawable.public_order_notice;
                if (mMessage != null && mMessage.getOrder() != null) {
                    MessageBean order = mMessage.getOrder();
                    if (order.getIs_new() == 1) {
                        imgResId = R.drawable.public_order_notice_unread;
                    }
                    contentText = order.getMessage_info();
                }
                break;
            default:break;
        }
        // A null or empty preview leaves the content view's current text in place rather than
        // clearing it.
        if (!StringUtils.isEmpty(contentText)) {
            holder.noticeContentTxt.setText(contentText);
        }
        holder.noticeImg.setImageResource(imgResId);

    }


    @Override
    public int getItemCount() {
        // The row count is fixed at three, matching the three cases in onBindViewHolder, whether
        // or not a message has been set.
        return 3;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView noticeImg;
        TextView noticeTitleTxt;
        TextView noticeContentTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            noticeImg = itemView.findViewById(R.id.notice_img);
            noticeTitleTxt = itemView.findViewById(R.id.notice_title_txt);
            noticeContentTxt = itemView.findViewById(R.id.notice_content_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, int type);
    }

    /**
     * Adapts View.OnClickListener to a callback that also gets the position; any view using it
     * must carry its RecyclerView.ViewHolder as its tag.
     */
    protected static abstract class OnClickListener implements View.OnClickListener {

        public abstract void onClick(int position, View v);

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            // getAdapterPosition returns a negative value when the holder is no longer tied to a
            // row, for example during removal, so such clicks are dropped.
            if (position < 0) {
                return;
            }
            onClick(position, v);
        }
    }

}
