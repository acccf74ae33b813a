/*
 * Fills the grid cells of the home page's type-3 module, which MainNewAdapter lays out four per
 * row. Each BannerBean becomes one cell showing its title and an image loaded with Glide, and
 * clicks are handled by the listener the parent sets on this adapter.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.RoundImageView;
import com.baijiayun.glide.Glide;
import com.baijiayun.weilin.module_main.R;

import www.baijiayun.module_common.bean.BannerBean;

public class Module3Adapter extends CommonRecyclerAdapter<BannerBean, Module3Adapter.ViewHolder> {

    public Module3Adapter(Context context) {
        super(context);
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, BannerBean item, int position) {
        holder.name_tv.setText(item.getTitle());
        // Glide loads the image asynchronously, so a recycled cell may briefly show its previous
        // icon.
        Glide.with(mContext).load(item.getBannerImg()).into(holder.icon_iv);

    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.main_recycler_item_module_second, parent, false), mContext);
    }


    /**
     * Holds the cell's title and rounded icon views, looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        RoundImageView icon_iv;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            icon_iv = itemView.findViewById(R.id.module_second_icon);
        }
    }


}
