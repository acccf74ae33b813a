package www.baijiayun.module_common.template.shopdetail;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * What every shop detail screen does the same way, on the item the subclass names with
 * getShopId and getShopType: star it, share it, collect its coupons, put it (or a related item)
 * into the cart, and follow an order placed for it.
 */
public abstract class ShopDetailPresenter<V extends ShopDetailView, M extends BaseModel> extends IBasePresenter<V, M> {

    private final RemoteApi mCommonModel = new RemoteApi();

    /** The shop type the cart, orders and sharing know the item by (1 course, 3 book). */
    public abstract int getShopType(int type);

    protected abstract int getShopId();

    /** The type the star (collect) request sends for the item. */
    protected abstract int getStarType();

    /** Loads the item's detail again after an order for it; the default shows nothing new. */
    protected void reloadShop() {
    }

    /** An order was placed for shopType/shopId: the screen of that item reloads it. */
    public void refreshShop(int shopType, int shopId) {
        if (shopType == getShopType(2) && shopId == getShopId()) {
            reloadShop();
        }
    }

    /** Stars the item, or takes the star away; the view shows the state the server answers. */
    public void handleStar() {
        RetrofitManager.getInstance().request(mCommonModel.collectBasis(getShopId(), getStarType()), new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<JsonObject> result) {
                JsonObject data = result.getData();
                mView.showStarResult(data != null && data.has("is_collect") && data.get("is_collect").getAsInt() == 1);
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getShareInfo() {
        RetrofitManager.getInstance().request(mCommonModel.getShareInfo(getShopId(), getShopType(2)), new HttpObserver<Result<ShareInfo>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<ShareInfo> result) {
                mView.closeLoadV();
                mView.share(result.getData());
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Collects the coupon shown at position in the coupon dialog. */
    public void handleCouponCollect(final int position, CouponBean couponBean) {
        RetrofitManager.getInstance().request(mCommonModel.getUserCoupon(String.valueOf(couponBean.getCouponId())), new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<JsonObject> result) {
                mView.closeLoadV();
                JsonObject data = result.getData();
                // A missing is_continue_get counts as 0: the coupon can't be collected again.
                int canGet = data != null && data.has("is_continue_get") ? data.get("is_continue_get").getAsInt() : 0;
                mView.showCouponCollected(position, canGet);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Puts this screen's item into the cart, then offers the related items. */
    public void addToShopCart() {
        addToShopCart(getShopId(), getShopType(2), true);
    }

    public void addToShopCart(int shopId, int shopType, final boolean showRecommend) {
        RetrofitManager.getInstance().request(mCommonModel.addToCart(shopId, shopType), new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<JsonObject> result) {
                mView.closeLoadV();
                mView.showAddCartSuccess(showRecommend);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
