/*
 * Shows a vertical list of news items through the MultiRefreshFragment template and opens a detail
 * screen when a row is tapped. The template gets the adapter, the RecyclerView styling and the
 * presenter from the overridden hooks, and the presenter created here supplies the
 * NewsListItemBean pages that the adapter shows.
 */
package com.baijiayun.weilin.module_public.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.activity.NewsDetailActivity;
import com.baijiayun.weilin.module_public.adapter.NewsListAdapter;
import com.baijiayun.weilin.module_public.bean.NewsListItemBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsListFragmentContact;

import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class NewsListFragment extends MultiRefreshFragment<NewsListItemBean, NewsListFragmentPresenter> implements NewsListFragmentContact.INewsListFragmentView {

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        return new NewsListAdapter(mActivity);
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // dp2px converts the 10dp inset to pixels, because setPadding takes pixel values.
        recyclerView.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        // A 1dp divider line between rows, inset 10dp on the left and right so it does not touch
        // the padded edges.
        recyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, 1)
                .setLineWidthDp(1)
                .setLinePaddingDp(10, 0, 10, 0)
                .setLineColor(getResources().getColor(R.color.common_line_color3)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected NewsListFragmentPresenter onCreatePresenter() {
        return new NewsListFragmentPresenter(this);
    }

    @Override
    protected void onPageItemClick(int i, NewsListItemBean dataBean) {
        Intent intent = new Intent(mActivity, NewsDetailActivity.class);
        // The id is sent under the "news_id" key, so the receiving screen must read that same key.
        intent.putExtra("news_id", dataBean.getId());
        startActivity(intent);
    }
}
