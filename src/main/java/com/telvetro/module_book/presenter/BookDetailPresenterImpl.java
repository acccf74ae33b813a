package com.telvetro.module_book.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.telvetro.module_book.api.BookApi;
import com.telvetro.module_book.bean.BookDetailBean;
import com.telvetro.module_book.bean.BookInfoBean;
import com.telvetro.module_book.contract.BookDetailContract;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;

/**
 * Presenter of the book detail screen, like the course detail's: it loads the book
 * (api/app/bookInfo), keeps it, and from it picks the bottom bar (a group buy, an advance sale or
 * the plain buy bar), the buy click (login first; VIPs pay the VIP price), the group join and the
 * takedown countdown.
 */
public class BookDetailPresenterImpl extends BookDetailContract.BookDetailPresenter {

    /** The book shop type of the cart, orders and sharing. */
    private static final int SHOP_TYPE_BOOK = 3;

    /**
     * Set on each successful load. handleBuy, joinGroup and updateOfflineTime need it set.
     */
    private BookDetailBean mBookDetail;
    /**
     * The id of the last request, set before it is sent, so reloadShop retries it even after a
     * failure.
     */
    private int mShopId;

    public BookDetailPresenterImpl(BookDetailContract.BookDetailView view) {
        this.mView = view;
        // isH5 carries the type argument of loadBookDetail(id, type).
        this.mModel = (bookId, isH5) -> RetrofitManager.getInstance().create(BookApi.class).getBookDetail(bookId, isH5);
    }

    @Override
    public void loadBookDetail(int bookId) {
        // as the course detail: st tells the server whether a user is logged in
        loadBookDetail(bookId, UserLoginManager.getInstance().getCurrentUser() != null ? 1 : 0);
    }

    @Override
    public void loadBookDetail(int id, int type) {
        mShopId = id;
        RetrofitManager.getInstance().request(mModel.getBookDetail(id, type), new HttpObserver<Result<BookDetailBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<BookDetailBean> result) {
                mBookDetail = result.getData();
                BookInfoBean info = mBookDetail.getInfo();
                mView.showStarResult(info.getIs_collect() == 1);
                mView.showSalesLayout(mBookDetail);
                // getShopType ignores its argument, so this is always the book type.
                mView.showBookDetail(mBookDetail, getShopType(2));
                mView.showRelativeShop(mBookDetail);
                mView.showBuyInfo(mBookDetail);
                handleBottomInfo();
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A group buy that has not expired, else an advance sale, else the plain buy bar.
     */
    private void handleBottomInfo() {
        BookInfoBean info = mBookDetail.getInfo();
        GroupBuyBean spellGroup = mBookDetail.getSpellGroup();
        // An expired group buy falls through to the advance sale or the plain bar.
        if (info.hasSpell() && spellGroup != null && !spellGroup.isOutOfDate()) {
            mView.showSpellCount(spellGroup.getUser_num());
            mView.showGroupBottomLayout(info.getPrice(), spellGroup.getSpell_price());
            mView.showBottomPriceAndSaleNum(spellGroup.getSpell_price(), info.getSales_num());
            return;
        }
        if (info.hasAdvance()) {
            // An advance sale shows its bargain price and end time instead of the list price.
            mView.showBottomPriceAndSaleNum(info.getAdvanceSale().getBargain_price(), info.getSales_num(), info.getAdvanceSale().getBargain_end_time());
            return;
        }
        mView.showNormalBuyLayout();
        mView.showBookInfo(info);
    }

    @Override
    public void handleBuyClick() {
        if (UserLoginManager.getInstance().getCurrentUser() == null) {
            OneKeyLoginHelper.startLogin();
            return;
        }
        handleBuy();
    }

    /**
     * Opens the order page for the book; a VIP pays the VIP price, an advance sale orders its
     * deposit.
     */
    @Override
    public void handleBuy() {
        BookInfoBean info = mBookDetail.getInfo();
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        // Without a user or VIP status, the list price is used.
        int price = user != null && user.isVip() ? info.getVip_price() : info.getPrice();
        if (info.hasAdvance()) {
            mView.confirmOrder(info.getId(), info.getNeed_address() == 1, getShopType(2), price, info.getAdvanceSale().getId());
        } else {
            mView.confirmOrder(info.getId(), info.getNeed_address() == 1, getShopType(2), price);
        }
    }

    @Override
    public void joinGroup(int groupId) {
        BookInfoBean info = mBookDetail.getInfo();
        // The argument order differs from handleBuy: shop type comes before need-address. A join
        // uses mShopId and the list price, never the VIP price.
        mView.confirmOrder(mShopId, getShopType(2), info.getNeed_address() == 1, info.getPrice(),
                mBookDetail.getSpellGroup().getSpell_id(), groupId);
    }

    /**
     * The takedown countdown: now in milliseconds, the takedown time (left_time) in seconds.
     */
    @Override
    public void updateOfflineTime(long now) {
        long offline = mBookDetail.getInfo().getLeft_time();
        // 0 means no takedown time. Advance sales show their own end time in the bottom bar
        // instead.
        if (offline == 0 || mBookDetail.getInfo().hasAdvance()) {
            mView.hideOfflineTime();
            return;
        }
        // Clamped at zero, so a past takedown shows all zeros. Example: 90061 s left gives 1 day,
        // 1 h, 1 min, 1 s.
        long s = Math.max(0, offline - now / 1000);
        mView.showOfflineTime((int) (s / 86400), (int) (s % 86400 / 3600), (int) (s % 3600 / 60), (int) (s % 60));
    }

    @Override
    public int getShopType(int type) {
        // Every caller gets the book type, whatever type is passed.
        return SHOP_TYPE_BOOK;
    }

    @Override
    protected int getShopId() {
        return mShopId;
    }

    @Override
    protected int getStarType() {
        return SHOP_TYPE_BOOK;
    }

    @Override
    protected void reloadShop() {
        // Recomputes st from the current login rather than reusing the type of the last call.
        loadBookDetail(mShopId);
    }
}
