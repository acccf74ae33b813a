/*
 * Shows the detail screen for one book, reached through the /books/detail route with an int id
 * extra. processLogic asks the presenter to load that id, and results come back through the
 * BookDetailView callbacks below, which fill the views that initTopLayout binds. showBookDetail
 * caches bookInfo, and loadBanner and getRecommendShop read that cache, so they need it set first.
 * Related items are listed horizontally and open through ShopItemClickListener. Order messages
 * from RxBus reach the presenter through OrderMessageConsumer.
 */
package com.telvetro.module_book.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.telvetro.module_book.R;
import com.telvetro.module_book.bean.BookDetailBean;
import com.telvetro.module_book.bean.BookInfoBean;
import com.telvetro.module_book.contract.BookDetailContract;
import com.telvetro.module_book.presenter.BookDetailPresenterImpl;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.adapter.CommonShopAdapter;
import www.baijiayun.module_common.banner.BannerImageLoader;
import www.baijiayun.module_common.bean.BannerBean;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.comment.ui.CommentFragment;
import www.baijiayun.module_common.template.shopdetail.DetailActivity;
import www.baijiayun.module_common.helper2.IconSpanUtil;
import www.baijiayun.module_common.webview.RichTextFragment;

@Route(path = "/books/detail")
public class BooksDetailActivity extends DetailActivity<BookDetailContract.BookDetailPresenter>
		implements BookDetailContract.BookDetailView {

	/**
	 * Intent key for the book id; ShopItemClickListener uses the same literal "extra_id" when it
	 * opens another book.
	 */
	public static final String EXTRA_ID = "extra_id";
	private TextView titleView;
	private TextView subtitleView;
	private TextView descView;
	private TextView subDescView;
	LinearLayout teacherLayout;
	TextView pressNameView;
	private LinearLayout courseRelaLayout;
	private RecyclerView courseRelaList;
	CommonShopAdapter adapter;
	TextView remainingQuotaView;
	TextView priceView;
	private TextView originPriceView;
	private TextView freePriceView;
	TextView remainingView;
	private TextView offlineTimeView;
	private TextView storeDescView;
	private Banner bannerView;
	/**
	 * Set by showBookDetail and null until then, while loadBanner and getRecommendShop dereference
	 * it.
	 */
	private BookInfoBean bookInfo;
	private TextView groupCountView;

	@Override
	protected boolean usePlayer() {
		return false;
	}

	/**
	 * Passes the banner beans themselves as images, leaving BannerImageLoader to load each one,
	 * plus a parallel list of their titles, so index i of both lists refers to the same banner.
	 */
	private void loadBanner() {
		List<String> imgUrlList = new ArrayList<>();
		List<BannerBean> bookBanners = bookInfo.getBook_banner();
		for (int i = 0; i < bookBanners.size(); i++) {
			imgUrlList.add(bookBanners.get(i).getTitle());
		}

		bannerView.setImages(bookBanners)
				.setBannerTitles(imgUrlList)
				.start();
	}

	@Override
	protected void registerListener() {
		super.registerListener();

		// Subscribes this activity to RxOrderMessage events; OrderMessageConsumer forwards only
		// those with action type 333 to the presenter.
		RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, new OrderMessageConsumer(this));
		// adapter is created in initTopLayout, so that must have run before this point or this
		// line fails.
		adapter.setOnItemClickListener(new ShopItemClickListener(this));
	}

	@Override
	public void showBuyInfo(BookDetailBean model) {
		// Tab titles and fragments are matched by index: the first tab shows the rich-text page
		// from the app detail URL, the second the comments for this book id.
		List<String> tabList = new ArrayList<>();
		tabList.add("图书详情");
		tabList.add("图书评论");
		List<Fragment> fragmentList = new ArrayList<>();

		fragmentList.add(RichTextFragment.newInstance(model.getInfo().getAppDetailUrl()));
		fragmentList.add(CommentFragment.newInstance(String.valueOf(model.getInfo().getId()), 3));

		setBottomLayout(tabList, fragmentList);
	}

	@Override
	public boolean canRepeatBuy() {
		return true;
	}

	@Override
	public void showRelativeShop(BookDetailBean bean) {
		List<CommonShopItem> relativeShop = bean.getInfo().getRelativeShop();
		// The layout stays as it is when the list is null or empty; otherwise it is made visible
		// and the adapter is filled with the items.
		if (relativeShop != null && relativeShop.size() > 0) {
			courseRelaLayout.setVisibility(View.VISIBLE);
			adapter.addAll(relativeShop, true);
		}
	}

	@Override
	protected void buyClick() {
		mPresenter.handleBuyClick();
	}

	/**
	 * A sale price of 0 shows the free label and hides the original price. Otherwise the sale
	 * price is formatted, and the struck-through original price appears only for a non-zero strike
	 * price. For example, sale 0 gives the free label, and sale above 0 with strike 0 gives only
	 * the sale price.
	 */
	public void showPrice(BookDetailBean info) {
		long price = info.getSalePrice();
		long favorablePrice = info.getInfo().getStrikePrice();

		if (price == 0) {
			originPriceView.setVisibility(View.GONE);
			freePriceView.setVisibility(View.VISIBLE);
			originPriceView.setVisibility(View.GONE);
		} else {
			priceView.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(price)));
			if (favorablePrice == 0) {
				originPriceView.setVisibility(View.GONE);
			} else {
				originPriceView.setVisibility(View.VISIBLE);
				originPriceView.setText(getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(favorablePrice)));
			}
		}
	}

	/**
	 * 倒计时
	 */
	@Override
	protected void countDown() {
		super.countDown();
		// On each tick, after the base class has done its own work, the current wall-clock time in
		// milliseconds is handed to the presenter.
		mPresenter.updateOfflineTime(System.currentTimeMillis());
	}

	@Override
	protected List<CommonShopItem> getRecommendShop() {
		// Keeps only the cached related items for which isAdance() and isHasSpell() are both
		// false; a null list gives an empty result rather than null.
		List<CommonShopItem> list = new ArrayList<>();
		List<CommonShopItem> relativeShop = bookInfo.getRelativeShop();
		if (relativeShop == null) {
			return list;
		}
		for (CommonShopItem shopItem : relativeShop) {
			if (!shopItem.isAdance() && !shopItem.isHasSpell()) {
				list.add(shopItem);
			}
		}
		return list;
	}

	@Override
	protected int getTitleRes() {
		return R.string.books_book_detail;
	}

	@Override
	protected int getTopLayoutRes() {
		return R.layout.books_layout_book_info_top;
	}

	@Override
	public void hideOfflineTime() {
		// INVISIBLE rather than GONE keeps the view's space in the layout.
		offlineTimeView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initTopLayout() {
		// Binds the top-layout views and creates adapter; the rest of the activity assumes these
		// fields are set.
		titleView = findViewById(R.id.title_txt);
		subtitleView = getViewById(R.id.subtitle_txt);
		storeDescView = getViewById(R.id.tv_store_desc);
		teacherLayout = getViewById(R.id.ll_course_teacher);
		pressNameView = getViewById(R.id.press_name_tv);
		bannerView = getViewById(R.id.banner);
		courseRelaLayout = findViewById(R.id.ll_course_rl);
		courseRelaList = findViewById(R.id.course_rela_rl);
		adapter = new CommonShopAdapter(this);
		// Related items scroll horizontally with a 10 dp divider between them.
		courseRelaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		courseRelaList.addItemDecoration(new CommonLineDividerDecoration(this, LinearLayoutManager.HORIZONTAL, false)
				.setLineWidthDp(10));
		courseRelaList.setAdapter(adapter);
		descView = getViewById(R.id.desc_txt);
		subDescView = getViewById(R.id.sub_desc_txt);
		priceView = getViewById(R.id.tv_price);
		originPriceView = getViewById(R.id.tv_origin_price);
		// Draws the original price struck through.
		originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		freePriceView = getViewById(R.id.free_price_tv);
		remainingQuotaView = getViewById(R.id.tv_remaining_quota);
		remainingView = getViewById(R.id.tv_remaining);
		offlineTimeView = getViewById(R.id.tv_offline_time);
		// The banner auto-plays and advances every 3000 ms.
		bannerView.setBannerStyle(0)
				.setImageLoader(new BannerImageLoader())
				.setBannerAnimation(com.youth.banner.Transformer.Default)
				.isAutoPlay(true)
				.setIndicatorGravity(6)
				.setDelayTime(3000);

		groupCountView=findViewById(R.id.tv_group_count);

	}

	@Override
	protected void onJoinGroup(int groupId) {
		mPresenter.joinGroup(groupId);
	}

	@Override
	protected void processLogic(Bundle state) {
		// A missing extra falls back to id 0, which is still sent to the presenter.
		int id = getIntent().getIntExtra(BooksDetailActivity.EXTRA_ID, 0);
		mPresenter.loadBookDetail(id);
	}

	@Override
	protected BookDetailContract.BookDetailPresenter onCreatePresenter() {
		return new BookDetailPresenterImpl(this);
	}

	@Override
	public void showOfflineTime(int day, int hour, int min, int second) {
		// Resets the title colour, because showBookDetail may have set the content colour for
		// advance-sale text in this same view.
		offlineTimeView.setTextColor(ContextCompat.getColor(this, R.color.main_text_color_title));
		offlineTimeView.setText(getString(R.string.book_offline_desc, day, hour, min, second));
	}

	@Override
	public void showBookInfo(BookInfoBean book) {
		// Fills the bottom bar with the price and sales count, sets the buy button text and starts
		// the base-class countdown.
		showBottomPriceAndSaleNum(book.getPrice(), book.getSales_num());
		setBottomBuyTxt(R.string.common_buy_directe, true, true);
		startCountDown();
	}

	@Override
	public void showBookDetail(BookDetailBean data, int shopType) {
		multipleStatusView.showContent();
		bookInfo = data.getInfo();
		// Coupon presence is passed as an int: 1 only when the coupon list is non-null and
		// non-empty, else 0.
		int hasCoupon = data.getCouponList() != null && data.getCouponList().size() > 0 ? 1 : 0;
		IconSpanUtil.setIconText(this, bookInfo.getName(), bookInfo.getIs_has_spell(), hasCoupon, bookInfo.getIs_has_advance(), titleView);
		pressNameView.setText(data.getInfo().getPress());
		subtitleView.setText(data.getInfo().getAbstractX());
		// When browse_num is positive the inventory count is shown as text; otherwise both the
		// quota value and its label are hidden.
		if (data.getInfo().getBrowse_num() > 0) {
			remainingQuotaView.setText(data.getInfo().getInventory() + "");
		} else {
			remainingQuotaView.setVisibility(View.GONE);
			remainingView.setVisibility(View.GONE);
		}

		// bookInfo was assigned above, which loadBanner needs.
		loadBanner();
		showPrice(data);
		adapter.setType(1);

		// For advance-sale books the offline-time view is reused for the final-payment window,
		// with both ends formatted as yyyy.MM.dd HH:mm in the content colour.
		if (bookInfo.hasAdvance()) {
			String advanceDeposit = TimeUtils.getDateToString(bookInfo.getAdvanceSale().getFinal_start_time(), "yyyy.MM.dd HH:mm");
			String advanceFinal = TimeUtils.getDateToString(bookInfo.getAdvanceSale().getFinal_end_time(), "yyyy.MM.dd HH:mm");
			offlineTimeView.setTextColor(ContextCompat.getColor(this, R.color.main_text_color_content));
			offlineTimeView.setText(getString(R.string.common_advance_final_pre, advanceDeposit, advanceFinal));
		}

	}

	@Override
	public void showSpellCount(int totalCount){
		groupCountView.setText(getString(R.string.common_group_count_format,totalCount));
		groupCountView.setVisibility(View.VISIBLE);
	}
}
