/*
 * Loads favorites of one type page by page and tells the view whether more pages remain.
 * getFavoritesList(int) stores the type, and mPage counts pages already loaded. Each request
 * therefore asks for mPage + 1, and only a non-empty result advances the count.
 */
package com.baijiayun.weilin.module_hawkeye.presenter;

import com.baijiayun.weilin.module_hawkeye.contact.FavoritesCommonContact;
import com.baijiayun.weilin.module_hawkeye.contact.FavoritesContact;
import com.baijiayun.weilin.module_hawkeye.model.FavoritesModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class FavoritesCommonPresenter extends FavoritesCommonContact.IFavoritesCommonPresenter {
    /**
     * Number of pages loaded successfully; 0 before the first load and after a refresh.
     */
    private int mPage = 0;
    private int mType;

    public FavoritesCommonPresenter(FavoritesCommonContact.IFavoritesCommonView mView) {
        this.mView = mView;
        mModel = new FavoritesModel();
    }

    @Override
    public void getFavoritesList(int type) {
        this.mType = type;
        getFavoritesList(true, true);
    }

    @Override
    public void getFavoritesList(final boolean first, final boolean isRefresh) {
        // Example: a refresh requests page 1, and 10 items set mPage to 1 and report more; the
        // next call requests page 2, and 4 items there report no more.
        if (isRefresh) mPage = 0;
        RetrofitManager.getInstance().request(mModel.getFavoriteList(mType, mPage + 1), new HttpObserver<ListResult<CommonShopItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSuccess(ListResult<CommonShopItem> listResult) {
                List<CommonShopItem> list = listResult.getList();
                // An empty page leaves mPage unchanged: on the first load the view shows its
                // no-data state, otherwise paging just stops.
                if (list == null || list.size() == 0) {
                    if (first) {
                        mView.showNoData();
                    } else {
                        mView.loadFinish(false);
                    }
                    return;
                }
                mPage += 1;
                mView.dataSuccess(list, isRefresh);
                mView.loadFinish(list.size() == 10);
            }

            @Override
            public void onFail(ApiException e) {
                mView.loadFinish(false);
                mView.showErrorData();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
