/*
 * Shows the user's notice list, one row per message with time, text, an unread badge, and a title
 * and icon chosen by the message category. Tapping a row sends a request for that notice and, in
 * the same click, opens the screen for its category through ARouter. Read state lives on the beans
 * themselves: a successful request, allRead or setRead sets isRead to 1, and only the first two
 * rebind the rows.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.MessageListBean;
import com.baijiayun.weilin.module_main.mvp.model.MessageModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class MessageAdapter extends CommonRecyclerAdapter<MessageListBean.ListBean, RecyclerView.ViewHolder> {

    public MessageAdapter(Context context) {
        super(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same notice layout; the viewType argument is not used.
        return new MessageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_list_notice, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final MessageListBean.ListBean item, final int position) {
        final MessageViewHolder mHolder = (MessageViewHolder) holder;
        // createdAt is parsed with Integer.valueOf before formatting, so a non-numeric value
        // throws NumberFormatException during bind.
        mHolder.mTime.setText(TimeUtils.getDate(Integer.valueOf(item.getCreatedAt())));
        mHolder.mContent.setText(item.getMessageInfo());
        // Only an isRead of 0 shows the badge; any other value hides it.
        if (item.getIsRead() == 0) {
            mHolder.mBadge.setVisibility(View.VISIBLE);
        } else {
            mHolder.mBadge.setVisibility(View.GONE);
        }
        // Categories 6 to 9 each set a title and icon, with 8 and 9 sharing the course icon; other
        // values set neither.
        switch (item.getMessageClassify()) {
            case 6:
                mHolder.mTitle.setText(R.string.main_notice_title_live_course);
                mHolder.mImage.setImageResource(R.drawable.main_notice_video);
                break;
            case 7:
                mHolder.mTitle.setText(R.string.main_notice_title_welfare);
                mHolder.mImage.setImageResource(R.drawable.main_notice_gift);
                break;
            case 8:
                mHolder.mTitle.setText(R.string.main_notice_title_new_course);
                mHolder.mImage.setImageResource(R.drawable.main_notice_course);
                break;
            case 9:
                mHolder.mTitle.setText(R.string.main_notice_title_new_notice);
                mHolder.mImage.setImageResource(R.drawable.main_notice_course);
                break;
            default:
                break;
        }
        mHolder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageModel model = new MessageModel();
                // fetching the notice marks it as read on the server
                RetrofitManager.getInstance().request(model.getMainNoticeInfo(item.getId()), new Observer<ListItemResult<MessageListBean.ListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListItemResult<MessageListBean.ListBean> t) {
                        // The item itself is marked read and the rows rebound, so the badge goes
                        // from this message's row only and stays gone.
                        item.setIsRead(1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

                // Category 6 and 9 both open the chapter screen and differ only in course_type (1
                // or 5); category 7 passes the course id as coupon_id to the coupon screen.
                switch (item.getMessageClassify()) {
                    case 6:
                        ARouter.getInstance().build("/course/chapter").withString("course_id", String.valueOf(item.getCourseId())).withInt("course_type", 1).navigation();
                        break;
                    case 7:
                        ARouter.getInstance().build("/public/coupon_collect").withInt("coupon_id", item.getCourseId()).navigation();
                        break;
                    case 8:
                        ARouter.getInstance().build("/course/info").withString("course_id", String.valueOf(item.getCourseId())).navigation();
                        break;
                    case 9:
                        ARouter.getInstance().build("/course/chapter").withString("course_id", String.valueOf(item.getCourseId())).withInt("course_type", 5).navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Changes only the local beans and rebinds every row; nothing is sent to the server here.
     */
    public void allRead() {
        for (MessageListBean.ListBean item : getItems()) {
            item.setIsRead(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without notifying, so the row keeps its badge until it is next bound.
     */
    public void setRead(int position) {
        getItem(position).setIsRead(1);
    }

    public void getNoticeInfo(int id, int position) {
    }


    /**
     * Caches the row's views once so each bind avoids repeated findViewById lookups.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mImage;
        TextView mContent;
        TextView mTime;
        TextView mBadge;
        RelativeLayout mRootLayout;

        MessageViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mBadge = itemView.findViewById(R.id.notice_badge);
            mTime = itemView.findViewById(R.id.time);
            mImage = itemView.findViewById(R.id.image);
            mContent = itemView.findViewById(R.id.content);
            mRootLayout = itemView.findViewById(R.id.root_layout);
        }
    }
}
