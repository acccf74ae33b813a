/*
 * Binds DiscoveryBean items into tiles that are either a real entry or a placeholder. A real entry
 * shows its banner image through GlideManager and its title. A placeholder hides the image, shows
 * the fallback view and uses a stay-tuned name.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.DiscoveryBean;

/**
 * Description:发现界面适配器
 */

public class MainDiscoveryAdapter extends CommonRecyclerAdapter<DiscoveryBean, MainDiscoveryAdapter.ViewHolder> {

    public MainDiscoveryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DiscoveryBean bean, int position) {
        // Both branches set the visibility of the image and fallback views explicitly, because a
        // recycled holder may still carry the other state from a previous item.
        if (bean.isEmpty()) {
            holder.discoveryIv.setVisibility(View.GONE);
            holder.discoveryTv.setVisibility(View.VISIBLE);
            holder.discoveryNameTv.setText(mContext.getString(R.string.main_stay_tuned));

        } else {
            holder.discoveryIv.setVisibility(View.VISIBLE);
            holder.discoveryTv.setVisibility(View.GONE);
            // Loads banner_src into the image view, and the name view then shows the bean's title
            // instead of the placeholder text.
            GlideManager.getInstance().setCommonPhoto(holder.discoveryIv, mContext, bean.getBanner_src());
            holder.discoveryNameTv.setText(bean.getTitle());
        }


    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.main_recycler_item_discovery, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView discoveryIv;
        TextView discoveryNameTv;
        TextView discoveryTv;

        public ViewHolder(View itemView) {
            super(itemView);
            discoveryIv = itemView.findViewById(R.id.iv_discovery);
            discoveryNameTv = itemView.findViewById(R.id.tv_discovery_name);
            discoveryTv = itemView.findViewById(R.id.tv_discovery);
        }
    }

}
