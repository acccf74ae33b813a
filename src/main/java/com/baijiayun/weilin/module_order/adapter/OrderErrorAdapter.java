/*
 * Shows one text line per order problem, choosing the message from the first code in the item's
 * code list and adding the item name to it. Each row is a plain TextView built in code, so there
 * is no layout file or view lookup.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.OrderErrorBean;

/**
 * 订单错误提示适配器
 */
public class OrderErrorAdapter extends CommonRecyclerAdapter<OrderErrorBean, OrderErrorAdapter.ViewHolder> {


    public OrderErrorAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OrderErrorBean item, int position) {
        // The cast holds because onCreateDefaultViewHolder makes the item view itself a TextView.
        TextView tv = (TextView) holder.itemView;
        // Only the first code is read, so the list needs at least one entry. A code outside 1–7
        // sets no text, and the view keeps what it showed before.
        switch (item.getCode().get(0)) {
            case 1:
                tv.setText(item.getName() + "，已购买");
                return;
            case 2:
                tv.setText(item.getName() + "，已在系统课中存在");
                return;
            case 3:
                tv.setText(item.getName() + "，已下架");
                return;
            case 4:
                tv.setText(item.getName() + ", 当前库存" + item.getInventory() + "本");
                return;
            case 5:
            // Codes 5 and 6 share the same message.
            case 6:
                tv.setText(item.getName() + "，正在参加活动，不支持批量购买哦");
                return;
            case 7:
                tv.setText(item.getName() + "，存在未取消订单");
                return;
        }
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        // With no unit given, setTextSize(12) means 12 sp.
        TextView tv = new TextView(mContext);
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_title));
        return new ViewHolder(tv);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
