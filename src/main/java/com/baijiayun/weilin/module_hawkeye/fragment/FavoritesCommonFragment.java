/*
 * Shows one tab of the user's favorites as a refreshable list inside a multi-state container.
 * newInstance stores the favorite type in the arguments, and initView reads it, builds the list
 * and adapter, and keeps refresh and load-more off. processLogic asks the presenter for the first
 * page. The presenter answers through dataSuccess, loadFinish and the show methods, and
 * dataSuccess switches the gestures on. Tapping an item opens a detail screen with the tab type as
 * request code, and an OK result with that code, or a matching RxBus message, reloads the list.
 */
package com.baijiayun.weilin.module_hawkeye.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxMessageBean;
import com.baijiayun.weilin.module_favorites.R;
import com.baijiayun.weilin.module_hawkeye.adapter.FavoritesCommonAdapter;
import com.baijiayun.weilin.module_hawkeye.contact.FavoritesCommonContact;
import com.baijiayun.weilin.module_hawkeye.presenter.FavoritesCommonPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;
import com.nj.baijiayun.refresh.util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.webview.LoginRequiredFragment;

/**
 * Describe: 我的收藏中的 课程、图书馆和书籍
 */

public class FavoritesCommonFragment extends LoginRequiredFragment<FavoritesCommonContact.IFavoritesCommonPresenter> implements FavoritesCommonContact.IFavoritesCommonView {

    /**
     * Item type values checked in the click handler; any other type, including
     * FAVORITE_TYPE_COURSE, opens the course page.
     */
    public static final int FAVORITE_TYPE_LIBRARY = 2;
    public static final int FAVORITE_TYPE_BOOKS = 3;
    public static final int FAVORITE_TYPE_COURSE = 6;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MultipleStatusView multipleStatusView;
    private FavoritesCommonAdapter mAdapter;
    /**
     * Favorite type of this tab, read from the arguments; it also serves as the request code for
     * detail screens.
     */
    private int mType;

    /**
     * The type must go through the arguments, because initView reads it from there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new FavoritesCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dataSuccess(List<CommonShopItem> list, boolean hasMore) {
        multipleStatusView.showContent();
        mAdapter.addAll(list, hasMore);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.common_multi_status_layout);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);
        mRefreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(mActivity, mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView = multipleStatusView.findViewById(R.id.recyclerView);
        // 8 dp padding on every side, converted to pixels.
        int padding = DensityUtil.dp2pxStatic(8.0F);
        mRecyclerView.setPadding(padding, padding, padding, padding);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Needs the arguments set by newInstance; the same type is handed to the adapter.
        mType = getArguments().getInt("type");
        mAdapter = new FavoritesCommonAdapter(mActivity);
        mAdapter.setType(mType);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void loadFinish(boolean hasMore) {
        // Passes hasMore to RefreshUtils to end the current refresh or load-more.
        RefreshUtils.getInstance().finishLoading(hasMore, mRefreshLayout);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Detail screens are opened with mType as the request code, so only results from this
        // tab's detail screens reload it; a cancelled return leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == mType) {
            mPresenter.getFavoritesList(mType);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Calls the type overload, which starts the list for this tab; paging and refresh later
        // use the boolean overload.
        mPresenter.getFavoritesList(mType);
    }

    @Override
    protected void registerListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // showView is false for both gestures; the second flag tells refresh (true) from
                // load-more (false).
                mPresenter.getFavoritesList(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getFavoritesList(false, true);
            }
        });

        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CommonShopItem>() {
            @Override
            public void onItemClick(int adapterPosition, View view, CommonShopItem commonShopItem) {
                ARouter router = ARouter.getInstance();
                // Routes by the item's own type, not the tab type: 2 opens the library detail, 3
                // the book detail, anything else the course page with its id as a string.
                switch (commonShopItem.getType()) {
                    case FAVORITE_TYPE_LIBRARY:
                        router.build("/library/detail")
                                .withInt("extra_library_id", commonShopItem.getCourseBasisId())
                                .navigation(mActivity, mType);
                        break;
                    case FAVORITE_TYPE_BOOKS:
                        router.build("/books/detail")
                                .withInt("extra_id", commonShopItem.getCourseBasisId())
                                .navigation(mActivity, mType);
                        break;
                    default:
                        router.build("/course/info")
                                .withString("course_id", String.valueOf(commonShopItem.getCourseBasisId()))
                                .navigation(mActivity, mType);
                }

            }
        });

        RxBus.getInstanceBus().registerRxBus(this, RxMessageBean.class, new Consumer<RxMessageBean>() {
            @Override
            public void accept(RxMessageBean rxMessageBean) throws Exception {
                // reload the list when message type 1002 arrives
                if (rxMessageBean.getMessageType() == 1002) {
                    // Reuses processLogic, so a matching message repeats the same first-page
                    // request as startup.
                    processLogic();
                }
            }
        });
    }

    /**
     * The four state callbacks forward directly to MultipleStatusView.
     */
    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    protected FavoritesCommonContact.IFavoritesCommonPresenter onCreatePresenter() {
        // The presenter is created with this fragment as its view.
        return new FavoritesCommonPresenter(this);
    }

}
