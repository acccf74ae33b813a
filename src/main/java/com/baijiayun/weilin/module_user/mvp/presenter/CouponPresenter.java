/*
 * Loads paged coupon lists for the view, filtered by a coupon type kept in mCouponType.
 * getCouponList(int) stores the type and starts a first refresh, and later refresh or load-more
 * calls reuse that type. The page field counts pages already loaded; each request asks for page +
 * 1 with 10 items, and a successful load advances the counter.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.weilin.module_user.mvp.contract.CouponContract;
import com.baijiayun.weilin.module_user.mvp.model.CouponModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CouponPresenter extends CouponContract.ICouponPresenter {

    /**
     * Stays 0, so states=0 is sent, if the two-argument getCouponList runs before
     * getCouponList(int); a value of -1 leaves the states key out.
     */
    private int mCouponType;
    private int page = 0;

    public CouponPresenter(CouponContract.ICouponView mView){
        this.mView = mView;
        mModel = new CouponModel();
    }

    @Override
    public void getCouponList(int couponType) {
        mCouponType = couponType;
        getCouponList( true, true);
    }

    /**
     * @param first 是否首次加载，首次加载显示全局加载框
     * @param refresh false: loadMore，ture: refresh，
     */
    @Override
    public void getCouponList( boolean refresh, boolean first) {
        // Refresh restarts from the first page: page becomes 0 and the request asks for page 1.
        // Load-more keeps page, so after one loaded page it asks for page 2.
        if (refresh){
            page = 0;
        }
        Map<String, String> map = new HashMap<>();
        if (mCouponType != -1){
            map.put("states", String.valueOf(mCouponType));
        }
        map.put("page",String.valueOf(page+1));
        map.put("limit","10");
        RetrofitManager.getInstance().request(mModel.getCoupon(map), new HttpObserver<ListItemResult<CouponBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                if (first){
                    mView.showLoadView();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // A failure leaves page unchanged, so retrying a load-more requests the same page
                // again.
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(ListItemResult<CouponBean> result) {
                List<CouponBean> list = result.getList();
                if (list == null && !refresh){
                    list = new ArrayList<>();
                }
                // An empty or null first page shows the no-data state and leaves page unchanged;
                // an empty load-more still increments page and reports that no more data follows.
                if ((list == null || list.size() == 0) && refresh){
                    mView.showNoData();
                }else{
                    page++;
                    mView.dataSuccess(list,refresh);
                    // A full page of 10 means more may follow. A null list on a load-more has been
                    // replaced by an empty list above.
                    mView.loadFinish(list.size() >= 10);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
