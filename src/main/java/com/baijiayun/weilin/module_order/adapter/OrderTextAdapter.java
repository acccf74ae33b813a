/*
 * Shows each order info string as a row. Rows whose text contains "订单编号" get a copy button that
 * copies the whole line.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.BasicLoginHelper;
import com.baijiayun.weilin.module_order.R;

/**
 * 订单常规信息
 */
public class OrderTextAdapter extends CommonRecyclerAdapter<String, OrderTextAdapter.ViewHolder> {


    public OrderTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String item, int position) {
        // The copy button's visibility is set both ways on every bind, so a recycled row never
        // keeps a stale button.
        if (item.contains("订单编号")) {
            holder.tvCopy.setVisibility(View.VISIBLE);
        } else {
            holder.tvCopy.setVisibility(View.GONE);
        }
        holder.tvInfo.setText(item);
        // The listener is replaced on each bind so it copies the current row. The full string is
        // copied, label included.
        holder.tvCopy.setOnClickListener(v -> BasicLoginHelper.copyText(mContext, item));
    }

    @Override
    protected OrderTextAdapter.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the row gets the list's layout params
        // while the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_order_info, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvInfo;
        private TextView tvCopy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_order_info);
            tvCopy = itemView.findViewById(R.id.tv_copy_order);
        }
    }

}
