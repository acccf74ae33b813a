/*
 * Base screen for shop details. initView sets the shared shell layout, inflates the subclass's top
 * layout and then calls initTopLayout. registerListener wires the clicks to small listener objects
 * built with this activity; these objects reach the package-private fields and methods. The
 * presenter drives the screen through the ShopDetailView methods, which fill the sales rows, the
 * bottom bar and the order routes. The video runs in BackgroundPlayService: initPlayer starts and
 * binds the service, playerBinder is used once the service is connected, and onDestroy hands the
 * player back to the service.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonDialog;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.R;
import www.baijiayun.module_common.adapter.RelativeShopAdapter;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.SaleConfig;
import www.baijiayun.module_common.groupbuy.adapter.GroupItemAdapter;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.coupon.CouponDialog;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupLayoutView;
import www.baijiayun.module_common.service.BackgroundPlayService;
import www.baijiayun.module_common.widget.WithUserBJYVideoView;

/**
 * The shop detail screen a course or a book builds on: the title bar, a player over the header
 * (played through BackgroundPlayService, so it may float on after the screen), the subclass's top
 * layout and the sales rows in a collapsing header, the tabs the subclass hands to
 * setBottomLayout, and the bottom bar (share, star, price, cart, buy or group buy). What is bought
 * and how is the subclass's and its presenter's; the rest of ShopDetailView is done here.
 */
public abstract class DetailActivity<P extends ShopDetailPresenter> extends MvpActivity<P> implements ShopDetailView {

    /** A related item in the dialog shown after adding to the cart: opened, or put into the cart. */
    public interface ShopClickListener {
        /**
         * isAddToCart is true when the item should go into the cart rather than be opened.
         */
        void onItemClick(CommonShopItem shopItem, boolean isAddToCart);
    }

    protected MultipleStatusView multipleStatusView;
    public CoordinatorTabLayout mCoordinatorTabLayout;
    protected ViewPager mViewPager;
    private TopBarView topBarView;
    /** The subclass's top layout (getTopLayoutRes). */
    View topLayout;
    /** Set by the outline page's messages (RxBusMessageConsumer): true after it reports page "1". */
    boolean ss;

    private View videoLayout;
    /**
     * The on-screen view that the service's player renders into. onDestroy releases it before the
     * service chooses to float or stop.
     */
    WithUserBJYVideoView videoView;
    View playEndLayout;
    TextView replayBtn;
    TextView nextBtn;
    /**
     * Null until the service is connected. prepareToReplay, rebind and onDestroy check it for
     * null, but startPlayer, resetPlayer and handleFloatView expect it to be set.
     */
    BackgroundPlayService.PlaybackBinder playerBinder;
    /**
     * Kept so that initPlayer can unbind the previous binding before binding again, and so that
     * onDestroy can unbind it.
     */
    private PlayerServiceConnection playerConnection;
    /**
     * The orientation onConfigurationChanged last laid the screen out for. onBackPressed reads it
     * to return to portrait instead of leaving the screen.
     */
    boolean isLandscape = false;

    private View salesLayout;
    private TextView vipView;
    private CouponLayout couponLayout;
    private UniteDiscountsLayout uniteDiscountsLayout;
    private TextView discountView;
    private GroupLayoutView groupLayoutView;
    /**
     * showSalesLayout resets it to null. showCouponCollected calls it without a null check, so a
     * collect result can be shown only while a dialog is set.
     */
    CouponDialog mCollectCouponDialog;
    /**
     * showGroupDialog builds it on first use and then reuses it. countDown refreshes its rows only
     * while it is showing.
     */
    CommonDialog mGroupDialog;
    private GroupItemAdapter groupItemAdapter;
    /** The item's price, handed to the union page. */
    long mCoursePrice;

    private View bottomLayout;
    private TextView starView;
    private TextView shareView;
    private TextView bottomPriceView;
    private TextView saleNumView;
    private View normalBuyLayout;
    private TextView addCartView;
    private TextView buyView;
    private View groupBuyLayout;
    private TextView singleBuyView;
    private TextView groupBuyView;

    /**
     * The running one-second ticker. It is disposed when startCountDown runs again and in
     * onDestroy.
     */
    private Disposable countDownDisposable;

    protected abstract int getTitleRes();

    protected abstract int getTopLayoutRes();

    /** Finds the views of the top layout; runs at the end of initView. */
    protected abstract void initTopLayout();

    /** Whether the screen plays videos in its own player. */
    protected abstract boolean usePlayer();

    /** Buys the item: the buy button and the group bar's "buy alone". */
    protected abstract void buyClick();

    /** Starts (groupId 0) or joins a group buy of the item. */
    protected abstract void onJoinGroup(int groupId);

    /** The related items offered after adding the item to the cart. */
    protected abstract List<CommonShopItem> getRecommendShop();

    /** Whether the sales rows (VIP price, coupons, union, discount, group buy) show. */
    protected boolean shouldShowSalesLayout() {
        return true;
    }

    /** Marks the chapter of the video now playing; a screen with chapters overrides it. */
    protected void handleVideoChapterHighLight(String videoId) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shell layout is set first, so that every findViewById below finds its view.
        setContentView(R.layout.common_activity_shop_detail);
        topBarView = getViewById(R.id.top_bar_view);
        topBarView.getCenterTextView().setText(getTitleRes());
        multipleStatusView = getViewById(R.id.multiplestatusview);
        mCoordinatorTabLayout = getViewById(R.id.coordinator_tab_layout);
        mViewPager = getViewById(R.id.detail_view_pager);
        ViewGroup topContainer = getViewById(R.id.fl_detail_top);
        // Inflated with the container's layout params but not attached, then added by hand.
        topLayout = getLayoutInflater().inflate(getTopLayoutRes(), topContainer, false);
        topContainer.addView(topLayout);

        videoLayout = getViewById(R.id.fl_detail_video);
        videoView = getViewById(R.id.detail_video_view);
        playEndLayout = getViewById(R.id.play_end_layout);
        replayBtn = getViewById(R.id.replay_tv);
        nextBtn = getViewById(R.id.next_tv);

        salesLayout = getViewById(R.id.ll_detail_sales);
        vipView = getViewById(R.id.tv_detail_vip);
        couponLayout = getViewById(R.id.detail_coupon_layout);
        uniteDiscountsLayout = getViewById(R.id.detail_unite_discounts_layout);
        discountView = getViewById(R.id.tv_detail_discount);
        groupLayoutView = getViewById(R.id.detail_group_layout_view);

        bottomLayout = getViewById(R.id.ll_detail_bottom);
        starView = getViewById(R.id.tv_detail_star);
        shareView = getViewById(R.id.tv_detail_share);
        bottomPriceView = getViewById(R.id.tv_detail_bottom_price);
        saleNumView = getViewById(R.id.tv_detail_sale_num);
        normalBuyLayout = getViewById(R.id.ll_detail_normal_buy);
        addCartView = getViewById(R.id.tv_detail_add_cart);
        buyView = getViewById(R.id.tv_detail_buy);
        groupBuyLayout = getViewById(R.id.ll_detail_group_buy);
        singleBuyView = getViewById(R.id.tv_detail_single_buy);
        groupBuyView = getViewById(R.id.tv_detail_group_buy);

        // Called last, so all shell views are already found when the subclass looks up its own
        // views.
        initTopLayout();
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TitleBarClickListener(this));
        // The consumer is built with this activity, so bus messages can update its state, such as
        // ss.
        RxBus.getInstanceBus().registerRxBus(this, RxBean.class, new RxBusMessageConsumer(this));
        videoView.setComponentEventListener(new ReceiverEventListener(this));
        getViewById(R.id.play_end_close_tv).setOnClickListener(new PlayEndCloseClickListener(this));

        vipView.setOnClickListener(new MemberCenterClickListener(this));
        couponLayout.setCouponClickListener(new CollectCouponClickListener(this));
        uniteDiscountsLayout.setDiscountClickListener(new UniteDiscountListener(this));
        groupLayoutView.setOnJoinGroupListener(new GroupLayoutListener(this));
        groupLayoutView.setOnGroupBuyClickListener(this::showGroupDialog);

        starView.setOnClickListener(new StarClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        addCartView.setOnClickListener(new AddToCartClickListener(this));
        buyView.setOnClickListener(v -> buyClick());
        singleBuyView.setOnClickListener(v -> buyClick());
        // A group is started only when ensureLogin returns true; otherwise nothing happens.
        groupBuyView.setOnClickListener(v -> {
            if (OneKeyLoginHelper.ensureLogin()) {
                onJoinGroup(0);
            }
        });
    }

    // ---- tabs ----

    /** One tab per fragment, titled in the same order. */
    protected void setBottomLayout(List<String> tabTitles, List<Fragment> fragments) {
        // The adapter pairs titles and fragments by position, so both lists must have the same
        // length and order.
        mViewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Keeps every tab's fragment alive. With 3 tabs the limit is 3, so switching tabs never
        // recreates a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mCoordinatorTabLayout.setupWithViewPager(mViewPager);
    }

    protected void selectPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    // ---- sales rows ----

    @Override
    public void showSalesLayout(SaleConfig saleConfig) {
        // Stored before the visibility check, so the union page gets the price even when a
        // subclass hides the sales rows.
        mCoursePrice = saleConfig.getPrice();
        if (!shouldShowSalesLayout()) {
            hideSaleLayout();
            return;
        }
        salesLayout.setVisibility(View.VISIBLE);
        // The VIP price is offered to a user who isn't VIP, where the item has one.
        if (saleConfig.isSetVip() == 1 && !saleConfig.isVip()) {
            vipView.setText(getString(R.string.common_vip_price_format, PriceUtil.getCommonPrice(saleConfig.getVipPrice())));
            vipView.setVisibility(View.VISIBLE);
        } else {
            vipView.setVisibility(View.GONE);
        }
        // The coupon row takes the new list, and the dropped dialog means a new one is needed for
        // it.
        couponLayout.setCoupons(saleConfig.getCouponList());
        mCollectCouponDialog = null;
        // The union offer is passed only when hasUnion is set; otherwise null is passed.
        uniteDiscountsLayout.bind(saleConfig.isHasUnion() ? saleConfig.getUnionBean() : null);
        String discount = saleConfig.getDiscount();
        discountView.setText(discount);
        // The discount row hides when the text is null or empty.
        discountView.setVisibility(TextUtils.isEmpty(discount) ? View.GONE : View.VISIBLE);
        groupLayoutView.bind(saleConfig.getSpellGroup());
    }

    protected void hideSaleLayout() {
        salesLayout.setVisibility(View.GONE);
    }

    private void showGroupDialog(GroupBuyBean groupBuy) {
        // The dialog, adapter, list and close button are set up only on the first call; later
        // calls reuse them.
        if (mGroupDialog == null) {
            mGroupDialog = BJYDialogFactory.buildCommonDialog(this).setCustomView(R.layout.common_dialog_group_list);
            groupItemAdapter = new GroupItemAdapter(this);
            groupItemAdapter.setJoinGroupListener(new GroupJoinListener(this));
            RecyclerView recyclerView = mGroupDialog.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(groupItemAdapter);
            mGroupDialog.findViewById(R.id.iv_close).setOnClickListener(v -> mGroupDialog.dismiss());
        }
        // With no group list the adapter is left as it is, so it shows the rows it held before.
        if (groupBuy.getGroupList() != null) {
            groupItemAdapter.addAll(groupBuy.getGroupList(), true);
        }
        mGroupDialog.show();
    }

    @Override
    public void showCouponCollected(int position, int canGet) {
        showToastMsg(R.string.common_collect_success);
        // position and canGet are passed to the open collect dialog so it can update that coupon.
        mCollectCouponDialog.updateCouponState(position, canGet);
    }

    // ---- bottom bar ----

    @Override
    public void showStarResult(boolean isStar) {
        // The selected state and the label change together, so the star's look always matches the
        // text.
        starView.setSelected(isStar);
        starView.setText(isStar ? R.string.common_starred : R.string.common_star);
    }

    @Override
    public void share(ShareInfo shareInfo) {
        ShareHelper.getInstance().share(this, shareInfo, new ShareHelper.ShareListener(this));
    }

    @Override
    public void showNormalBuyLayout() {
        normalBuyLayout.setVisibility(View.VISIBLE);
        groupBuyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showGroupBottomLayout(long price, long groupPrice) {
        normalBuyLayout.setVisibility(View.GONE);
        groupBuyLayout.setVisibility(View.VISIBLE);
        // Both buttons show their price formatted by PriceUtil in the group-buy strings.
        singleBuyView.setText(getString(R.string.common_group_single_buy, PriceUtil.getCommonPrice(price)));
        groupBuyView.setText(getString(R.string.common_group_start_buy, PriceUtil.getCommonPrice(groupPrice)));
    }

    @Override
    public void showBottomPriceAndSaleNum(long price, int saleNum) {
        bottomPriceView.setText(getString(R.string.common_bottom_price_format, PriceUtil.getCommonPrice(price)));
        saleNumView.setText(getString(R.string.common_detail_sale_num, saleNum));
        bottomPriceView.setVisibility(View.VISIBLE);
        saleNumView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBottomPriceAndSaleNum(long price, int saleNum, long endTime) {
        showBottomPriceAndSaleNum(price, saleNum);
        // Reuses the price and sale-count setup, then replaces the sale-count text with the end
        // time, formatted as year.month.day hour:minute.
        saleNumView.setText(getString(R.string.common_advance_end_format, TimeUtils.getDateToString(endTime, "yyyy.MM.dd HH:mm")));
    }

    protected void hideBottomPriceAndSaleNum() {
        bottomPriceView.setVisibility(View.GONE);
        saleNumView.setVisibility(View.GONE);
    }

    protected void setBottomBuyTxt(int textRes) {
        // Enabled, with the cart button hidden.
        setBottomBuyTxt(textRes, true, false);
    }

    protected void setBottomBuyTxt(int textRes, boolean enable) {
        // The cart button is hidden.
        setBottomBuyTxt(textRes, enable, false);
    }

    /** The buy button's text, whether it can be pressed, and whether the cart button shows beside it. */
    protected void setBottomBuyTxt(int textRes, boolean enable, boolean showCart) {
        buyView.setText(textRes);
        buyView.setEnabled(enable);
        // The cart button shows only when showCart is true, so a text change alone also hides it.
        addCartView.setVisibility(showCart ? View.VISIBLE : View.GONE);
    }

    /** The buy button's text with a price in it (textRes formats it). */
    protected void setBottomBuyTxt(int textRes, long price, boolean enable) {
        buyView.setText(getString(textRes, PriceUtil.getCommonPrice(price)));
        buyView.setEnabled(enable);
        // This priced form always hides the cart button.
        addCartView.setVisibility(View.GONE);
    }

    /** The cart button: a signed-in user puts the item into the cart. */
    void addToShopCart() {
        // The presenter is asked to add only when ensureLogin returns true.
        if (OneKeyLoginHelper.ensureLogin()) {
            mPresenter.addToShopCart();
        }
    }

    @Override
    public void showAddCartSuccess(boolean showRecommend) {
        showToastMsg(R.string.common_add_cart_success);
        // Recommendations show only when asked for and when the subclass offers at least one item;
        // getRecommendShop must not return null.
        if (!showRecommend) {
            return;
        }
        List<CommonShopItem> shopItems = getRecommendShop();
        if (shopItems.isEmpty()) {
            return;
        }
        CommonDialog dialog = BJYDialogFactory.buildCommonDialog(this).setCustomView(R.layout.common_dialog_recommend_shop);
        RelativeShopAdapter adapter = new RelativeShopAdapter(this);
        // The item listener and the close listener both get the dialog along with the activity.
        adapter.setShopClickListener(new ShopItemActionListener(this, dialog));
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(shopItems, true);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    // ---- orders ----

    @Override
    public void confirmOrder(int shopId, boolean needAddress, int shopType, int price) {
        orderPostcard(shopId, needAddress, shopType, price).navigation();
    }

    @Override
    public void confirmOrder(int shopId, boolean needAddress, int shopType, int price, String advanceId) {
        // advanceId must hold a decimal integer: "12" becomes 12, while null or non-digits throw
        // NumberFormatException before any navigation.
        orderPostcard(shopId, needAddress, shopType, price)
                .withInt("shop_advance_id", Integer.parseInt(advanceId))
                .navigation();
    }

    @Override
    public void confirmOrder(int shopId, int shopType, boolean needAddress, int price, int spellId, int groupId) {
        // This overload takes shopType before needAddress, unlike the others, and passes them to
        // orderPostcard in its order.
        orderPostcard(shopId, needAddress, shopType, price)
                .withInt("shop_spell_id", spellId)
                .withInt("shop_group_id", groupId)
                .navigation();
    }

    private Postcard orderPostcard(int shopId, boolean needAddress, int shopType, int price) {
        // All three confirmations share this route and these four extras, and each one adds its
        // own extras on top.
        return ARouter.getInstance().build("/order/again")
                .withInt("shop_id", shopId)
                .withInt("shop_type", shopType)
                .withInt("shop_price", price)
                .withBoolean("need_address", needAddress);
    }

    // ---- countdown ----

    /** Ticks countDown every second until the screen closes. */
    protected void startCountDown() {
        // Disposing any previous ticker keeps only one running when this is called again.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // interval(0, 1, SECONDS) fires at once and then once a second on RxJava's computation
        // scheduler. observeOn moves each tick to the main thread because countDown updates views.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> countDown());
    }

    protected void countDown() {
        // The group row is given the current wall-clock time in milliseconds on every tick.
        groupLayoutView.updateCountdown(System.currentTimeMillis());
        // Only a showing dialog rebinds its rows, so hidden ones cost nothing per tick.
        if (mGroupDialog != null && mGroupDialog.isShowing()) {
            groupItemAdapter.notifyDataSetChanged();
        }
    }

    // ---- states ----

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    // ---- player ----

    /** Plays the video over the header in the background service's player. */
    protected void initPlayer(long videoId, String token) {
        // Does nothing at all when the subclass plays no video.
        if (!usePlayer()) {
            return;
        }
        videoLayout.setVisibility(View.VISIBLE);
        // Clears any end-of-play overlay left by a previous video.
        playEndLayout.setVisibility(View.GONE);
        // Started before it is bound, so the service outlives the binding and may float on.
        Intent intent = new Intent(this, BackgroundPlayService.class);
        intent.putExtra("isVideo", true);
        startService(intent);
        // The previous binding is released first, so at most one connection is held.
        if (playerConnection != null) {
            unbindService(playerConnection);
        }
        // The connection carries the video id and token for use once the service connects.
        playerConnection = new PlayerServiceConnection(this, token, videoId);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(new Intent(this, BackgroundPlayService.class), playerConnection, BIND_AUTO_CREATE);
    }

    /** Takes the service's player back from its floating window, if it floats. */
    void handleFloatView() {
        // Expects playerBinder to be set.
        playerBinder.attachPlayerView();
    }

    void startPlayer(long videoId, String token) {
        IBJYVideoPlayer player = playerBinder.getPlayer();
        videoView.setPlayer(player);
        // Unlike resetPlayer, which only loads the video on the player and attaches it, this also
        // calls playOnline.
        videoView.playOnline(videoId, token, true);
    }

    void resetPlayer(long videoId, String token) {
        IBJYVideoPlayer player = playerBinder.getPlayer();
        player.setupOnlineVideoWithId(videoId, token);
        videoView.setPlayer(player);
    }

    /** The service's player already plays this video: show it, and tell the controls it plays. */
    void continuePlay(IBJYVideoPlayer player) {
        videoView.setPlayer(player);
        videoView.getComponentContainer().sendPlayerEvent(-99031, BundlePool.obtain(PlayerStatus.STATE_STARTED));
    }

    /** Before another screen covers this one: a playing video floats on. */
    protected void prepareToReplay() {
        if (playerBinder != null) {
            playerBinder.floatIfPlaying();
            videoView.getBjyPlayerView().setRenderType(0);
        }
    }

    /** Back from such a screen: the player returns to this view. */
    protected void rebind() {
        if (playerBinder != null) {
            playerBinder.attachPlayerView();
            IBJYVideoPlayer player = playerBinder.getPlayer();
            BJYVideoInfo info = player.getVideoInfo();
            // Without video info nothing is highlighted or continued; the player is only attached
            // back.
            if (info != null) {
                handleVideoChapterHighLight(String.valueOf(info.getVideoId()));
                continuePlay(player);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only turns the screen to portrait; onConfigurationChanged then
        // restores the layout.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscapeNow = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Acts only when the orientation really changed, so other configuration changes leave the
        // layout alone.
        if (isLandscape != isLandscapeNow) {
            // Full screen shows the player alone; portrait brings the rest back.
            int others = isLandscapeNow ? View.GONE : View.VISIBLE;
            topBarView.setVisibility(others);
            multipleStatusView.setVisibility(others);
            bottomLayout.setVisibility(others);
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            if (isLandscapeNow) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Hides the status and navigation bars, and IMMERSIVE_STICKY lets them reappear
                // only briefly after a swipe.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                videoView.getComponentContainer().sendCustomEvent(-80021, null);
            } else {
                params.height = getResources().getDimensionPixelSize(R.dimen.common_detail_video_height);
                // Keeps only the stable full-screen layout flags, so the system bars show again.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                videoView.getComponentContainer().sendCustomEvent(-80020, null);
            }
            videoLayout.setLayoutParams(params);
            videoView.sendEvent(-80006, BundlePool.obtain(isLandscapeNow));
            // Recorded only after the views match the new orientation.
            isLandscape = isLandscapeNow;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks on views of a destroyed screen.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // The service decides, once the view let its player go, whether it floats on or stops.
        if (playerBinder != null) {
            videoView.release();
            playerBinder.floatOrStop();
        }
        // Unbinding comes after floatOrStop, which still needs the binder.
        if (playerConnection != null) {
            unbindService(playerConnection);
        }
        // The superclass is called last, after the player and the service have been handled.
        super.onDestroy();
    }
}
