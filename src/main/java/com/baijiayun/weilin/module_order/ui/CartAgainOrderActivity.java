/*
 * Order confirmation screen for buying again. It reads a shop info bean and a needAddress flag
 * from the launching intent and hands them to the presenter, which calls back into the view
 * methods here to fill in goods, prices, coupons and the address. User actions are passed back to
 * the presenter: submitting the order, choosing an address through a picker that returns a result,
 * and picking coupons, discounts or union discounts from dialogs opened by tapping a goods row. On
 * success it posts an RxOrderMessage with action 333 and closes. Any screen that listens for 333,
 * including this one, closes when that message arrives.
 */
package com.baijiayun.weilin.module_order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.CartOrderAdapter;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.mvp.contranct.CartAgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.presenter.CartAgainOrderPresenter;
import com.baijiayun.weilin.module_order.view.SelectCouponDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.helper2.DiscountDialog;

/**
 * 再次购买订单确认页面
 */
@Route(path = "/order/againcart")

public class CartAgainOrderActivity extends MvpActivity<CartAgainOrderContract.ICartAgainOrderPresenter> implements CartAgainOrderContract.ICartAgainOrderView {
    /**
     * Request code for the address picker started from the address row; onActivityResult uses it
     * to tell that picker's result apart from others.
     */
    private static final int REQ_SELECT_ADDRESS = 23;
    private TopBarView mTopBarView;
    private RecyclerView recyclerView;
    private CartOrderAdapter adapter;
    private TextView discountPriceTv, couponPriceTv, productPriceTv, payPriceTv, postOrderTv, unionPriceTv;
    private RelativeLayout addressRl, couponRl;
    private TextView nameTv, phoneTv, newAddressTv, addressDetailTv;
    private CheckBox defaultCb;
    private ImageView addressIv;
    private MultipleStatusView multiplestatusview;
    private LinearLayout bottomLl;
    private int payType;
    private int advanceId;
    private boolean needAddress;
    public static final int INVALID = 0;
    private SelectCouponDialog selectCouponDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_activity_cart_again_order);
        mTopBarView = getViewById(R.id.top_bar_view);
        multiplestatusview = findViewById(R.id.multiplestatusview);
        multiplestatusview.setContentViewResId(R.layout.order_layout_cart_again_order);

        addressRl = findViewById(R.id.rl_address);
        nameTv = findViewById(R.id.tv_name);
        phoneTv = findViewById(R.id.tv_phone);
        defaultCb = findViewById(R.id.cb_default);
        addressDetailTv = findViewById(R.id.tv_address_detail);
        addressIv = findViewById(R.id.iv_address);
        newAddressTv = findViewById(R.id.tv_new_address);

        recyclerView = findViewById(R.id.recyclerView);
        productPriceTv = findViewById(R.id.tv_product_price);
        couponPriceTv = findViewById(R.id.tv_coupon_price);
        discountPriceTv = findViewById(R.id.tv_discount_price);
        unionPriceTv = findViewById(R.id.tv_union_price);
        couponRl = findViewById(R.id.rl_coupon);
        payPriceTv = findViewById(R.id.tv_pay_price);
        postOrderTv = findViewById(R.id.tv_post_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Puts 10dp dividers between the goods rows.
        recyclerView.addItemDecoration(new CommonLineDividerDecoration(this, RecyclerView.VERTICAL, false).setLineWidthDp(10));
        adapter = new CartOrderAdapter(CartAgainOrderActivity.this);

        recyclerView.setAdapter(adapter);
    }


    @Override
    public void refresh() {

    }

    @Override
    public void showPrice(long payPrice, long couponPrice, long discountPrice, long unionPrice) {
        payPriceTv.setText(PriceUtil.getCommonPrice(payPrice));
        couponPriceTv.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(couponPrice)));
        discountPriceTv.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(discountPrice)));
        unionPriceTv.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(unionPrice)));
    }

    @Override
    public void showEmptyAddress(boolean show) {
        addressRl.setVisibility(View.VISIBLE);
        addressRl.setEnabled(true);
        defaultCb.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        nameTv.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        phoneTv.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        addressDetailTv.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        addressIv.setVisibility(show ? View.VISIBLE : View.GONE);
        newAddressTv.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    @Override
    protected CartAgainOrderContract.ICartAgainOrderPresenter onCreatePresenter() {
        return new CartAgainOrderPresenter(this);
    }

    @Override
    public void loadingFail() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_ADDRESS && resultCode == RESULT_OK) {
            AddressBean bean = data.getParcelableExtra("address");
            if (bean != null) {
                mPresenter.handleSelectAddress(bean);
            }
        }
    }

    @Override
    public void payFinished(int shopId, int shopType) {
        showShortToast(getString(R.string.order_buy_success));

        RxBus.getInstanceBus().post(new RxOrderMessage(333, shopType, shopId));
        finish();
    }

    @Override
    public void showAddressEmptyToast() {
        showToastMsg(R.string.order_no_address_tip);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getIntent().getParcelableArrayListExtra("shopList");
        ShopInfoBean shopInfoBean = getIntent().getExtras().getParcelable("shopInfoBean");
        int needAddress = getIntent().getIntExtra("needAddress", 0);
        mPresenter.initPageInfo(shopInfoBean, needAddress);
    }

    @Override
    protected void registerListener() {
        postOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter does all validation and submission. For example, it can call
                // showAddressEmptyToast instead of posting.
                mPresenter.postOrder();
            }
        });

        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only top bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });


        // The subscription is tied to this activity. Any RxOrderMessage with action 333 on the bus
        // closes the screen, so a purchase completed from another order screen closes this one as
        // well.
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, new Consumer<RxOrderMessage>() {
            @Override
            public void accept(RxOrderMessage message) throws Exception {
                if (message.getActionType() == 333) {
                    finish();
                }
            }
        });

        addressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared address screen with the select_address extra for a result under
                // REQ_SELECT_ADDRESS. The chosen address comes back through onActivityResult.
                ARouter.getInstance().build("/public/address")
                        .withString("select_address", "anyString")
                        .navigation(CartAgainOrderActivity.this, REQ_SELECT_ADDRESS);
            }
        });

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsItemBean>() {

            @Override
            public void onItemClick(int position, View v, GoodsItemBean goodsItemBean) {

                // The clicked child view decides the action. A coupon tip asks the presenter for
                // the coupon dialog. A sale tip opens the plain discount dialog when the item has
                // a discount, and otherwise the union discount dialog. Clicks on other ids do
                // nothing.
                if (v.getId() == R.id.tv_coupon_tip) {
                    mPresenter.showCouponDialog(goodsItemBean, position);
                } else if (v.getId() == R.id.tv_sale_tip) {
                    if (goodsItemBean.hasDiscount())
                        showDiscountDialog(goodsItemBean, position);
                    else
                        showUnionDiscountDialog(goodsItemBean, position);
                }
            }
        });
    }

    @Override
    public void showCouponSelectDialog(List<CouponBean> couponBeanList, List<CouponBean> selectedCouponList, CouponBean selectedCoupon, int position) {
        selectCouponDialog = new SelectCouponDialog()
                .setCouponInfoBean(couponBeanList, selectedCouponList)
                .setSelectedCoupon(selectedCoupon)
                .setOnCouponSelectDialogListener(new SelectCouponDialog.OnCouponSelectDialogListener() {
                    @Override
                    public void onCouponItemSelected(CouponBean data) {
                        mPresenter.handleSelectCoupon(data, position);
                    }
                });
        selectCouponDialog.show(getSupportFragmentManager(), "s");
    }

    private void showDiscountDialog(GoodsItemBean bean, int position) {
        // Shows the item's discount text. The user's use or don't-use answer goes back to the
        // presenter with the bean and row position.
        new DiscountDialog(this)
                .setDiscountText(bean.getDiscountInfoString())
                .setDiscountSelectListener(new DiscountDialog.DiscountSelectListener() {
                    @Override
                    public void onDiscountSelect(boolean isUse) {
                        mPresenter.useDiscount(bean, position, isUse);
                    }
                })
                .show();
    }

    private void showUnionDiscountDialog(GoodsItemBean bean, int position) {
        // The union text is HTML, so it is parsed with Html.fromHtml before display. The answer
        // goes to useUnionDiscount rather than useDiscount.
        new DiscountDialog(this)
                .setDiscountText(Html.fromHtml(bean.getUnionString()))
                .setDiscountSelectListener(new DiscountDialog.DiscountSelectListener() {
                    @Override
                    public void onDiscountSelect(boolean isUse) {
                        mPresenter.useUnionDiscount(bean, position, isUse);
                    }
                })
                .show();
    }

    @Override
    public void showShopInfo(List<GoodsItemBean> list, List<CouponBean> couponBeanList, List<DiscountRangeBean> discountBeanList,
                             List<UnionItemBean> unionBeanList, long price) {
        productPriceTv.setText(PriceUtil.getCommonPrice(price));
        payPriceTv.setText(PriceUtil.getCommonPrice(price));
        adapter.setSelectedCoupon(couponBeanList);
        adapter.setSelectedDiscount(discountBeanList);
        adapter.addAll(list);
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        // If the screen was in the empty state, which it detects because the name view is not
        // VISIBLE, it first switches back to the filled layout. The default checkbox is disabled
        // so it only displays the flag. The phone number is shown through
        // StringUtils.getEncryptPhoneNum.
        addressRl.setVisibility(View.VISIBLE);
        if (nameTv.getVisibility() != View.VISIBLE)
            showEmptyAddress(false);
        addressRl.setEnabled(true);
        defaultCb.setEnabled(false);
        defaultCb.setChecked(addressBean.isDefault());
        nameTv.setText(addressBean.getUser_name());
        phoneTv.setText(StringUtils.getEncryptPhoneNum(addressBean.getMobile()));
        addressDetailTv.setText(addressBean.getFullAddress());
    }

    @Override
    public void updateItemView(int position, boolean isUse) {
        GoodsItemBean bean = adapter.getItem(position);
        bean.setUseUnion(isUse);
        adapter.notifyItemChanged(position);
        adapter.notifyDataSetChanged();
    }
}
