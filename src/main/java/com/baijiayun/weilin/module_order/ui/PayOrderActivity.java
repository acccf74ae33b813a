/*
 * Collects the payer's choice of WeChat Pay or Alipay for an order passed in through intent
 * extras, asks the presenter to start that channel, and hands the presenter's reply to the
 * matching payment library. initView reads the extras and builds the screen, registerListener
 * wires the clicks and an RxBus subscription, and the presenter calls back into SuccessWx or
 * SuccessZfb. The two channels report their outcome differently: Alipay through a callback given
 * in its config, WeChat through an RxPayMessage on the bus. Either way a completed payment posts
 * an RxOrderMessage carrying the shop type and id, then closes the screen.
 */
package com.baijiayun.weilin.module_order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.helper.BasicLoginHelper;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.rxbus.taskBean.RxPayMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.WxPayBean;
import com.baijiayun.weilin.module_order.bean.ZfbPayBean;
import com.baijiayun.weilin.module_order.mvp.contranct.PayOrderContranct;
import com.baijiayun.weilin.module_order.mvp.presenter.PayOrderPresenter;
import com.baijiayun.www.paylibs.alipay.AliPayConfig;
import com.baijiayun.www.paylibs.alipay.AliPayManager;
import com.baijiayun.www.paylibs.alipay.call.AliPayStatusCall;
import com.baijiayun.www.paylibs.wxpay.WxPayConfig;
import com.baijiayun.www.paylibs.wxpay.WxPayManager;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.functions.Consumer;

@Route(path = "/order/payorder")
public class PayOrderActivity extends MvpActivity<PayOrderPresenter> implements PayOrderContranct.PayOrderView {
    private TextView order_num_tv;
    private TextView order_name_tv, tvCopyOrder;
    private TextView post_order_tv;
    private LinearLayout alpay_ll;
    private LinearLayout wxpay_ll;
    /**
     * Holds TYPE_ALI or PAY_TYPE_WX and is compared with equals, so only these exact strings pick
     * a channel; only the two option rows change it after initView.
     */
    private String currentPayType = PAY_TYPE_WX;
    private ImageView wx_img;
    private ImageView ali_img;
    private TopBarView pay_tb;
    private String orderNum;
    /**
     * Read from the "orderPrice" extra with 0 as default; it is used only to format the displayed
     * amount and is never sent to the presenter.
     */
    private long orderPrice;
    private int formType;
    /**
     * Both shop fields default to -1 when the extra is missing and are used only in the
     * RxOrderMessage posted after a completed payment.
     */
    private int mShopType;
    private int mShopId;
    /**
     * Sent to the presenter as text (extra 3 becomes "3"); it is separate from currentPayType,
     * which alone chooses the channel.
     */
    private int mPayType;
    private int mCartType;

    /**
     * TYPE_ALI is "1" and PAY_TYPE_WX is "2"; the channel checks test only against TYPE_ALI, so
     * any other value falls through to WeChat.
     */
    public static final String TYPE_ALI = "1";
    public static final String PAY_TYPE_WX = "2";

    /**
     * Left empty: the extras are read in initView and the rest of the wiring is done in
     * registerListener.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void SuccessWx(WxPayBean wxPayBean) {
        Logger.d("----->>微信支付" + wxPayBean.toString() + "----" + System.currentTimeMillis());
        WxPayConfig wxPayConfig = new WxPayConfig.Builder()
                .with(this)
                .setAppId(wxPayBean.getAppid())
                .setNoncestr(wxPayBean.getNoncestr())
                .setPackagex(wxPayBean.getPackageX())
                .setPartnerid(wxPayBean.getPartnerid())
                .setPrepayid(wxPayBean.getPrepayid())
                .setSign(wxPayBean.getSign())
                .setTimestamp(wxPayBean.getTimestamp()).builder();
        WxPayManager.getInstance().sendPay(wxPayConfig);
    }

    @Override
    public void SuccessZfb(ZfbPayBean zfbPayBean) {
        AliPayConfig aliPayConfig = new AliPayConfig.Builder()
                .with(this)
                .setSignedOrder(zfbPayBean.getResponse())
                .setmCall(new AliPayStatusCall() {
                    @Override
                    public void getPayAliPayStatus(String message, boolean success) {
                        if (success) {
                            showToastMsg(message);
                            RxBus.getInstanceBus().post(new RxOrderMessage(333, mShopType, mShopId));
                            finish();
                        }
                    }
                }).builder();
        AliPayManager.getInstance().sendPay(aliPayConfig);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_pay_layout);
        formType = getIntent().getIntExtra("from_type", 0);
        orderNum = getIntent().getStringExtra("orderNum");
        orderPrice = getIntent().getLongExtra("orderPrice", 0);
        mShopType = getIntent().getIntExtra("shopType", -1);
        mShopId = getIntent().getIntExtra("shopId", -1);
        mPayType = getIntent().getIntExtra("payType", 0);
        mCartType = getIntent().getIntExtra("cartType", 0);
        currentPayType = PAY_TYPE_WX;
        order_num_tv = getViewById(R.id.order_num_tv);
        order_name_tv = getViewById(R.id.order_name_tv);
        post_order_tv = getViewById(R.id.post_order_tv);
        alpay_ll = getViewById(R.id.alpay_ll);
        wxpay_ll = getViewById(R.id.wxpay_ll);
        pay_tb = getViewById(R.id.pay_tb);
        tvCopyOrder = getViewById(R.id.tv_copy_order);
        order_num_tv.setText(orderNum);
        order_name_tv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(orderPrice)));
        wx_img = getViewById(R.id.wx_img);
        ali_img = getViewById(R.id.al_img);
        wx_img.setSelected(true);
        ali_img.setSelected(false);
        // currentPayType was just set to PAY_TYPE_WX, so the else branch runs and the WeChat icon
        // starts out selected.
        if (currentPayType.equals(TYPE_ALI)) {
            wx_img.setSelected(false);
            ali_img.setSelected(true);
        } else {
            wx_img.setSelected(true);
            ali_img.setSelected(false);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void registerListener() {
        tvCopyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicLoginHelper.copyText(PayOrderActivity.this, orderNum);
            }
        });
        post_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the order number, pay type text, cart type and from type, in that order,
                // to whichever presenter method matches the selected channel.
                if (currentPayType.equals(TYPE_ALI))
                    mPresenter.payZfb(orderNum, String.valueOf(mPayType), mCartType, formType);
                else
                    mPresenter.payWx(orderNum, String.valueOf(mPayType), mCartType, formType);
            }
        });

        alpay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = TYPE_ALI;
                wx_img.setSelected(false);
                ali_img.setSelected(true);
            }
        });
        wxpay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = PAY_TYPE_WX;
                wx_img.setSelected(true);
                ali_img.setSelected(false);
            }
        });
        // The subscription is registered with this activity as its owner. State 901 repeats the
        // Alipay success steps, state 902 shows the order_pay_cancel message and keeps the page
        // open, and any other state is ignored.
        RxBus.getInstanceBus().registerRxBus(this, RxPayMessage.class, new Consumer<RxPayMessage>() {
            @Override
            public void accept(RxPayMessage rxPayMessage) throws Exception {
                if (rxPayMessage.getPayState() == 901) {
                    RxBus.getInstanceBus().post(new RxOrderMessage(333, mShopType, mShopId));
                    finish();
                } else if (rxPayMessage.getPayState() == 902) {
                    showToastMsg(R.string.order_pay_cancel);
                }
            }
        });
        pay_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only action 2 from the top bar closes the page; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected PayOrderPresenter onCreatePresenter() {
        return new PayOrderPresenter(this);
    }
}
