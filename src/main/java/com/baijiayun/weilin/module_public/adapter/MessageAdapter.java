/*
 * Binds MessageBean items to rows with a title and a content line. The title is the item's
 * creation time formatted by TimeUtils.getChinaDateTime, and the content is the message info.
 */
package com.baijiayun.weilin.module_public.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.MessageBean;

public class MessageAdapter extends CommonRecyclerAdapter<MessageBean, MessageAdapter.ViewHolder> {
    public MessageAdapter(Context context) {
        super(context);
    }

    public void updateItem(ListView lv, int id) {
        int first = lv.getFirstVisiblePosition();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;

        public ViewHolder(View item) {
            super(item);
            title = item.findViewById(R.id.message_tv_title);
            content = item.findViewById(R.id.message_tv_content);
        }
    }


    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.public_item_messagelist, null));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MessageBean item, int position) {
        // created_at is a string that is parsed as an int seconds-style value; a non-numeric or
        // out-of-range value makes Integer.parseInt throw NumberFormatException.
        holder.title.setText(TimeUtils.getChinaDateTime(Integer.parseInt(item.getCreated_at())));
        holder.content.setText(item.getMessage_info());
    }
}
