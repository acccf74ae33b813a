package com.nj.baijiayun.refresh.api;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh and pull-up-to-load layout, as its headers, footers and listeners see it.
 */
public interface RefreshLayout {
    /**
     * The setters return a RefreshLayout so that calls can be chained.
     */
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    RefreshLayout setRefreshContent(@NonNull View content);

    /** In dp. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** In dp. */
    RefreshLayout setFooterHeight(float heightDp);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content moves down with the header. */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** Whether the content moves up with the footer. */
    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    /** Whether a list too short to scroll may still be pulled up to load. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /**
     * Takes colour resource ids, unlike RefreshInternal.setPrimaryColors, which takes colour
     * values.
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * One listener covers both refresh and load more; see OnRefreshLoadMoreListener.
     */
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Shows the header and refreshes as if pulled. */
    boolean autoRefresh();

    /** Shows the footer and loads as if pulled. */
    boolean autoLoadMore();

    /**
     * Ends a running refresh; the header's onFinish return sets how long it stays before it is
     * pushed back.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load and tells the footer there is no more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * A footer returning false from its own setNoMoreData has no look of its own for this.
     */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** A header or footer changed its size. */
    void requestRemeasure(@NonNull RefreshInternal internal);
}
