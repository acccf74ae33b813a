package www.baijiayun.module_common.template.shopdetail;

import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.MultiStateView;

import www.baijiayun.module_common.bean.SaleConfig;

/**
 * The view side of a shop detail screen (a course, a book): its sales rows, its bottom buy bar,
 * the star, sharing, coupons, the cart and the way to the order page. DetailActivity implements it.
 */
public interface ShopDetailView extends MultiStateView {

    /**
     * isStar: whether the item is starred now, as the server answered.
     */
    void showStarResult(boolean isStar);

    /** The sales rows under the header: VIP price, coupons, union offer, discount, group buy. */
    void showSalesLayout(SaleConfig saleConfig);

    /** The bottom bar with the buy button (and the cart button where setBottomBuyTxt shows it). */
    void showNormalBuyLayout();

    /** The bottom bar of a group buy: buying alone at price, or starting a group at groupPrice. */
    void showGroupBottomLayout(long price, long groupPrice);

    /**
     * Used where no advance-sale end time applies; the three-argument form adds one.
     */
    void showBottomPriceAndSaleNum(long price, int saleNum);

    /** An advance sale: its deposit price and the time (epoch seconds) its deposit closes. */
    void showBottomPriceAndSaleNum(long price, int saleNum, long endTime);

    /** Opens the order page for the item. */
    void confirmOrder(int shopId, boolean needAddress, int shopType, int price);

    /** Opens the order page for the item's advance sale. */
    void confirmOrder(int shopId, boolean needAddress, int shopType, int price, String advanceId);

    /** Opens the order page for a group buy: groupId 0 starts a new group, else joins that one. */
    void confirmOrder(int shopId, int shopType, boolean needAddress, int price, int spellId, int groupId);

    /** Whether an item already bought may be bought again. */
    boolean canRepeatBuy();

    /**
     * ShopDetailPresenter passes the response data unchecked, so shareInfo may be null.
     */
    void share(ShareInfo shareInfo);

    /** The coupon at position in the coupon dialog was collected; canGet: whether more can be. */
    void showCouponCollected(int position, int canGet);

    /** The item went into the cart; showRecommend: offer the related items next. */
    void showAddCartSuccess(boolean showRecommend);
}
