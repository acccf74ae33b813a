/*
 * Shows the details of one order, identified by the "orderId" intent extra, and offers the actions
 * that fit its pay state. processLogic asks the presenter to load the order. SuccessOrderData then
 * fills the product card, price, group-buy panel, presale deposit and tail section, info list,
 * address and action buttons from the returned bean. The other overridden view methods, such as
 * payOrder, jumpToCourse, share and the dialog builders, are the view side of the contract the
 * presenter drives. orderInfoDatas and orderGroupInfo are replaced on each load and read later by
 * dialogs, buttons and the group countdown, so those paths need a successful load first. For group
 * orders in pay state 10, a Handler asks the presenter to refresh the group buy every 5 seconds
 * until onDestroy clears it.
 */
package com.baijiayun.weilin.module_order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.RoundImageView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommentDialog;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.OrderShopAdapter;
import com.baijiayun.weilin.module_order.adapter.OrderTextAdapter;
import com.baijiayun.weilin.module_order.bean.OrderAddress;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.bean.OrderGroupInfo;
import com.baijiayun.weilin.module_order.bean.OrderInfoBean;
import com.baijiayun.weilin.module_order.bean.OrderInfoData;
import com.baijiayun.weilin.module_order.helper.OrderStatusHelper;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderInfoContract;
import com.baijiayun.weilin.module_order.mvp.presenter.OrderInfoPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.baijiayun.module_common.helper.CourseIconHelper;
import www.baijiayun.module_common.helper.DateFormatter;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;
import www.baijiayun.module_common.sales.groupbuy.widget.GroupUserLayout;

public class OrderInfoActivity extends MvpActivity<OrderInfoContract.OrderInfoPresenter> implements OrderInfoContract.OrderInfoView {

    private MultipleStatusView multipleStatusView;
    private TopBarView topBarView;
    private TextView courseNameTv;
    private RoundImageView courseIv;
    private TextView courseTimeTv;
    private TextView orderPriceTv;
    private TextView mOrderStatusTxt;
    private TextView action1Tv;
    private TextView action2Tv;
    private TextView groupStatusTv;
    private TextView groupDescTv;
    private RelativeLayout addressLayout;
    private TextView offlineTimeTv;
    private TextView offlineTipTv;
    private TextView nameTv;
    private TextView phoneTv;
    private TextView addressDetailTv;
    private TextView actionExpressTv;
    /**
     * Info part of the latest loaded bean. It stays null until the first SuccessOrderData, and
     * dialogs, the express button and isShowShareGroup read it at click or tick time.
     */
    private OrderInfoData orderInfoDatas;
    private GroupUserLayout groupUserLayout;
    private RelativeLayout groupLayout;
    private View groupDivider;
    /**
     * Both confirm dialogs are built lazily on first use and then reused, so their click lambdas
     * read orderInfoDatas at click time rather than at build time.
     */
    private CommonMDDialog cancelDialog;
    private CommonMDDialog deleteDialog;
    private RecyclerView infoRecyclerView;
    private OrderTextAdapter textAdapter;
    /**
     * Read once from the intent, with 0 when the extra is missing; every reload uses this id.
     */
    private int orderId;
    private CommentDialog commentDialog;
    /**
     * Created at most once, by showGroupLayout for a state-10 group order. A non-null value stops
     * later reloads from starting a second tick loop, and onDestroy clears it.
     */
    private GroupCountDownHandler countDownHandler;
    /**
     * Group part of the latest bean. showGroupLayout may overwrite its status with 2, and
     * isShowShareGroup reads that value.
     */
    private OrderGroupInfo orderGroupInfo;
    private LinearLayout entityLayout;
    /**
     * Views of the presale section. They are shown only by showAdvanceView, which runs for advance
     * orders that carry presale data.
     */
    private TextView statgeOneTv;
    private TextView statgeTwoTv;
    private TextView depositTv;
    private TextView couponTv;
    private TextView tailTv;
    private TextView realPaytailTv;
    private TextView tailTimeTv;
    /**
     * Single-product card. showDiscountShopInfo hides it in favour of the sub-order list in rv.
     */
    private ConstraintLayout shopInfoRl;
    private RecyclerView rv;

    /**
     * A null share info is ignored. Otherwise sharing goes through the ShareHelper singleton, with
     * a listener bound to this activity.
     */
    @Override
    public void share(ShareInfo shareInfo) {
        if (shareInfo == null) return;
        ShareHelper.ShareListener shareListener = new ShareHelper.ShareListener(this);
        ShareHelper.getInstance().share(this, shareInfo, shareListener);
    }

    @Override
    public void jumpToChapterInfo(int courseId, int type) {
        // The course id goes to the chapter route as a string extra and the type as an int extra,
        // so the target must read them with those types.
        ARouter.getInstance().build("/course/chapter").withString("course_id", String.valueOf(courseId)).withInt("course_type", type).navigation();
    }

    @Override
    public void jumpToCourse(int courseId) {
        ARouter.getInstance().build("/course/info").withString("course_id", String.valueOf(courseId)).navigation();
    }

    @Override
    protected OrderInfoPresenter onCreatePresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    protected void registerListener() {
        // The buttons only forward clicks. The presenter decides what action1 and action2 mean for
        // the current order, and the labels come from showActionButton.
        action2Tv.setOnClickListener(v -> mPresenter.handleAction2Click());
        // Action type 333 triggers a reload of this order. A shop type of 10 closes the page
        // instead; orderInfoDatas is null until the first load succeeds.
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, rxOrderMessage -> {
            if (rxOrderMessage.getActionType() == 333) {
                if (orderInfoDatas != null && orderInfoDatas.getShop_type() == 10) {
                    backToOrderList();
                    return;
                }
                mPresenter.getOrderInfo(orderId);
            }
        });
        action1Tv.setOnClickListener(v -> mPresenter.handleAction1Click());
        // Top-bar action code 2 closes the page; any other code is ignored.
        topBarView.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        // The order number is read when the button is clicked, so it is the number from the latest
        // load.
        actionExpressTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShipInfoActivity.class);
            intent.putExtra("orderNumber", orderInfoDatas.getOrder_number());
            startActivity(intent);
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_orderinfo_layout);
        // Must be read before processLogic runs, because the first load uses it.
        orderId = getIntent().getIntExtra("orderId", 0);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        topBarView = getViewById(R.id.top_bar_view);
        courseNameTv = getViewById(R.id.tv_course_name);
        courseIv = getViewById(R.id.iv_course);
        courseTimeTv = getViewById(R.id.tv_course_time);
        offlineTimeTv = getViewById(R.id.tv_offline_time);
        offlineTipTv = getViewById(R.id.tv_offline_tip);
        actionExpressTv = getViewById(R.id.tv_action_express);
        orderPriceTv = getViewById(R.id.tv_order_price);
        mOrderStatusTxt = getViewById(R.id.tv_order_status);
        action2Tv = getViewById(R.id.tv_action2);
        action1Tv = getViewById(R.id.tv_action1);
        groupLayout = getViewById(R.id.group_layout);
        groupDivider = getViewById(R.id.group_divider);
        groupStatusTv = getViewById(R.id.tv_group_status);
        groupDescTv = getViewById(R.id.tv_group_desc);
        groupUserLayout = getViewById(R.id.group_user_layout);
        addressLayout = getViewById(R.id.rl_address);
        nameTv = getViewById(R.id.tv_name);
        phoneTv = getViewById(R.id.tv_phone);
        addressDetailTv = getViewById(R.id.tv_address_detail);

        entityLayout = getViewById(R.id.ll_have_entity);
        statgeOneTv = getViewById(R.id.tv_stage_one_presale);
        statgeTwoTv = getViewById(R.id.tv_stage_two_presale);
        depositTv = getViewById(R.id.tv_deposit_presale);
        couponTv = getViewById(R.id.tv_coupon_presale);
        tailTv = getViewById(R.id.tv_tail_presale);
        realPaytailTv = getViewById(R.id.tv_realpay_tail_presale);
        tailTimeTv = getViewById(R.id.tv_tail_time_presale);

        shopInfoRl = getViewById(R.id.rl_shop_info);
        rv = getViewById(R.id.rv);

        // The info list is set up once here. showOrderInfo later gives the adapter the text lines
        // of each load.
        infoRecyclerView = getViewById(R.id.info_rv);
        infoRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        textAdapter = new OrderTextAdapter(this);
        infoRecyclerView.setAdapter(textAdapter);
    }

    /**
     * Starts the load. initData calls this again with a null bundle, so a reload takes the same
     * path.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getOrderInfo(orderId);
    }

    /**
     * The four status methods only switch the MultipleStatusView panel; SuccessOrderData switches
     * it back to content.
     */
    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void initData() {
        processLogic(null);
    }

    /**
     * The steps run in a fixed order. Later steps overwrite views written by earlier ones:
     * showAddressInfo sets mOrderStatusTxt after showAdvanceView, so its status text is the one
     * left on screen. showDiscountShopInfo runs last and hides the card that showNormalShopInfo
     * filled.
     */
    @Override
    public void SuccessOrderData(OrderInfoBean orderInfoData) {
        OrderInfoData orderInfo = orderInfoData.getInfo();
        // 赋值便于后续计算拼团状态
        orderGroupInfo = orderInfoData.getGroup();
        // Must be assigned before showGroupLayout and showActionButton run, since both read this
        // field rather than their argument for the pay state and group check.
        orderInfoDatas = orderInfo;

        // Advance orders with presale data skip this line because showAdvanceView sets the price
        // per pay state; every other order shows order_price.
        if (!(orderInfo.isAdvance() && orderInfo.getAdvanceSale() != null))
            orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(orderInfoData.getInfo().getOrder_price())));
        // Group layout is drawn only for spell orders. A null group is then ignored inside
        // showGroupLayout.
        if (orderInfo.isSpellOrder())
            showGroupLayout(orderGroupInfo);
        if (orderInfo.isAdvance() && orderInfo.getAdvanceSale() != null)
            showAdvanceView(orderInfo);
        showNormalShopInfo(orderInfo);
        showOrderInfo(orderInfo);
        showAddressInfo(orderInfo);
        showActionButton(orderInfo);
        if (orderInfo.isDiscount())
            showDiscountShopInfo(orderInfo);
        multipleStatusView.showContent();
    }

    private void backToOrderList() {
        finish();
    }

    /**
     * Switches from the single-product card to a vertical list of sub-orders. Each row is
     * separated by a 1dp line in the window background colour, padded 10dp left and right.
     */
    private void showDiscountShopInfo(OrderInfoData orderInfo) {
        rv.setVisibility(View.VISIBLE);
        shopInfoRl.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CommonLineDividerDecoration decoration = new CommonLineDividerDecoration(this, DividerItemDecoration.VERTICAL);

        decoration.setLineWidthDp(1f).setLinePaddingDp(10, 0, 10, 0).setLineColor(ContextCompat.getColor(this, R.color.common_window_bg));
        rv.addItemDecoration(decoration);
        CommonRecyclerAdapter<OrderData, OrderShopAdapter.ViewHolder> shopAdapter = new OrderShopAdapter(this,
                true);
        shopAdapter.addAll(orderInfo.getSonList());
        rv.setAdapter(shopAdapter);
    }

    /**
     * Deposit is bargain_price, the tail is final_price, and the tail actually paid is final_price
     * minus coupon_account. For example, final 300 with coupon 50 shows a tail of 300 and a real
     * pay of 250. The pay-state switch then picks the stage texts, status text and total price.
     */
    private void showAdvanceView(OrderInfoData orderInfo) {
        // 定金尾款改变
        entityLayout.setVisibility(View.VISIBLE);
        statgeOneTv.setVisibility(View.VISIBLE);
        statgeTwoTv.setVisibility(View.VISIBLE);
        depositTv.setVisibility(View.VISIBLE);
        tailTv.setVisibility(View.VISIBLE);
        AdvanceSaleBean course = orderInfo.getAdvanceSale();

        if (course != null)
            depositTv.setText(getString(R.string.order_course_deposite,
                    PriceUtil.getCommonPrice(course.getBargain_price())));

        statgeTwoTv = getViewById(R.id.tv_stage_two_presale);
        // A zero coupon hides the coupon line, so a stale value from an earlier load is not left
        // visible.
        if (orderInfo.getCoupon_account() != 0) {
            couponTv.setVisibility(View.VISIBLE);
            couponTv.setText(getString(R.string.order_coupon_price,
                    PriceUtil.getCommonPrice(orderInfo.getCoupon_account())));
        } else {
            couponTv.setVisibility(View.GONE);
        }

        long price = 0;
        if (course != null) {
            price = course.getFinal_price();
        }
        if (course != null) {
            tailTv.setText(getString(R.string.order_tail_price,
                    PriceUtil.getCommonPrice(price)));
        }
        long realPayPrice = course.getFinal_price() - orderInfo.getCoupon_account();
        realPaytailTv.setText(getString(R.string.order_realpay_price,
                PriceUtil.getCommonPrice(realPayPrice)));

        // Both ends of the tail window are formatted as yyyy.MM.dd HH:mm and joined with "~".
        if (course != null) {
            tailTimeTv.setVisibility(View.VISIBLE);
            tailTimeTv.setText("尾款时间：" + TimeUtils.getDateToString(course.getFinal_start_time(), "yyyy.MM.dd HH:mm") + "~" +
                    TimeUtils.getDateToString(course.getFinal_end_time(), "yyyy.MM.dd HH:mm"));
        }

        switch (orderInfo.getPay_states()) {
            // Total is the deposit plus the tail after coupon. When the coupon covers the whole
            // tail, only the deposit counts. For example, deposit 100, final 300 and coupon 50
            // give 350, while a coupon of 400 gives 100 rather than a negative part.
            case 7:
                statgeOneTv.setText(R.string.order_statge_one_pay_completed);
                statgeTwoTv.setText(R.string.order_statge_two_pay_completed);
                orderPriceTv.setVisibility(View.VISIBLE);
                realPaytailTv.setVisibility(View.VISIBLE);
                long totalPrice;
                if (orderInfo.getCoupon_account() >= course.getFinal_price()) {
                    totalPrice = course.getBargain_price();
                } else {
                    totalPrice = course.getBargain_price() + course.getFinal_price() - orderInfo.getCoupon_account();
                }
                orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(totalPrice)));

                break;
            case 1:
                // The presale checks run in order: in bargain, then bargain expired, then bargain
                // start time. The first true one wins, and when none holds the texts from the
                // layout or an earlier load stay.
                if (orderInfo.getAdvanceSale() != null) {
                    if (orderInfo.getAdvanceSale().isInBargain()) {
                        statgeOneTv.setText(R.string.order_statge_one_pay_deposite);
                        statgeTwoTv.setText(R.string.order_statge_two_pay_start);
                        mOrderStatusTxt.setText(R.string.order_unpay_deposite);
                        orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(course.getBargain_price())));

                    } else if (orderInfo.getAdvanceSale().isBargainExpire()) {
                        statgeOneTv.setText(R.string.order_statge_one_pay_end);
                        statgeTwoTv.setText(R.string.order_statge_two_pay_end);
                        mOrderStatusTxt.setText(R.string.order_canceled);
                        orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(orderInfo.getOrder_price())));


                    } else if (orderInfo.getAdvanceSale().isBargainStartTime()) {
                        statgeOneTv.setText(R.string.order_statge_one_pay_start);
                        statgeTwoTv.setText(R.string.order_statge_two_pay_start);
                        mOrderStatusTxt.setText(R.string.order_unpay_deposite);
                        orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(course.getBargain_price())));

                    }
                }
                break;
            case 8:
                // Stage one always reads completed here. Stage two and the price follow the tail
                // window: in the final window or at its start the tail price is shown, and after
                // expiry the whole order price is shown.
                statgeOneTv.setText(R.string.order_statge_one_pay_completed);
                if (orderInfo.getAdvanceSale() != null) {
                    if (orderInfo.getAdvanceSale().isInFinalTime()) {
                        statgeTwoTv.setText(R.string.order_statge_two_pay_tail);
                        mOrderStatusTxt.setText(R.string.order_pay_tail);
                        orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(course.getFinal_price())));

                    } else if (orderInfo.getAdvanceSale().isExpire()) {
                        statgeTwoTv.setText(R.string.order_statge_two_pay_end);
                        mOrderStatusTxt.setText(R.string.order_canceled);
                        orderPriceTv.setText(getString(R.string.common_price_format,
                                PriceUtil.getCommonPrice(orderInfo.getOrder_price())));

                    } else if (orderInfo.getAdvanceSale().isStartTime()) {
                        statgeTwoTv.setText(R.string.order_statge_two_pay_start);
                        mOrderStatusTxt.setText(R.string.order_pay_tail);
                        orderPriceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(course.getFinal_price())));

                    }
                }
                break;

            case 3:
                statgeOneTv.setText(R.string.order_statge_one_pay_end);
                statgeTwoTv.setText(R.string.order_statge_two_pay_end);
                orderPriceTv.setText(getString(R.string.common_price_format,
                        PriceUtil.getCommonPrice(orderInfo.getOrder_price())));

                break;
            // Tail time is hidden in this state; the other cases leave it visible as set above.
            case 2:
                statgeOneTv.setText(R.string.order_statge_one_pay_completed);
                statgeTwoTv.setText(R.string.order_statge_two_pay_completed);
                tailTimeTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * orderPrice is widened and stored as a long extra, so the receiving screen has to read it
     * with getLongExtra. fromType records which page started the payment.
     */
    @Override
    public void payOrder(int orderPrice, String orderNum, int payType, int shopType,
                         int shopId, int fromType) {
        Intent intent = new Intent(OrderInfoActivity.this, PayOrderActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderPrice", (long) orderPrice);
        intent.putExtra("payType", payType);
        intent.putExtra("shopType", shopType);
        intent.putExtra("shopId", shopId);
        // 来源页面
        intent.putExtra("from_type", fromType);
        startActivity(intent);
    }

    private void showNormalShopInfo(OrderInfoData orderInfo) {
        // Cover image is loaded with a corner radius of 5 through the Glide wrapper.
        GlideManager.getInstance().setRoundPhoto(courseIv, this, orderInfo.getCourseCover(), 5);
        // 直播离线时间
        if (orderInfo.getExpire_time() == 0 || !(orderInfo.getPay_states() == 2 || orderInfo.getPay_states() == 7)) {
            offlineTimeTv.setVisibility(View.GONE);
            offlineTipTv.setVisibility(View.GONE);
        } else {
            offlineTimeTv.setVisibility(View.VISIBLE);
            offlineTipTv.setVisibility(View.VISIBLE);
            offlineTimeTv.setText(getString(R.string.order_course_offline_time,
                    TimeUtils.getDateToString(orderInfo.getExpire_time(), "yyyy.MM.dd HH:mm")));
        }

        CourseIconHelper.setupTextWithIcons(this, courseNameTv, orderInfo.getShop_name(),
                orderInfo.getCourse_type(), orderInfo.getShop_type(), -1, -1, -1, -1);

        // Course type 1 shows a start-to-end span, type 4 shows only the start month and day, and
        // every other type clears the text.
        if (orderInfo.getCourse_type() == 1)
            courseTimeTv.setText(getString(R.string.order_course_time,
                    DateFormatter.formatDateSpan(orderInfo.getStart_play(), orderInfo.getEnd_play())));
        else if (orderInfo.getCourse_type() == 4)
            courseTimeTv.setText(getString(R.string.order_course_time,
                    DateFormatter.formatMonthDay(orderInfo.getStart_play())));
        else
            courseTimeTv.setText("");
    }

    /**
     * Builds the info lines in a fixed order. Optional lines are skipped when their value is zero
     * or empty: pay time, logistics name, delivery number, coupon, union discount, remarks and pay
     * type.
     */
    private void showOrderInfo(OrderInfoData orderInfo) {
        ArrayList<String> orderInfos = new ArrayList<>();
        orderInfos.add(getString(R.string.order_order_number, orderInfo.getOrder_number()));
        orderInfos.add(getString(R.string.order_create_time,
                TimeUtils.getDateToString(orderInfo.getCreated_at(), "yyyy.MM.dd HH:mm")));
        if (orderInfo.getPayed_time() != 0)
            orderInfos.add(getString(R.string.order_pay_time,
                    TimeUtils.getDateToString(orderInfo.getPayed_time(), "yyyy.MM.dd HH:mm")));
        if (!(StringUtils.isEmpty(orderInfo.getLogistics_name())))
            orderInfos.add(getString(R.string.order_express_name, orderInfo.getLogistics_name()));

        if (!(StringUtils.isEmpty(orderInfo.getDelivery_number())))
            orderInfos.add(getString(R.string.order_express_number, orderInfo.getDelivery_number()));

        orderInfos.add(getString(R.string.order_course_buy_num, String.valueOf(orderInfo.getBuy_num())));
        orderInfos.add(getString(R.string.order_course_price,
                PriceUtil.getCommonPrice(orderInfo.getPrice())));
        // Advance orders skip the coupon line here because showAdvanceView already shows it in the
        // presale section.
        if (!orderInfo.isAdvance() && orderInfo.getCoupon_account() != 0)
            orderInfos.add(getString(R.string.order_coupon_price,
                    PriceUtil.getCommonPrice(orderInfo.getCoupon_account())));

        if (orderInfo.getUnion_discount() != 0)
            orderInfos.add(getString(R.string.order_union_price, PriceUtil.getCommonPrice(orderInfo.getUnion_discount())));

        // Discount orders collect the non-empty remark of every sub-order, so several remark lines
        // can appear. Other orders show their own remark at most once.
        if (orderInfo.isDiscount()) {
            List<OrderData> sonList = orderInfo.getSonList();
            for (OrderData orderData : sonList) {
                if (!TextUtils.isEmpty(orderData.getRemark())) {
                    orderInfos.add(getString(R.string.order_remark, orderData.getRemark()));
                }
            }
        } else if (!TextUtils.isEmpty(orderInfo.getRemark())) {
            orderInfos.add(getString(R.string.order_remark, orderInfo.getRemark()));
        }

        String payTypeString = getPayTypeString(orderInfo);
        if (payTypeString != null) {
            orderInfos.add(payTypeString);
        }

        textAdapter.addAll(orderInfos, true);
    }

    /**
     * Only pay states 2 and 7 get a pay-type line. Codes 1, 2, 5, 6 and 8 map to their own
     * strings, 9 and 10 share the free-collect string, and any other code falls back to
     * order_online. For example, pay_type 2 yields the Alipay string. Every other state returns
     * null, which the caller skips.
     */
    private String getPayTypeString(OrderInfoData orderInfo) {
        if (orderInfo.getPay_states() == 2
                || orderInfo.getPay_states() == 7) {
            int payType = orderInfo.getPay_type();
            return getString(payType == 1 ? R.string.order_pay_by_wx :
                    payType == 2 ? R.string.order_pay_by_alipay :
                            payType == 5 ? R.string.order_pay_type_duihuan :
                                    payType == 6 ? R.string.order_pay_type_free :
                                            payType == 8 ? R.string.order_pay_type_coupon :
                                                    payType == 9 ? R.string.order_pay_type_free_collect :
                                                            payType == 10 ? R.string.order_pay_type_free_collect
                                                                    : R.string.order_online);
        }
        return null;
    }

    private void showAddressInfo(OrderInfoData orderInfo) {
        // A null address hides the whole address block. Otherwise name, detailed address and the
        // mobile number, passed through getEncryptPhoneNum, are shown.
        OrderAddress orderAddress = orderInfo.getActulAddress();
        if (orderAddress != null) {
            addressLayout.setVisibility(View.VISIBLE);
            addressDetailTv.setText(orderAddress.getDetailed_address());
            nameTv.setText(orderAddress.getName());
            phoneTv.setText(StringUtils.getEncryptPhoneNum(orderAddress.getMobile()));
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        // Status text is derived from pay state, advance id and ship status. Because this runs
        // after showAdvanceView, it replaces any status text set there.
        mOrderStatusTxt.setText(OrderStatusHelper.getStatusName(this, orderInfo.getPay_states(),
                orderInfo.getAdvance_id(), orderInfo.getShip_status()));
    }

    /**
     * Express is hidden first and re-shown only in states 2 and 7 when isShowShipInfo allows it.
     * The buttons are not reset as a whole: for example, state 3 leaves action1Tv as the previous
     * load left it.
     */
    private void showActionButton(OrderInfoData orderInfo) {
        actionExpressTv.setVisibility(View.GONE);
        switch (orderInfo.getPay_states()) {
            // Both buttons show, with cancel on the left. A normal order gets "pay now". An
            // advance order gets "pay deposit", but both buttons are hidden once the deposit
            // window has expired, even though the text is still set.
            case 1:
                action2Tv.setVisibility(View.VISIBLE);
                action1Tv.setVisibility(View.VISIBLE);
                action1Tv.setText(R.string.order_cancel_order);
                action1Tv.setBackgroundResource(R.drawable.order_action_negative_bg);
                // Normal orders get "pay now" and advance orders get "pay deposit".
                if (!(orderInfo.isAdvance() && orderInfo.getAdvanceSale() != null)) {
                    action2Tv.setText(R.string.order_pay_now);
                } else {
                    if (orderInfo.getAdvanceSale() != null) {
                        // 定金阶段已过期时隐藏按钮
                        if (orderInfo.getAdvanceSale().isBargainExpire()) {
                            action2Tv.setVisibility(View.GONE);
                            action1Tv.setVisibility(View.GONE);
                        }

                        action2Tv.setText(R.string.order_pay_deposit);
                    }
                }


                break;
            case 3:
                action2Tv.setVisibility(View.VISIBLE);
                action2Tv.setText(R.string.order_delete_order);
                action2Tv.setBackgroundResource(R.drawable.order_action_positive_bg);
                action2Tv.setClickable(true);
                break;
            case 2:
                action2Tv.setVisibility(View.VISIBLE);

                // A spell order whose group status is 2 only offers group sharing. Otherwise shop
                // type 1 offers "study now", and any other shop type hides action2.
                if (isShowShareGroup()) {
                    action1Tv.setVisibility(View.GONE);
                    action2Tv.setText(R.string.order_group_share);
                } else {
                    if (orderInfo.getShop_type() == 1) {
                        action2Tv.setVisibility(View.VISIBLE);
                        action2Tv.setText(R.string.order_study_now);
                    } else if (orderInfo.getShop_type() == 3) {
                        action2Tv.setVisibility(View.GONE);
                    } else {
                        action2Tv.setVisibility(View.GONE);
                    }
                    // This comment label is always replaced below: action1 ends up either as
                    // "confirm ship" or hidden, depending on isShowConfirmShip.
                    action1Tv.setText(R.string.order_comment_now);

                    if (OrderStatusHelper.isShowShipInfo(orderInfo.getShip_status())) {
                        actionExpressTv.setVisibility(View.VISIBLE);
                    }

                    if (OrderStatusHelper.isShowConfirmShip(orderInfo.getShip_status())) {
                        action1Tv.setVisibility(View.VISIBLE);
                        action1Tv.setText(R.string.order_confirm_ship);
                        action1Tv.setBackgroundResource(R.drawable.order_action_positive_bg);
                    } else {
                        action1Tv.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                // Without presale data the method returns here and leaves both buttons as they
                // were.
                AdvanceSaleBean course = orderInfo.getAdvanceSale();
                if (course == null) return;
                // Both buttons are hidden first for expiry, bargain start time or tail start time.
                // Then the tail-pay button comes back when a tail window flag is set.
                if (course.isExpire() || course.isBargainStartTime() || course.isStartTime()) {
                    action2Tv.setVisibility(View.GONE);
                    action1Tv.setVisibility(View.GONE);
                }
                // At tail start time the button shows "tail pay" but is not clickable, with the
                // negative background. Inside the final window it is clickable with the positive
                // background, and that later check wins if both flags hold.
                if (course.isStartTime()) {
                    action2Tv.setText(R.string.order_tail_pay);
                    action2Tv.setVisibility(View.VISIBLE);
                    action2Tv.setBackgroundResource(R.drawable.order_action_negative_bg);
                    action2Tv.setClickable(false);
                }

                if (course.isInFinalTime()) {
                    action2Tv.setText(R.string.order_tail_pay);
                    action2Tv.setBackgroundResource(R.drawable.order_action_positive_bg);
                    action2Tv.setVisibility(View.VISIBLE);
                    action2Tv.setClickable(true);
                }
                break;
            case 7:
                // Shop type 1 offers "study now" and type 3 hides action2; other shop types leave
                // action2 unchanged. The comment button shows only while the order is not yet
                // evaluated.
                if (orderInfo.getShop_type() == 1) {
                    action2Tv.setVisibility(View.VISIBLE);
                    action2Tv.setText(R.string.order_study_now);
                } else if (orderInfo.getShop_type() == 3) {
                    action2Tv.setVisibility(View.GONE);
                }
                if (OrderStatusHelper.isShowShipInfo(orderInfo.getShip_status())) {
                    actionExpressTv.setVisibility(View.VISIBLE);
                }
                if (!orderInfo.isEvaluate()) {
                    action1Tv.setVisibility(View.VISIBLE);
                    action1Tv.setText(R.string.order_comment_now);
                    action1Tv.setBackgroundResource(R.drawable.order_action_positive_bg);
                } else {
                    action1Tv.setVisibility(View.GONE);
                }
                break;
            // Both buttons show: cancel on the left and group share on the right, using the same
            // negative and positive backgrounds as the other states.
            case 10:
                action2Tv.setBackgroundResource(R.drawable.order_action_positive_bg);
                action1Tv.setBackgroundResource(R.drawable.order_action_negative_bg);
                action2Tv.setVisibility(View.VISIBLE);
                action1Tv.setVisibility(View.VISIBLE);
                action1Tv.setText(R.string.order_cancel_order);
                action2Tv.setText(R.string.order_group_share);
                break;
            default:
                action1Tv.setVisibility(View.GONE);
                action2Tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * True only for spell orders whose group status is 2. That status may have been forced by
     * showGroupLayout when the current time is inside the group window. orderInfoDatas must
     * already be loaded, since it is read without a check.
     */
    private boolean isShowShareGroup() {
        return orderInfoDatas.isSpellOrder() && orderGroupInfo != null &&
                orderGroupInfo.getStatus() == 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the five-second tick chain. Nulling the field lets a
        // later check start afresh.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler = null;
        }
    }

    /**
     * A null group leaves the panel as it was. Otherwise it shows the members, the status text in
     * pink (or the content colour for status 3), and a description or countdown.
     */
    private void showGroupLayout(OrderGroupInfo orderGroupInfo) {
        if (orderGroupInfo != null) {
            groupLayout.setVisibility(View.VISIBLE);
            groupDivider.setVisibility(View.VISIBLE);
            groupUserLayout.setUsers(orderGroupInfo.getUserList(), orderGroupInfo.getUser_num());

            // Current time is turned into seconds to compare with the group start and end. Both
            // bounds are strict, so the exact start or end second does not force status 2.
            long nowTime = System.currentTimeMillis() / 1000;
            // 处于拼团时间内时，将状态置为2
            if (nowTime > orderGroupInfo.getStart_time() && nowTime < orderGroupInfo.getEnd_time()) {
                orderGroupInfo.setStatus(2);
            }

            groupStatusTv.setText(OrderStatusHelper.getGroupStatusTxt(orderGroupInfo, orderInfoDatas.getPay_states()));
            if (orderGroupInfo.getStatus() != 3) {
                groupStatusTv.setTextColor(ContextCompat.getColor(this, R.color.main_color_pink_bg));
            } else {
                groupStatusTv.setTextColor(ContextCompat.getColor(this, R.color.main_text_color_content));
            }

            // In state 10 the first load with a positive end time draws the countdown at once and
            // starts the tick loop. The remaining count is user_num minus the listed users, for
            // example 5 - 3 = 2. On later loads the handler already exists, so the text is cleared
            // until the next updateGroupDesc call.
            if (orderInfoDatas.getPay_states() == 10) {
                if (countDownHandler == null && orderGroupInfo.getEnd_time() > 0) {
                    updateGroupDesc(System.currentTimeMillis(), orderGroupInfo.getEnd_time(),
                            orderGroupInfo.getUser_num() - orderGroupInfo.getUserList().size());
                    countDownHandler = new GroupCountDownHandler(this);
                    countDownHandler.sendEmptyMessage(GroupCountDownHandler.COUNT_DOWN);
                } else {
                    groupDescTv.setText("");
                }
            } else {
                groupDescTv.setText(OrderStatusHelper.getGroupDesTxt(orderGroupInfo, orderInfoDatas.getPay_states()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The loading dialog, toast and load view methods only forward to the MvpActivity helpers.
     */
    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void showLoadV(String content) {
        showLoadDiaLog(content);
    }

    @Override
    public void showToastMsg(String msg) {
        showLongToast(msg);
    }

    /**
     * Confirm cancels the order currently held in orderInfoDatas and then dismisses the dialog.
     */
    @Override
    public void showCancelOrderDialog() {
        if (cancelDialog == null) {
            cancelDialog = BJYDialogFactory.buildMDDialog(this)
                    .setTitleTxt(R.string.common_tip)
                    .setContentTxt(R.string.order_cancel_tip)
                    .setPositiveTxt(R.string.common_confirm)
                    .setNegativeTxt(R.string.common_cancel)
                    .setOnPositiveClickListener(dialog -> {
                        mPresenter.cancelOrder(orderInfoDatas);
                        cancelDialog.dismiss();
                    });
        }
        cancelDialog.show();
    }

    /**
     * Unlike the cancel and delete dialogs, this one is built anew on every call and dismissed
     * through the dialog passed to the listener.
     */
    @Override
    public void showReceiveDialog() {
        BJYDialogFactory.buildMDDialog(this)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(R.string.order_receive_tip)
                .setPositiveTxt(R.string.common_confirm)
                .setNegativeTxt(R.string.common_cancel)
                .setOnPositiveClickListener(dialog -> {
                    mPresenter.receiveOrder(orderInfoDatas);
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showDeleteOrderDialog() {
        // Built once with the simple confirm layout; confirming deletes the currently loaded
        // order.
        if (deleteDialog == null) {
            deleteDialog = BJYDialogFactory.buildSampleMDDialog(this,
                    getString(R.string.order_delete_tip), dialog -> {
                        mPresenter.deleteOrder(orderInfoDatas);
                        deleteDialog.dismiss();
                    });
        }
        deleteDialog.show();
    }

    @Override
    public void userComment() {
        // Empty input shows a toast and returns, so the dialog stays open for another try.
        // Otherwise the text and star count are posted with the loaded order number.
        if (commentDialog == null) {
            commentDialog = BJYDialogFactory.buildCommentDialog(this)
                    .setCommentCommitListener((commentStr, starCount) -> {
                        if (StringUtils.isEmpty(commentStr)) {
                            showToastMsg("请输入评价内容！");
                            return;
                        }
                        mPresenter.postComment(commentStr, starCount,
                                orderInfoDatas.getOrder_number());
                    });
        }
        commentDialog.show();
    }

    /**
     * Reloads the order so the comment button state updates, then closes the dialog. If either
     * call throws, the dialog is still dismissed when it exists.
     */
    @Override
    public void successPostComment() {
        try {
            mPresenter.getOrderInfo(orderId);
            commentDialog.dismiss();
        } catch (Exception e) {
            if (commentDialog == null) {
                return;
            }
            commentDialog.dismiss();
        }
    }

    /**
     * Shows a notice with the no-ship custom layout and a single positive button.
     */
    @NotNull
    private void showNoShipDialog() {
        BJYDialogFactory.buildMDDialog(this)
                .setTitleTxt(R.string.common_tip)
                .setCustomView(R.layout.order_layout_dialog_no_ship)
                .setPositiveTxt("好的")
                .show();
    }

    /**
     * A loading dialog covers the route to the ship-info page. It is closed through runOnUiThread
     * on arrival or on interrupt, so the dialog is touched on the main thread whichever thread the
     * callback uses.
     */
    private void showShipInfo() {
        // 直接跳转展示
        showLoadV();
        ARouter.getInstance().build("/order/shipinfo").
                withString("orderNumber", orderInfoDatas.getOrder_number()).
                navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeLoadV();
                            }
                        });
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        super.onInterrupt(postcard);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeLoadV();
                            }
                        });
                    }
                });
    }

    /**
     * Called on each tick of GroupCountDownHandler; the presenter handles the refresh.
     */
    private void updateGroupBuy() {
        mPresenter.updateGroupBuy();
    }

    /**
     * serverTime is in milliseconds while endTime is in seconds, hence the division. The remainder
     * is clamped at 0 and split into whole hours and minutes, dropping seconds. For example, 7384
     * s left gives 2 h and 3 min. Text shows only while isShowShareGroup holds, and a non-positive
     * endTime leaves the text unchanged.
     */
    @Override
    public void updateGroupDesc(long serverTime, long endTime, int remindNum) {
        if (endTime > 0) {
            long totalTime = endTime - serverTime / 1000;
            if (totalTime < 0L) {
                totalTime = 0L;
            }
            int hour = (int) (totalTime / 3600);
            int minute = (int) (totalTime % 3600 / 60);
            if (isShowShareGroup()) {
                groupDescTv.setText(getString(R.string.order_group_remain_format, remindNum, hour, minute));
            } else {
                groupDescTv.setText("");
            }
        }
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity alive. The no-argument Handler constructor binds it to the looper of the thread
     * that creates it.
     */
    public static class GroupCountDownHandler extends Handler {
        /**
         * Only message code handled; any other message is ignored.
         */
        public static final int COUNT_DOWN = 22;

        private WeakReference<OrderInfoActivity> refActivity;

        public GroupCountDownHandler(OrderInfoActivity activity) {
            super();
            refActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick asks for a group-buy update and queues the next tick 5000 ms later. Once
            // the activity has been collected, no new tick is queued and the chain ends.
            if (msg.what == COUNT_DOWN) {
                OrderInfoActivity activity = refActivity.get();
                if (activity != null) {
                    activity.updateGroupBuy();
                    this.sendEmptyMessageDelayed(COUNT_DOWN, 5000);
                }
            }
        }
    }
}
