/*
 * Screen for confirming a repeat order of union goods. processLogic reads the "from" and "goods"
 * extras, builds the request map `parmars` and asks the presenter for order info. `refresh` reuses
 * that same map. The contract's view callbacks fill the screen: `success` hands the loaded bean
 * back to the presenter, and `showShopInfo`, `showAddress`/`showEmptyAddress` and `showPrice`
 * render it. Address, coupon, union-discount and submit actions are all forwarded to the
 * presenter. An RxOrderMessage with action 333 closes the screen, and `payFinished` posts that
 * same message.
 */
package com.baijiayun.weilin.module_order.ui;

import android.app.Activity;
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
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.OrderUnionAgainAdapter;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.mvp.contranct.UnionAgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.presenter.UnionOrderPresenter;
import com.baijiayun.weilin.module_order.view.SelectCouponDialog;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.helper2.DiscountDialog;

/**
 * ARouter path under which other modules open this screen by name instead of by class.
 */
@Route(path = "/union/order_again")
public class UnionAgainOrderActivity extends MvpActivity<UnionAgainOrderContract.UnionOrderPresenter> implements UnionAgainOrderContract.UnionOrderView {
    private LinearLayout bottomLl;
    private TopBarView mTopBarView;
    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView mMultipleStatusView;

    //地址
    private RelativeLayout addressRl;
    private TextView nameTv;
    private TextView phoneTv;
    private CheckBox defaultCb;
    private TextView addressDetailTv;
    private ImageView addressIv;
    private TextView newAddressTv;
    /**
     * The address picker launch in registerListener and the check in onActivityResult must both
     * use this same code, or the chosen address is never picked up.
     */
    private static final int REQ_SELECT_ADDRESS = 23;

    private TextView productPriceTv;
    private TextView couponPriceTv;
    private TextView discountPriceTv;
    private TextView unionPriceTv;
    private TextView payPriceTv;
    private RelativeLayout discountLayout;
    private RelativeLayout couponRl;

    private TextView postOrderTv;


    private RecyclerView mRecyclerView;
    private OrderUnionAgainAdapter mAdapter;

    /**
     * mFrom and mGoods come from the intent extras and are passed on unchanged as request
     * parameters.
     */
    private int mFrom;
    private String mGoods;

    private SelectCouponDialog selectCouponDialog;
    private int mUnionId;
    /**
     * Built once in processLogic and reused by refresh, so processLogic must run before any
     * refresh call.
     */
    private Map<String, String> parmars;

    /**
     * Renders the item's union text as HTML in a yes/no dialog. The answer goes to the presenter
     * together with the item and its adapter position, so the result can be tied back to that row.
     */
    private void showDiscountDialog(GoodsItemBean bean, int position) {
        DiscountDialog discountDialog = new DiscountDialog(this);
        discountDialog.setDiscountText(Html.fromHtml(bean.getUnionString()))
                .setDiscountSelectListener(new DiscountDialog.DiscountSelectListener() {
                    @Override
                    public void onDiscountSelect(boolean select) {
                        mPresenter.useUnionDiscount(bean, position, select);
                    }
                }).show();
    }

    @Override
    public void showCoupon() {
    }

    @Override
    protected UnionAgainOrderContract.UnionOrderPresenter onCreatePresenter() {
        return new UnionOrderPresenter(this);
    }

    /**
     * A failed load closes the screen instead of showing an error state, so this page offers no
     * retry.
     */
    @Override
    public void loadingFail() {

        finish();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_union_again_order_layout);
        mTopBarView = findViewById(R.id.top_bar_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mMultipleStatusView = findViewById(R.id.multiplestatusview);
        // The status view is registered with the base activity before its content layout resource
        // is set.
        setMultiplestatusview(mMultipleStatusView);
        mMultipleStatusView.setContentViewResId(R.layout.order_layout_cart_again_order);
        //地址
        addressRl = findViewById(R.id.rl_address);
        nameTv = findViewById(R.id.tv_name);
        phoneTv = findViewById(R.id.tv_phone);
        defaultCb = findViewById(R.id.cb_default);
        addressDetailTv = findViewById(R.id.tv_address_detail);
        addressIv = findViewById(R.id.iv_address);
        newAddressTv = findViewById(R.id.tv_new_address);

        productPriceTv = findViewById(R.id.tv_product_price);
        couponPriceTv = findViewById(R.id.tv_coupon_price);
        discountPriceTv = findViewById(R.id.tv_discount_price);
        unionPriceTv = findViewById(R.id.tv_union_price);
        discountLayout = findViewById(R.id.rl_discount);
        couponRl = findViewById(R.id.rl_coupon);
        // The discount row starts hidden, and no method in this class makes it visible again.
        discountLayout.setVisibility(View.GONE);
        payPriceTv = findViewById(R.id.tv_pay_price);

        postOrderTv = findViewById(R.id.tv_post_order);
        mRecyclerView = findViewById(R.id.recyclerView);
        // Adds a 10dp divider between goods items in the vertical list.
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(this, RecyclerView.VERTICAL, false).setLineWidthDp(10));//列表添加分割线
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new OrderUnionAgainAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: a cancelled picker returns without RESULT_OK and may carry no
        // data.
        if (requestCode == REQ_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            AddressBean addressBean = data.getParcelableExtra("address");
            // A missing "address" extra is ignored, so the previously shown address stays in
            // place.
            if (addressBean != null) {
                mPresenter.handleSelectAddress(addressBean);
            }
        }
    }

    @Override
    public void payFinished(int shopId, int shopType) {
        showShortToast(getString(R.string.order_buy_success));
        // Action 333 is the code the RxBus listener in registerListener reacts to, so every screen
        // registered for it closes, including this one.
        RxBus.getInstanceBus().post(new RxOrderMessage(333, shopType, shopId));
        finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The launching intent must carry extras, because b is used without a null check. A
        // missing "from" becomes 0 and missing "goods" becomes an empty string.
        Bundle b = getIntent().getExtras();

        mFrom = b.getInt("from", 0);
        mGoods = b.getString("goods", "");


        parmars = new HashMap<>();
        parmars.put("from", String.valueOf(mFrom));
        parmars.put("union_id", String.valueOf(mUnionId));
        parmars.put("goods", mGoods);

        mPresenter.getOrderInfo(parmars);
    }

    @Override
    public void refresh() {

        mPresenter.getOrderInfo(parmars);
    }

    @Override
    protected void registerListener() {
        postOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.postOrder();
            }
        });
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // TopBarView action 2 is handled as the back button; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, (Consumer<RxOrderMessage>) rxOrderMessage -> {

            // Any order message with action type 333 closes this screen, whichever screen posted
            // it.
            if (rxOrderMessage.getActionType() == 333) {
                finish();
            }

        });

        addressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list in select mode for a result, so the choice returns
                // through onActivityResult under REQ_SELECT_ADDRESS.
                ARouter.getInstance().build("/public/address").withString("select_address", "anyString")
                        .navigation(UnionAgainOrderActivity.this, REQ_SELECT_ADDRESS);
            }
        });
        mAdapter.setOnCouponClickListener(new OrderUnionAgainAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(OrderUnionAgainAdapter.ItemViewHolder holder, GoodsItemBean goodsItemBean, int position) {
                // The presenter decides which coupons apply to this item and answers through
                // showCouponSelectDialog, passing the same position back.
                mPresenter.showCouponDialog(goodsItemBean, position);


            }
        });
        mAdapter.setOnUnionClickListener(new OrderUnionAgainAdapter.OnUnionClickListener() {
            @Override
            public void onUnionClick(OrderUnionAgainAdapter.ItemViewHolder holder, GoodsItemBean goodsItemBean, int position) {
                showDiscountDialog(goodsItemBean, position);

            }
        });
    }


    @Override
    public void showAddress(AddressBean addressBean) {
        addressRl.setVisibility(View.VISIBLE);
        // Coming from the empty-address state, the detail views are hidden, so they are switched
        // back on before being filled.
        if (nameTv.getVisibility()!= View.VISIBLE){
            showEmptyAddress(false);
        }

        addressRl.setEnabled(true);
        // The checkbox only displays whether the address is the default; disabling it stops the
        // user from toggling it here.
        defaultCb.setEnabled(false);
        defaultCb.setChecked(addressBean.isDefault());
        nameTv.setText(addressBean.getUser_name());
        // The phone number is shown through StringUtils.getEncryptPhoneNum rather than as stored.
        phoneTv.setText(StringUtils.getEncryptPhoneNum(addressBean.getMobile()));
        addressDetailTv.setText(addressBean.getFullAddress());
    }

    @Override
    public void showAddressEmptyToast() {
        showToastMsg(R.string.order_no_address_tip);
    }

    @Override
    public void showCouponSelectDialog(List<CouponBean> couponBeans, List<CouponBean> unavailableCoupons, CouponBean oldSelected, int pos) {
        selectCouponDialog = new SelectCouponDialog()
                .setCouponInfoBean(couponBeans,unavailableCoupons)
                .setSelectedCoupon(oldSelected)
                .setOnCouponSelectDialogListener(new SelectCouponDialog.OnCouponSelectDialogListener() {
                    @Override
                    public void onCouponItemSelected(CouponBean item) {
                        mPresenter.handleSelectCoupon(item, pos);
                    }
                });

        // Shown as a fragment under the tag "s" via the support fragment manager.
        selectCouponDialog.show(getSupportFragmentManager(), "s");
    }

    @Override
    public void showEmptyAddress(boolean empty) {
        addressRl.setVisibility(View.VISIBLE);
        addressRl.setEnabled(true);
        defaultCb.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        nameTv.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        phoneTv.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        addressDetailTv.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        addressIv.setVisibility(empty ? View.VISIBLE : View.GONE);
        newAddressTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPrice(long totalPrice, long couponPrice, long unionPrice) {
        payPriceTv.setText(PriceUtil.getCommonPrice(totalPrice));
        couponPriceTv.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(couponPrice)));
        unionPriceTv.setText(getString(R.string.order_discount_format, PriceUtil.getCommonPrice(unionPrice)));
    }

    @Override
    public void showShopInfo(List<GoodsItemBean> goodsItemBeans, List<CouponBean> couponBeans, List<UnionItemBean> unionBean, long totalPrice) {
        productPriceTv.setText(PriceUtil.getCommonPrice(totalPrice));
        payPriceTv.setText(PriceUtil.getCommonPrice(totalPrice));
        mAdapter.setSelectedCoupon(couponBeans);
        mAdapter.addAll(goodsItemBeans);
    }

    @Override
    public void startPayActivity(String orderId, long amount, int shopType, int payType) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("orderNum", orderId);
        intent.putExtra("orderPrice", amount);
        intent.putExtra("shopType", shopType);
        intent.putExtra("payType", payType);
        intent.putExtra("from_type", 0);
        startActivity(intent);



    }

    @Override
    public void success(ShopInfoBean shopInfoBean) {

        // The loaded bean goes back to the presenter with its needAddress flag, which it uses to
        // build the page.
        mPresenter.initPageInfo(shopInfoBean,shopInfoBean.getNeedAddress());

    }



    @Override
    public void updateItemView(int position, boolean use) {
        // Only the union flag of that item changes, and notifyItemChanged rebinds just that row.
        // position must be a valid adapter index.
        mAdapter.getItem(position).setUseUnion(use);
        mAdapter.notifyItemChanged(position);
    }
}
