/*
 * Builds a checkout screen for buying goods again. It reads the goods and sale identifiers from
 * the launching intent, asks the presenter for page data, and renders what the presenter sends
 * back through the view callbacks. The presenter first calls one of the layout methods. These
 * inflate the goods card (course or library style), an optional group-buy card and an optional
 * address card into the shared container, and bind the view fields that the content methods later
 * write to. Price, coupon, discount, VIP, group-buy and presale rows are then filled in, and taps
 * on coupons, discounts, address or the order button are routed back to the presenter.
 */
package com.baijiayun.weilin.module_order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.mvp.contranct.AgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.presenter.AgainOrderPresenter;
import com.baijiayun.weilin.module_order.view.SelectCouponDialog;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.helper2.DiscountDialog;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupUserLayout;

/**
 * Reachable through ARouter at this path; callers pass the shop id, type, group-buy, presale and
 * goods extras that processLogic reads.
 */
@Route(path = "/order/again")
public class AgainOrderActivity extends MvpActivity<AgainOrderContract.IAgainOrderPresenter> implements AgainOrderContract.IAgainOrderView {
    /**
     * Request code for the address picker opened from the address card; onActivityResult only
     * accepts a result carrying this code.
     */
    private static final int REQ_SELECT_ADDRESS = 0x17;
    private View mAddressLayout;
    private LinearLayout mShopContainerLayout;
    private TextView mTeacherNameTv;
    private TextView mTitleTv;
    private ImageView mShopIv;
    private TextView mPriceTv;
    private TextView mCourseTypeTv;
    private CheckBox mDefaultCb;
    private TextView mNameTv;
    private TextView mPhoneTv;
    private TextView mAddressDetailTv;
    private ImageView mAddressIv;
    private TextView mNewAddressTv;
    private TextView mShopTypeTv;
    /**
     * Default for every missing int extra in processLogic, so an absent id or type reads as 0.
     */
    public static final int INVALID = 0;
    private int mShopType;
    private int mShopId;
    /**
     * The value 2 skips the single-item fallback in processLogic, so the goods list from the
     * intent reaches the presenter exactly as received, even if null or empty.
     */
    private int mShopFrom;
    private List<OrderGoodsBean> goods;
    /**
     * Above zero, the layout methods add the group-buy card; the value is also passed to the
     * presenter unchanged.
     */
    private int spellId;
    /**
     * Zero makes showGroupInfo present the order as starting a new group; any other value presents
     * it as joining one.
     */
    private int groupId;
    private View mGroupInfoLayout;
    private TextView mGroupStatusTv;
    private TextView mGroupDescTv;
    private GroupUserLayout mGroupUserLayout;
    private TextView mProductCountTxt;
    private TextView mPostOrderTxt;
    private TextView mJoinVipTxt;
    private TextView mProductPriceTxt;
    private TextView mVipDiscountTv;
    private TextView mVipDescTxt;
    private RelativeLayout mVipDiscountLayout;
    private TextView mCouponSizeTxt;
    private TextView mCouponPriceTxt;
    private TextView mSymbolTxt;
    private TextView mPayPriceTxt;
    private LinearLayout mVipLayout;

    private TopBarView mTopBarView;

    private ImageView mSelectCouponImg;
    private SelectCouponDialog selectCouponDialog;
    private TextView mSubTTitle;
    private RelativeLayout mSalesDiscountLayout;
    private TextView mSalesDiscountTv;
    private TextView mSalesNameTv;
    private int advanceId;
    private int payType;
    private LinearLayout advanceLl;
    private TextView advanceBargainPriceTv;
    private TextView advanceBargainDescTv;
    private TextView advanceFinalPriceTv;
    private TextView advanceFinalTimeTv;
    private TextView advanceDescTv;
    private RelativeLayout couponRl;
    private boolean needAddress;
    private TextView discountInfoTv;
    private RelativeLayout discountRl;
    private EditText remarkEt;

    /**
     * Adds the group-buy card only when a spell id came with the intent. It is appended after the
     * container's existing children, unlike the goods and address cards, which go to index 0.
     * showGroupInfo writes to the views bound here, so it relies on this having run with spellId
     * above zero.
     */
    private void handleGroupLayout() {
        if (spellId > 0) {
            mGroupInfoLayout = LayoutInflater.from(this).inflate(R.layout.common_layout_group_info, null);
            mGroupStatusTv = mGroupInfoLayout.findViewById(R.id.tv_group_status);
            mGroupDescTv = mGroupInfoLayout.findViewById(R.id.tv_group_desc);
            mGroupUserLayout = mGroupInfoLayout.findViewById(R.id.group_user_layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtil.dp2px(10);
            mShopContainerLayout.addView(mGroupInfoLayout, params);

        }
    }

    private void inflateAddressLayout() {
        // The null check keeps the card from being inflated twice. showBooksLayout with
        // containAddress true reaches this method twice, and the second pass only resets the
        // visibility below.
        if (mAddressLayout == null) {
            mAddressLayout = LayoutInflater.from(this).inflate(R.layout.order_layout_address, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtil.dp2px(10);
            // Index 0 puts the address card above the goods card, which the layout methods also
            // inserted at index 0 just before.
            mShopContainerLayout.addView(mAddressLayout, 0, params);

            // These lookups go through the activity, so they only find the new views because the
            // card was attached to the container above.
            mDefaultCb = getViewById(R.id.cb_default);
            mNameTv = getViewById(R.id.tv_name);
            mPhoneTv = getViewById(R.id.tv_phone);
            mAddressDetailTv = getViewById(R.id.tv_address_detail);
            mAddressIv = getViewById(R.id.iv_address);
            mNewAddressTv = getViewById(R.id.tv_new_address);
            // The card stays unclickable until showAddress or showEmptyAddress enables it, so the
            // picker cannot open before the presenter has reported the address state.
            mAddressLayout.setEnabled(false);
            mAddressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's answer comes back in onActivityResult under REQ_SELECT_ADDRESS.
                    ARouter.getInstance().build("/public/address").withString("select_address", "anyString")
                            .navigation(AgainOrderActivity.this, REQ_SELECT_ADDRESS);
                }
            });
        }
        // Starts in the empty state: the address text is hidden but keeps its space, and the
        // add-address icon and prompt are shown. This matches showEmptyAddress(true) except for
        // the enabled flag.
        mDefaultCb.setVisibility(View.INVISIBLE);
        mNameTv.setVisibility(View.INVISIBLE);
        mPhoneTv.setVisibility(View.INVISIBLE);
        mAddressDetailTv.setVisibility(View.INVISIBLE);
        mAddressIv.setVisibility(View.VISIBLE);
        mNewAddressTv.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes showCouponDiscount: it removes the currency symbol and puts the select prompt back in
     * the title color.
     */
    @Override
    public void hideCouponDiscount() {
        mSymbolTxt.setVisibility(View.GONE);
        mCouponPriceTxt.setText(R.string.order_select_sale);
        mCouponPriceTxt.setTextColor(ContextCompat.getColor(this,R.color.main_text_color_title));
    }

    @Override
    protected void initView(Bundle bundle) {
        // Binds only views in the base layout. The goods, group and address card views are bound
        // later by the layout methods, so those fields stay null until the presenter calls one of
        // them.
        setContentView(R.layout.order_againorder_layout);
        mTopBarView = getViewById(R.id.top_bar_view);
        mShopContainerLayout = getViewById(R.id.ll_shop_container);
        mShopTypeTv = getViewById(R.id.tv_shop_type);
        mProductCountTxt = getViewById(R.id.product_count_txt);
        mProductPriceTxt = getViewById(R.id.product_price_txt);

        mSalesDiscountLayout = getViewById(R.id.rl_sales_discount);
        mSalesDiscountTv = getViewById(R.id.tv_sales_discount);
        mSalesNameTv = getViewById(R.id.tv_sales_name);
        mVipDiscountLayout = getViewById(R.id.rl_vip_discount);
        mVipDiscountTv = getViewById(R.id.tv_vip_discount);
        mVipLayout = getViewById(R.id.vip_layout);
        mVipDescTxt = getViewById(R.id.vip_desc_txt);
        mJoinVipTxt = getViewById(R.id.join_vip_txt);
        mCouponSizeTxt = getViewById(R.id.coupon_size_txt);
        mCouponPriceTxt = getViewById(R.id.coupon_price_txt);
        mSymbolTxt = getViewById(R.id.symbol_txt);
        mSelectCouponImg = getViewById(R.id.coupon_select_img);
        mPayPriceTxt = getViewById(R.id.pay_price_txt);
        mPostOrderTxt = getViewById(R.id.post_order_tv);
        advanceLl = getViewById(R.id.ll_advance);
        advanceBargainPriceTv = getViewById(R.id.tv_advance_bargain_price);
        advanceBargainDescTv = getViewById(R.id.tv_advance_bargain_desc);
        advanceFinalPriceTv = getViewById(R.id.tv_advance_final_price);
        advanceFinalTimeTv = getViewById(R.id.tv_advance_final_time);
        advanceDescTv = getViewById(R.id.tv_advance_desc);
        couponRl = getViewById(R.id.rl_coupon);
        discountInfoTv = findViewById(R.id.tv_discount_info);
        discountRl = findViewById(R.id.rl_discount);
        remarkEt = findViewById(R.id.et_remark);


    }


    /**
     * Called when page data fails to load; the screen is closed rather than left half filled.
     */
    @Override
    public void loadingFail() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers and other request codes are ignored, and a result without an address
        // bean leaves the current address unchanged.
        if (requestCode == REQ_SELECT_ADDRESS && resultCode == RESULT_OK) {
            AddressBean addressBean = data.getParcelableExtra("address");
            if (addressBean != null) {
                mPresenter.handleSelectAddress(addressBean);
            }
        }
    }

    @Override
    public void payFinished(int shopId, int shopType) {
        // Posts action type 333 with the shop type and id, the same action the bus listener in
        // registerListener answers by finishing, then closes this screen directly.
        showShortToast(getString(R.string.order_buy_success));
        RxBus.getInstanceBus().post(new RxOrderMessage(333, shopType, shopId));
        finish();
    }

    @Override
    protected void processLogic(Bundle bundle) {
        // Missing extras fall back to INVALID, so an absent shop id or type is sent to the
        // presenter as 0.
        mShopId = getIntent().getIntExtra("shop_id", INVALID);
        mShopType = getIntent().getIntExtra("shop_type", INVALID);
        spellId = getIntent().getIntExtra("shop_spell_id", INVALID);
        groupId = getIntent().getIntExtra("shop_group_id", INVALID);
        advanceId = getIntent().getIntExtra("shop_advance_id", INVALID);
        payType = getIntent().getIntExtra("is_pay_desposit", INVALID);
        needAddress = getIntent().getBooleanExtra("need_address", false);
        goods = getIntent().getParcelableArrayListExtra("goods");
        mShopFrom = getIntent().getIntExtra("shop_from", 0);

        // Unless mShopFrom is 2, an absent or empty goods list is replaced by one item built from
        // the shop extras. For example, shop_id 15 and shop_type 1 with no goods give a list
        // holding one item with goods_id 15, type 1 and num 1.
        if(mShopFrom !=2){
            if(goods ==null || goods.size() == 0){
                goods = new ArrayList<>();
                OrderGoodsBean goodsBean = new OrderGoodsBean();
                goodsBean.setNum(1);
                goodsBean.setType(mShopType);
                goodsBean.setGoods_id(mShopId);
                goods.add(goodsBean);
            }

        }

        Logger.d("spellId = " + spellId + " --->groupId =  " + groupId);
        // refresh sends the same arguments, so a refresh repeats this first request with the goods
        // list built here.
        mPresenter.getPageInfo(mShopFrom, "", goods, spellId, groupId, advanceId, mShopType, payType);
    }

    @Override
    public void refresh() {
        // Hides the coupon count and price so stale values are not shown while reloading.
        // showSalesLayout makes the price text visible again when new data arrives, and shows the
        // count only if usable coupons remain.
        this.mCouponSizeTxt.setVisibility(View.GONE);
        this.mCouponPriceTxt.setVisibility(View.GONE);
        mPresenter.getPageInfo(mShopFrom, "", goods, spellId, groupId, advanceId, mShopType, payType);
    }

    @Override
    protected void registerListener() {
        mPostOrderTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is trimmed before posting, so whitespace-only input arrives as an
                // empty string.
                mPresenter.postOrder(remarkEt.getText().toString().trim());
            }
        });

        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2 is the top bar's left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });

        // Any RxOrderMessage with action type 333, from any sender including payFinished, closes
        // this screen; other action types are ignored.
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, new Consumer<RxOrderMessage>() {
            @Override
            public void accept(RxOrderMessage rxCommonMessage) throws Exception {
                if (rxCommonMessage.getActionType() == 333) {
                    finish();
                }
            }
        });

        discountRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showDiscountDialog();
            }
        });
        couponRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showCouponDialog();
            }
        });
        mJoinVipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the membership center without a request code, so nothing is returned to
                // this screen when it closes.
                ARouter.getInstance().build("/user/membercenter").navigation();
            }
        });

    }

    @Override
    public void showAddress(AddressBean addressBean) {
        // The first real address switches the card out of its empty state; later calls skip this
        // because the name row is already visible.
        if (mNameTv.getVisibility() != View.VISIBLE) {
            showEmptyAddress(false);
        }
        mAddressLayout.setEnabled(true);
        // The checkbox only mirrors the address's default flag and cannot be toggled here.
        mDefaultCb.setEnabled(false);
        mDefaultCb.setChecked(addressBean.isDefault());
        mNameTv.setText(addressBean.getUser_name());
        mPhoneTv.setText(StringUtils.getEncryptPhoneNum(addressBean.getMobile()));
        mAddressDetailTv.setText(addressBean.getFullAddress());
    }

    @Override
    public void showAddressEmptyToast() {
        showToastMsg(R.string.order_no_address_tip);
    }

    @Override
    public void showBooksContent(List<GoodsItemBean> items) {
        // Only the first item is shown, so the presenter must send at least one. mSubTTitle is
        // bound only in showLibraryLayout, so this must follow showBooksLayout or
        // showLibraryLayout.
        GoodsItemBean itemBean = items.get(0);
        GlideManager.getInstance().setCommonPhoto(mShopIv, AgainOrderActivity.this, itemBean.getGoodCover());
        mTitleTv.setText(itemBean.getTitle());
        mShopTypeTv.setText(R.string.order_shop_books);
        mSubTTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBooksLayout(boolean containAddress) {
        // Books reuse the library card and then always add the address card. With containAddress
        // true the address card is requested twice, which the null check in inflateAddressLayout
        // absorbs.
        showLibraryLayout(containAddress);
        inflateAddressLayout();
    }

    @Override
    public void showContent(int price) {
        // One formatted string feeds both the summary price and the card price, and the count is
        // fixed at 1. mPriceTv is bound by the layout methods, so one of them must run first.
        String pirceStr = PriceUtil.getCommonPrice(price);
        mProductPriceTxt.setText(pirceStr);
        mProductCountTxt.setText("1");
        mPriceTv.setText(pirceStr);
    }

    @Override
    public void showCouponDiscount(int discount) {
        // Counterpart of hideCouponDiscount: it shows the symbol and the formatted discount in the
        // main background color.
        mSymbolTxt.setVisibility(View.VISIBLE);
        mCouponPriceTxt.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(discount)));
        mCouponPriceTxt.setTextColor(ContextCompat.getColor(this,R.color.main_bg));
    }

    @Override
    public void showCouponInfo(int canUseNum, int picType) {
        // Hides the whole coupon row when no coupon can be used; picType does not affect the
        // result.
        couponRl.setVisibility(canUseNum == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCouponSelectDialog(CouponInfoBean couponInfoBean,CouponBean selectetCouponBean) {

        // A new dialog is built on each call with the current selection marked. The picked coupon
        // is handed to the presenter's handleSelectCoupon.
        selectCouponDialog = new SelectCouponDialog()
                .setCouponInfoBean(couponInfoBean)
                .setSelectedCoupon(selectetCouponBean)
                .setOnCouponSelectDialogListener(new SelectCouponDialog.OnCouponSelectDialogListener() {
                    @Override
                    public void onCouponItemSelected(CouponBean selectcouponBean) {
                        mPresenter.handleSelectCoupon(selectcouponBean);
                    }
                });
        selectCouponDialog.show(getSupportFragmentManager(), "s");
    }

    @Override
    public void showCourseContent(List<GoodsItemBean> items) {
        // Same first-item rule as showBooksContent. It needs showCourseLayout first, since only
        // that method binds the teacher name view.
        GoodsItemBean item = items.get(0);
        GlideManager.getInstance().setCommonPhoto(mShopIv, AgainOrderActivity.this, item.getGoodCover());
        mTitleTv.setText(item.getTitle());
        mTeacherNameTv.setText(getString(R.string.common_teacher_pre, item.getTeacherName()));
        mShopTypeTv.setText(R.string.order_shop_course);
    }

    @Override
    public void showCourseLayout(boolean containAddress) {
        // Inserted at index 0 so the course card sits at the top of the container; an address card
        // added next goes above it.
        View view = LayoutInflater.from(this).inflate(R.layout.order_layout_shop_course, null);
        mShopContainerLayout.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mShopIv = getViewById(R.id.iv_shop);
        mCourseTypeTv = getViewById(R.id.tv_course_type);
        mTitleTv = getViewById(R.id.tv_title);
        mTeacherNameTv = getViewById(R.id.tv_teacher_name);
        mPriceTv = getViewById(R.id.tv_price);
        // The price view is forced visible for courses; the library card leaves its price view as
        // its layout defines it.
        mPriceTv.setVisibility(View.VISIBLE);
        handleGroupLayout();
        if (containAddress) {
            inflateAddressLayout();
        }
    }

    @Override
    public void showDiscountDialog(String discount) {
        // The dialog only reports whether the discount was chosen, and that choice is handed to
        // the presenter's useDiscount.
        new DiscountDialog(this)
                .setDiscountText(discount)
                .setDiscountSelectListener(new DiscountDialog.DiscountSelectListener() {
                    @Override
                    public void onDiscountSelect(boolean isUseDiscount) {
                        mPresenter.useDiscount(isUseDiscount);
                    }
                })
                .show();
    }

    @Override
    public void showDiscountInfo(boolean isUseDiscount, String discountPrice) {
        // When the discount is used, the given price text is shown in the main background color;
        // otherwise the select prompt returns in the title color.
        discountInfoTv.setText(isUseDiscount ? discountPrice : getString(R.string.order_select_sale));
        discountInfoTv.setTextColor(ContextCompat.getColor(this,isUseDiscount?R.color.main_bg:R.color.main_text_color_title));
    }

    @Override
    public void showEmptyAddress(boolean isEmpty) {
        // Enables the card in both states, so the picker opens either to add a first address or to
        // change the current one. INVISIBLE keeps the address rows' space, while GONE removes the
        // icon and prompt entirely once an address exists.
        mAddressLayout.setEnabled(true);
        mDefaultCb.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        mNameTv.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        mPhoneTv.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        mAddressDetailTv.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        mAddressIv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mNewAddressTv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFisrtCouponInfo(CouponBean couponBean) {

    }

    @Override
    public void showGroupInfo(List<GroupUserItem> groupUserItems, int spellNum) {
        // When joining, the open spots are counted. For example, spellNum 3 with two members in
        // the list gives 3 - 2 = 1, so the last-spot tip is shown; with one member the general
        // join tip is shown. When groupId is 0, the user starts the group and the counts are not
        // compared.
        mGroupUserLayout.setUsers(groupUserItems, spellNum);
        if (groupId == 0) {
            mGroupStatusTv.setText(R.string.common_group_status_launch);
            mGroupDescTv.setText(R.string.common_group_launch_tip);
        } else {
            mGroupStatusTv.setText(R.string.common_group_status_join);
            if ((spellNum - groupUserItems.size()) == 1) {
                mGroupDescTv.setText(R.string.common_group_join_tip_last);
            } else {
                mGroupDescTv.setText(R.string.common_group_join_tip);

            }
        }

    }

    @Override
    public void showLibraryContent(List<GoodsItemBean> items) {
        // Same first-item rule; it needs showLibraryLayout or showBooksLayout to have bound the
        // card views.
        GoodsItemBean itemBean = items.get(0);
        GlideManager.getInstance().setCommonPhoto(mShopIv, AgainOrderActivity.this, itemBean.getGoodCover());
        mTitleTv.setText(itemBean.getTitle());
        mShopTypeTv.setText(R.string.order_shop_library);
    }

    @Override
    public void showLibraryLayout(boolean containAddress) {
        // Unlike the course card, this one binds the subtitle view used by showBooksContent and
        // leaves the teacher-name and course-type fields untouched.
        View view = LayoutInflater.from(this).inflate(R.layout.order_layout_shop_library, null);
        mShopContainerLayout.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mShopIv = getViewById(R.id.iv_shop);
        mTitleTv = getViewById(R.id.tv_title);
        mPriceTv = getViewById(R.id.tv_price);
        mSubTTitle = getViewById(R.id.sub_title_tv);
        handleGroupLayout();
        if (containAddress) {
            inflateAddressLayout();
        }
    }

    @Override
    public void showPayPrice(long price) {
        // Writes the same text view that showSalesLayout sets, so whichever runs last decides the
        // total shown.
        mPayPriceTxt.setText(PriceUtil.getCommonPrice(price));
    }

    @Override
    public void showSalesLayout(List<GoodsItemBean> items) {
        // Only the first item drives these rows; null coupon info leaves the coupon row and count
        // as they were.
        GoodsItemBean itemBean = items.get(0);
        CouponInfoBean couponInfoBean = itemBean.getCoupon();
        mCouponPriceTxt.setVisibility(View.VISIBLE);
        if(couponInfoBean!=null) {
            // The first usable coupon's amount is shown as the discount and the list size as the
            // count. For example, three usable coupons with the first worth 10 show a discount of
            // 10 and a count of 3.
            if (couponInfoBean.getIs_can_use().size() > 0) {
                couponRl.setVisibility(View.VISIBLE);
                mSymbolTxt.setVisibility(View.VISIBLE);
               mCouponPriceTxt.setText(getString(R.string.order_discount_format,PriceUtil.getCommonPrice(couponInfoBean.getIs_can_use().get(0).getAccount())));
               mCouponPriceTxt.setTextColor(ContextCompat.getColor(this,R.color.main_bg));
                mCouponSizeTxt.setText("(" + couponInfoBean.getIs_can_use().size() + "张可用)");
                mCouponSizeTxt.setVisibility(View.VISIBLE);
            } else {
                mSymbolTxt.setVisibility(View.GONE);
                mCouponSizeTxt.setVisibility(View.GONE);
            }
        }
        // Presale is checked before group-buy and VIP. All three discount rows are hidden and the
        // presale block is shown instead.
        if(itemBean.isHasAdvance()){
            mVipLayout.setVisibility(View.GONE);
            mVipDiscountLayout.setVisibility(View.GONE);
            mSalesDiscountLayout.setVisibility(View.GONE);
            advanceLl.setVisibility(View.VISIBLE);
            advanceDescTv.setVisibility(View.VISIBLE);
            long advanceSalePrice = itemBean.getAdvanceSale().getAdvanceSalePrice();
            // The item price is narrowed to int. The description then shows it, the presale price
            // and their difference; for example, price 100 and presale price 80 show 20.
            int originlPrice = (int)itemBean.getPrice();
            advanceBargainPriceTv.setText(getString(R.string.order_adcance_bargain_price,PriceUtil.getCommonPrice(itemBean.getAdvanceSale().getBargain_price())));
            advanceBargainDescTv.setText(getString(R.string.order_advance_bargain_desc,itemBean.getTitle(),
                    PriceUtil.getCommonPrice((long) originlPrice),PriceUtil.getCommonPrice(advanceSalePrice),PriceUtil.getCommonPrice(originlPrice - advanceSalePrice)));
            advanceFinalPriceTv.setText(getString(R.string.order_advance_final_price,PriceUtil.getCommonPrice(itemBean.getAdvanceSale().getFinal_price())));
            String startTime = TimeUtils.getDateToString(itemBean.getAdvanceSale().getFinal_start_time(), "yyyy-MM-dd HH:mm");
            String endTime = TimeUtils.getDateToString(itemBean.getAdvanceSale().getFinal_end_time(), "yyyy-MM-dd HH:mm");
            advanceFinalTimeTv.setText(getString(R.string.order_advance_final_time,startTime,endTime));

            // During the deposit phase the coupon row is hidden, the deposit is the amount to pay
            // and its rows are red. Otherwise the final payment is the amount due and its row
            // takes the red color.
            if(itemBean.getAdvanceSale().isInBargain()){
                couponRl.setVisibility(View.GONE);
                mPayPriceTxt.setText(PriceUtil.getCommonPrice(itemBean.getAdvanceSale().getBargain_price()));
                advanceBargainPriceTv.setTextColor(ContextCompat.getColor(this,R.color.main_color_red_bg));
                advanceBargainDescTv.setTextColor(ContextCompat.getColor(this,R.color.main_color_red_bg));
                advanceFinalPriceTv.setTextColor(ContextCompat.getColor(this,R.color.main_text_color_subtitle));
            }else{
                mPayPriceTxt.setText(PriceUtil.getCommonPrice(itemBean.getAdvanceSale().getFinal_price()));
                advanceBargainPriceTv.setTextColor(ContextCompat.getColor(this,R.color.main_text_color_subtitle));
                advanceBargainDescTv.setTextColor(ContextCompat.getColor(this,R.color.main_text_color_subtitle));
                advanceFinalPriceTv.setTextColor(ContextCompat.getColor(this,R.color.main_color_red_bg));
            }
        }else {
            // Group-buy pays the item price minus the group discount, for example 100 - 15 = 85,
            // and the VIP rows are hidden.
            if (itemBean.isHasSpell()) {
                mVipLayout.setVisibility(View.GONE);
                mVipDiscountLayout.setVisibility(View.GONE);
                mSalesDiscountLayout.setVisibility(View.VISIBLE);
                mSalesDiscountTv.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(itemBean.getSpellDiscout())));
                mSalesNameTv.setText(R.string.common_group_buy);
                mPayPriceTxt.setText(PriceUtil.getCommonPrice(itemBean.getPrice() - itemBean.getSpellDiscout()));
            } else {
                mSalesDiscountLayout.setVisibility(View.GONE);
                // A user flag of 1 marks a VIP. For items marked VIP, VIP users see the discount
                // row and other users see the join prompt.
                boolean isVip = itemBean.getUser_is_vip() == 1;
                if (itemBean.isVip()) {
                    mVipLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
                    mVipDiscountLayout.setVisibility(isVip ? View.VISIBLE : View.GONE);
                } else {
                    mVipDiscountLayout.setVisibility(View.GONE);
                    mVipLayout.setVisibility(View.GONE);
                }
                // This row is only ever made visible here, never hidden, so once shown it stays
                // visible across refreshes.
                if(itemBean.hasSingleDiscount()){
                    discountRl.setVisibility(View.VISIBLE);
                }
                String vipStr = PriceUtil.getCommonPrice(itemBean.getVipDiscout());
                mVipDescTxt.setText(getString(R.string.common_vip_discount_desc, vipStr));
                mVipDiscountTv.setText(getString(R.string.order_discount_format, vipStr));
                // The VIP price is used whenever the user flag marks a VIP, whether or not the
                // item itself is marked as a VIP item.
                mPayPriceTxt.setText(PriceUtil.getCommonPrice(isVip ? itemBean.getVipPrice() : itemBean.getPrice()));
            }
        }
    }

    @Override
    public void startPayActivity(String orderNum, long allPrice, int shopType, int payType, int fromType) {
        // Passes the order number, total, shop type, pay type and source to PayOrderActivity under
        // these keys; this screen stays open underneath.
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderPrice", allPrice);
        intent.putExtra("shopType", shopType);
        intent.putExtra("payType", payType);
        intent.putExtra("from_type", fromType);
        startActivity(intent);
    }

    @Override
    protected AgainOrderContract.IAgainOrderPresenter onCreatePresenter() {
        // The presenter receives this activity as its view and handles every mPresenter call
        // above.
        return new AgainOrderPresenter(this);
    }
}
