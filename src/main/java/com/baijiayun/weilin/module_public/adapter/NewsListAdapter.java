/*
 * Binds news items into RecyclerView rows, each showing a cover image, title, summary, click count
 * and comment count from a NewsListItemBean. The base CommonRecyclerAdapter supplies the item for
 * each position and calls onCreateDefaultViewHolder and then onBindViewHolder. The ViewHolder
 * looks up its views once, so binding only sets values.
 */
package com.baijiayun.weilin.module_public.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.bean.NewsListItemBean;

public class NewsListAdapter extends CommonRecyclerAdapter<NewsListItemBean, NewsListAdapter.ViewHolder> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, NewsListItemBean newsListItemBean, int position) {
        // Loads the picture through the shared GlideManager instance, passing the adapter's
        // context and the value 3 to setRoundPhoto.
        GlideManager.getInstance().setRoundPhoto(holder.newsImg, mContext, newsListItemBean.getPicture(), 3);
        holder.newsTitleTxt.setText(newsListItemBean.getInformation_title());
        holder.newsSummaryTxt.setText(newsListItemBean.getAbstract());
        // The counts go through String.valueOf because TextView.setText(int) would treat a bare
        // int as a string resource id.
        holder.browserCountTxt.setText(String.valueOf(newsListItemBean.getClick_rate()));
        holder.commentCountTxt.setText(String.valueOf(newsListItemBean.getComment_count()));
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.public_item_news_list_layout, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView newsImg;
        TextView newsTitleTxt;
        TextView newsSummaryTxt;
        TextView browserCountTxt;
        TextView commentCountTxt;
        TextView timeTxt;

        /**
         * Resolves the image view and four text views from the inflated item layout, so each later
         * bind only reads these fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            newsImg = itemView.findViewById(R.id.news_img);
            newsTitleTxt = itemView.findViewById(R.id.news_title_txt);
            newsSummaryTxt = itemView.findViewById(R.id.news_summary_txt);
            browserCountTxt = itemView.findViewById(R.id.browser_count_txt);
            commentCountTxt = itemView.findViewById(R.id.comment_count_txt);
        }
    }
}
