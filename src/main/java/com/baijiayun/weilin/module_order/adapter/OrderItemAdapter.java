/*
 * Binds the order list. A row shows one order through OrderShopView or, for discount orders, a
 * nested list of child orders. The action buttons and the price or presale block are then set from
 * the pay state. Button taps go from the holder's listeners through one shared
 * ClickPositionListener, which turns the adapter position into an OrderData and passes it to the
 * OnActionListener. A group-buy order (state 10) starts a single Handler on its first bind. Every
 * 5 seconds that Handler refreshes the remaining-time text of visible group rows, using the
 * LinearLayoutManager captured in onAttachedToRecyclerView. So the adapter must be attached before
 * the countdown fires.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.bean.OrderSpellInfo;
import com.baijiayun.weilin.module_order.helper.OrderStatusHelper;
import com.baijiayun.weilin.module_order.view.OrderShopView;
import com.nj.baijiayun.logger.log.Logger;

import java.lang.ref.WeakReference;

public class OrderItemAdapter extends CommonRecyclerAdapter<OrderData, OrderItemAdapter.ViewHolder> {

    /**
     * View type for discount orders, which show their child orders in the nested list instead of
     * OrderShopView.
     */
    public static final int DISCOUNT_TYPE = 1;
    public static final int DEFAULT = 0;

    /**
     * May be null; taps are then dropped in clickPositionListener.
     */
    private OnActionListener mActionListener;

    /**
     * Created lazily on the first group-buy bind and never replaced, so at most one countdown loop
     * runs per adapter.
     */
    private GroupCountDownHandler countDownHandler;
    /**
     * Set in onAttachedToRecyclerView; updateGroupBuy reads visible positions and item views from
     * it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * One instance is shared by every holder. It resolves a tapped position to its order and adds
     * the order's pay state before calling the outer listener.
     */
    private ClickPositionListener clickPositionListener = new ClickPositionListener() {
        @Override
        public void click(int type, int i) {
            // getAdapterPosition gives -1 (NO_POSITION) while a holder is not bound to a position,
            // so such taps are ignored.
            if (i < 0) {
                return;
            }
            if (mActionListener != null) {
                OrderData orderData = getItem(i);
                if (orderData != null) {
                    mActionListener.onActionClick(type, orderData.getPay_states(), orderData, i);
                }
            }
        }
    };


    public OrderItemAdapter(Context context) {
        super(context);
    }

    /**
     * Reads a float-typed resource value. Passing true resolves resource references to their final
     * value first.
     */
    private float getFloat(Context context, @DimenRes int id) {
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(id, outValue, true);
        return outValue.getFloat();
    }


    /**
     * 展示预售定金带有尾款支付时展示定金、尾款支付时间和尾款金额
     */
    private void showAdvanceFinalTimeOrPrice(final ViewHolder holder, final OrderData item) {
        Logger.log("showAdvanceFinalTimeOrPrice");
        // The price views are hidden first; only the default branch below shows them again.
        holder.orderPayDesc.setVisibility(View.GONE);
        holder.orderPayTv.setVisibility(View.GONE);
        holder.priceSymbol.setVisibility(View.GONE);
        // Needs a non-null presale bean, which isAdvanceSaleOrder in showSameLayout is expected to
        // guarantee. The two bounds of the final-payment window are joined by "～".
        holder.tailTimeDescTv.setText(TimeUtils.getDateToString(item.getAdvanceSaleBean().getFinal_start_time(), "yyyy.MM.dd HH:mm") +"～"+ TimeUtils.getDateToString(item.getAdvanceSaleBean().getFinal_end_time(), "yyyy.MM.dd HH:mm"));
        Logger.log("showAdvanceFinalTimeOrPrice  payType = "+item.getPay_states());
        // State 1 hides all timing views. State 8, whose action is final payment in
        // showStateDifference, shows the payment window. Any other state hides the window and
        // shows the order price.
        switch (item.getPay_states()) {
            case 1:
                holder.tailTimeDescTv.setVisibility(View.GONE);
                holder.tailTimeTv.setVisibility(View.GONE);
                holder.advanceTimeLayout.setVisibility(View.GONE);
                break;
            case 8:
                holder.tailTimeDescTv.setVisibility(View.VISIBLE);
                holder.tailTimeTv.setVisibility(View.VISIBLE);
                holder.advanceTimeLayout.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tailTimeTv.setVisibility(View.GONE);
                holder.tailTimeDescTv.setVisibility(View.GONE);
                holder.advanceTimeLayout.setVisibility(View.GONE);
                holder.orderPayDesc.setVisibility(View.VISIBLE);
                holder.orderPayTv.setVisibility(View.VISIBLE);
                holder.priceSymbol.setVisibility(View.VISIBLE);
                holder.orderPayTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(item.getOrder_price())));
                break;
        }
    }

    /**
     * 相同的布局
     */
    private void showSameLayout(final ViewHolder holder, final OrderData item) {
        // Presale orders take the state-dependent path. All other orders always show the formatted
        // order price.
        if (item.isAdvanceSaleOrder()) {
            showAdvanceFinalTimeOrPrice(holder, item);
        } else {
            holder.orderPayDesc.setVisibility(View.VISIBLE);
            holder.orderPayTv.setVisibility(View.VISIBLE);
            holder.priceSymbol.setVisibility(View.VISIBLE);
            // The price is formatted by PriceUtil and then inserted into the common price format
            // string.
            holder.orderPayTv.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(item.getOrder_price())));
        }
    }

    /**
     * 显示拼团卡片
     */
    private void showSpellView(final ViewHolder holder, final OrderData item) {
        // The spell card layout is made visible only for state 10; showStateDifference hides it
        // first for every bind.
        if (item.getPay_states() == 10) {
            holder.spellLayout.setVisibility(View.VISIBLE);
        }
        holder.divider1.setVisibility(View.VISIBLE);
        holder.actionPositiveTv.setText(mContext.getString(R.string.order_group_share));
        // Padding is 10 dp left and right and 6 dp top and bottom, each converted to pixels for
        // this view's context.
        holder.actionPositiveTv.setPadding(PhoneUtils.newInstance().dip2px(holder.actionPositiveTv.getContext(), 10), PhoneUtils.newInstance().dip2px(holder.actionPositiveTv.getContext(), 6), PhoneUtils.newInstance().dip2px(holder.actionPositiveTv.getContext(), 10), PhoneUtils.newInstance().dip2px(holder.actionPositiveTv.getContext(), 6));
        if (item.getPay_states() == 3) {
            holder.spellTimeTv.setText("拼团成功");
        } else {
            // Created only once. The first message is sent at once, and handleMessage then
            // reschedules it every 5 seconds, so later group rows reuse the same loop.
            if (null == countDownHandler) {
                //订单倒计时
                countDownHandler = new GroupCountDownHandler(this);
                countDownHandler.sendEmptyMessage(GroupCountDownHandler.COUNT_DOWN);
            }
            holder.actionPositiveTv.setVisibility(View.VISIBLE);
            holder.actionPositiveTv.setText(mContext.getString(R.string.order_group_share));
        }
    }

    /**
     * 根据不同的订单状态显示不同的布局
     */
    private void showStateDifference(final ViewHolder holder, final OrderData item, int payType) {
        // Holders are recycled, so the express link, spell card and positive button style are
        // reset on every bind. Each case below then turns on only what it needs.
        holder.actionExpressTv.setVisibility(View.GONE);
        holder.spellLayout.setVisibility(View.GONE);
        holder.actionPositiveTv.setBackgroundResource(R.drawable.order_action_positive_bg);
        holder.actionPositiveTv.setClickable(true);
        switch (payType) {
            case 1:
                holder.actionNegativeTv.setVisibility(View.VISIBLE);
                holder.actionPositiveTv.setVisibility(View.VISIBLE);
                holder.actionPositiveTv.setText(mContext.getString(R.string.order_pay_now));
                holder.actionNegativeTv.setText(mContext.getString(R.string.order_cancel_order));
                holder.actionNegativeTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_content));
                holder.actionNegativeTv.setBackgroundResource(R.drawable.order_action_negative_bg);
                // Unpaid presale deposit: the status label changes, and the buttons become "pay
                // deposit" and "cancel order".
                if (item.isAdvanceSaleOrder()) {
                    holder.orderShopView.setPayStatus(mContext.getString(R.string.order_unpay_deposite));
                    holder.tailTimeDescTv.setVisibility(View.GONE);
                    // When presale data exists and isInBargain is false, the positive button stays
                    // hidden. The lines after this one only change its text, not its visibility.
                    if (null != item.getAdvanceSaleBean() && !item.getAdvanceSaleBean().isInBargain()) {
                        holder.actionPositiveTv.setText(mContext.getString(R.string.order_pay_deposit));
                        holder.actionPositiveTv.setVisibility(View.GONE);
                    }
                    holder.actionPositiveTv.setText(mContext.getString(R.string.order_pay_deposit));
                    holder.actionNegativeTv.setText(mContext.getString(R.string.order_cancel_order));
                    holder.actionNegativeTv.setBackgroundResource(R.drawable.order_action_negative_bg);
                    holder.actionNegativeTv.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                holder.actionNegativeTv.setVisibility(View.GONE);
                holder.actionPositiveTv.setVisibility(View.VISIBLE);
                // The express link and the confirm-receipt label each depend on the ship status as
                // judged by OrderStatusHelper.
                if (OrderStatusHelper.isShowShipInfo(item.getShip_status())) {
                    holder.actionExpressTv.setVisibility(View.VISIBLE);
                }
                // Precedence: confirm receipt first, then "study now" for courses. Otherwise the
                // positive button is hidden.
                if (OrderStatusHelper.isShowConfirmShip(item.getShip_status())) {
                    holder.actionPositiveTv.setText(mContext.getString(R.string.order_confirm_ship));
                } else if (item.isCourse()) {
                    holder.actionPositiveTv.setText(mContext.getString(R.string.order_study_now));
                } else {
                    holder.actionPositiveTv.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.actionNegativeTv.setVisibility(View.GONE);
                holder.actionPositiveTv.setVisibility(View.VISIBLE);
                holder.actionPositiveTv.setText(mContext.getString(R.string.order_delete_order));
                break;
            // State 6 shows no action buttons.
            case 6:
                holder.actionNegativeTv.setVisibility(View.GONE);
                holder.actionPositiveTv.setVisibility(View.GONE);
                break;
            case 7:
                if (item.isCourse()) {
                    holder.actionPositiveTv.setVisibility(View.VISIBLE);
                    holder.actionPositiveTv.setText(mContext.getString(R.string.order_study_now));
                } else {
                    holder.actionPositiveTv.setVisibility(View.GONE);
                }
                if (OrderStatusHelper.isShowShipInfo(item.getShip_status())) {
                    holder.actionExpressTv.setVisibility(View.VISIBLE);
                }
                // Until the order is evaluated, the negative slot becomes a "comment now" button
                // styled like the positive one, with white text and the positive background.
                // notifyCommented flips this by setting is_evaluate.
                if (!item.isEvaluate()) {
                    holder.actionNegativeTv.setVisibility(View.VISIBLE);
                    holder.actionNegativeTv.setText(mContext.getString(R.string.order_comment_now));
                    holder.actionNegativeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.actionNegativeTv.setBackgroundResource(R.drawable.order_action_positive_bg);

                } else {
                    holder.actionNegativeTv.setVisibility(View.GONE);

                }
                break;
            case 8:
                holder.actionNegativeTv.setVisibility(View.GONE);
                holder.actionPositiveTv.setText(mContext.getString(R.string.order_tail_pay));
                // Outside the final-payment window, the button is still shown but uses the
                // negative background and is not clickable. The else branch and the reset at the
                // top of the method restore it.
                if (item.getAdvanceSaleBean() != null && !item.getAdvanceSaleBean().isInFinalTime()) {
                    holder.actionPositiveTv.setVisibility(View.VISIBLE);
                    holder.actionPositiveTv.setBackgroundResource(R.drawable.order_action_negative_bg);
                    holder.actionPositiveTv.setClickable(false);
                } else {
                    holder.actionPositiveTv.setBackgroundResource(R.drawable.order_action_positive_bg);
                    holder.actionPositiveTv.setClickable(true);
                    holder.actionPositiveTv.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                showSpellView(holder, item);
                holder.orderShopView.setPayStatus(mContext.getString(R.string.order_payed));
                break;
            // Unknown states hide both action buttons.
            default:
                Logger.d("unknown order type here!");
                holder.actionNegativeTv.setVisibility(View.GONE);
                holder.actionPositiveTv.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * mTestTime is the current time in milliseconds. Only rows between the first and last visible
     * positions are refreshed.
     */
    private void updateGroupBuy(long mTestTime) {
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (int index = start; index <= end; index++) {
            OrderData orderData = getItem(index);

            if (null != orderData) {
                OrderSpellInfo spellInfo = orderData.getSpell_info();
                int num = 0;
                if (null != spellInfo && null != spellInfo.getUserList())
                    num = spellInfo.getUserList().size();
                // Only orders with a positive spell id and spell status 2 get their countdown text
                // updated.
                if (orderData.getSpellId() > 0 && null != spellInfo && spellInfo.getStatus() == 2) {
                    //拼团中
                    ViewHolder viewHolder = (ViewHolder) layoutManager.findViewByPosition(index).getTag();
                    // Remaining places are user_num minus spell_num; for example, 5 needed and 3
                    // joined shows 2.
                    viewHolder.updateGroupTv(mTestTime, spellInfo.getUser_num() - spellInfo.getSpell_num(), spellInfo.getEnd_time(), mContext.getString(R.string.order_group_remain_format));
                }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        final OrderData orderData = getItem(position);
        // The view type must match the kind of holder, because onBindViewHolder casts the nested
        // list's adapter only for non-default types.
        if (orderData.isDiscount()) {
            return DISCOUNT_TYPE;
        }
        return DEFAULT;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the stable id, so ids move with the items when rows are inserted
        // or removed.
        return position;
    }

    /**
     * 标记订单为已评价，并返回订单
     */
    public OrderData notifyCommented(int position) {
        // The order is changed in place and its row is rebound, so state 7 hides the comment
        // button.
        final OrderData data = this.getItems().get(position);
        data.setIs_evaluate(1);
        this.notifyItemChanged(position);
        return data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView to use a LinearLayoutManager; updateGroupBuy depends
        // on it.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public void setActionListener(OnActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OrderData item, int position) {
        if (getItemViewType(position) == DEFAULT) {
            holder.orderShopView.setData(item);
        } else {
            // Discount holders always have an OrderShopAdapter set in onCreateDefaultViewHolder;
            // a rebound holder drops the child orders it showed before.
            OrderShopAdapter orderShopAdapter = (OrderShopAdapter) holder.rv.getAdapter();
            orderShopAdapter.addAll(item.getSonList(), true);
        }
        // State handling runs first and showSameLayout last, so the price and final-payment
        // visibility chosen by showSameLayout wins for views both of them touch.
        showStateDifference(holder, item, item.getPay_states());
        showSameLayout(holder, item);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's root attributes are not turned into
        // RecyclerView layout params here.
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.order_item_adapter_orderitem_layout, null), clickPositionListener);
        // Non-default (discount) holders replace the single OrderShopView with a vertical nested
        // list, split by 1 dp dividers with 10 dp side padding.
        if (viewType != DEFAULT) {
            holder.rv.setVisibility(View.VISIBLE);
            holder.orderShopView.setVisibility(View.GONE);
            holder.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            holder.rv.addItemDecoration(new CommonLineDividerDecoration(mContext, RecyclerView.VERTICAL)
                    .setLineWidthDp(1)
                    .setLinePaddingDp(10, 0, 10, 0)
                    .setLineColor(ContextCompat.getColor(mContext, R.color.common_window_bg))
            );
            holder.rv.setAdapter(new OrderShopAdapter(mContext));
            // Frozen, so the nested list ignores touch and scrolling and leaves gestures to the
            // outer list.
            holder.rv.setLayoutFrozen(true);
        }
        return holder;
    }

    /**
     * The type argument is TYPE_POSITIVE or TYPE_NEGATIVE, or ClickPositionListener.TYPE_OTHER (3)
     * for the express link. payType is the order's pay_states.
     */
    public interface OnActionListener {
        //正向按钮
        int TYPE_POSITIVE = 1;
        //反向按钮
        int TYPE_NEGATIVE = 2;

        void onActionClick(int type, int payType, OrderData item, int position);
    }

    /**
     * Used inside the adapter: holders report which button was tapped and their adapter position.
     */
    public interface ClickPositionListener {
        //正向按钮
        int TYPE_POSITIVE = 1;
        //反向按钮
        int TYPE_NEGATIVE = 2;
        //物流信息
        int TYPE_OTHER = 3;

        void click(int type, int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderPayDesc;
        TextView orderPayTv;
        TextView priceSymbol;
        TextView actionPositiveTv;
        TextView actionNegativeTv;
        TextView tailTimeTv;
        TextView tailTimeDescTv;
        LinearLayout payOrderLayout;
        LinearLayout spellLayout;
        LinearLayout advanceTimeLayout;
        TextView spellTimeTv;
        private RecyclerView rv;
        private OrderShopView orderShopView;
        private TextView actionExpressTv;
        private View divider1;

        /**
         * All views are looked up once here. Each tap reports the holder's current adapter
         * position, not the position it was bound at.
         */
        public ViewHolder(View itemView, ClickPositionListener clickPositionListener) {
            super(itemView);
            orderPayDesc = itemView.findViewById(R.id.tv_order_pay_desc);
            orderPayTv = itemView.findViewById(R.id.tv_order_pay);
            priceSymbol = itemView.findViewById(R.id.price_symbol_item);
            actionPositiveTv = itemView.findViewById(R.id.tv_action_positive);
            actionNegativeTv = itemView.findViewById(R.id.tv_action_negative);
            tailTimeTv = itemView.findViewById(R.id.tv_tail_time);
            tailTimeDescTv = itemView.findViewById(R.id.tv_tail_time_desc);

            payOrderLayout = itemView.findViewById(R.id.ll_order_pay);
            spellLayout = itemView.findViewById(R.id.ll_spell);
            advanceTimeLayout = itemView.findViewById(R.id.ll_advance_time);
            spellTimeTv = itemView.findViewById(R.id.tv_spell_time);
            actionPositiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPositionListener.click(ClickPositionListener.TYPE_POSITIVE, getAdapterPosition());
                }
            });
            actionNegativeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPositionListener.click(ClickPositionListener.TYPE_NEGATIVE, getAdapterPosition());
                }
            });
            actionExpressTv = itemView.findViewById(R.id.tv_action_express);
            actionExpressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPositionListener.click(ClickPositionListener.TYPE_OTHER, getAdapterPosition());
                }
            });
            orderShopView = itemView.findViewById(R.id.order_shop_view);
            divider1 = itemView.findViewById(R.id.divider1);
            rv = itemView.findViewById(R.id.rv);
        }


        /**
         * endTime is in seconds and time is in milliseconds. For example, endTime minus time/1000
         * equal to 3725 gives 1 hour and 2 minutes (125 seconds remain after the hour, and 125/60
         * = 2). A past end time is clamped to 0. The format gets remain, hours and minutes, in
         * that order.
         */
        public void updateGroupTv(long time, int remain, long endTime, String remainFormat) {

            long realTimeSeconds = endTime - time / 1000;
            if (realTimeSeconds < 0) {
                realTimeSeconds = 0;
            }
            int hours = (int) (realTimeSeconds / (3600));
            int minutes = (int) (realTimeSeconds % (3600) / 60);
            String s = String.format(remainFormat, remain, hours, minutes);
            spellTimeTv.setText(s);
        }
    }

    /**
     * Holds the adapter only weakly. Once the adapter is collected, the next message finds null
     * and stops rescheduling, which ends the loop.
     */
    public static class GroupCountDownHandler extends Handler {
        public static final int COUNT_DOWN = 22;
        private WeakReference<OrderItemAdapter> refActivity;

        public GroupCountDownHandler(OrderItemAdapter myLiveActivity) {
            refActivity = new WeakReference<>(myLiveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN) {
                OrderItemAdapter orderHomeActivity = refActivity.get();
                if (null != orderHomeActivity) {
                    orderHomeActivity.updateGroupBuy(System.currentTimeMillis());
                    // The next tick comes 5000 ms later, and it is queued only while the adapter
                    // is still reachable.
                    sendEmptyMessageDelayed(COUNT_DOWN, 5000);
                }

            }
        }
    }

}
