/*
 * Shows the user's order list and turns row taps and bus events into actions. Row button taps from
 * OrderItemAdapter go to the OrderPresenter built in onCreatePresenter, which receives this
 * fragment as its OrderContract.OrderView. The view methods here open confirm or comment dialogs,
 * whose positive buttons call the presenter again, or they start the pay, detail, logistics and
 * course screens. The cancel, delete and comment dialogs are rebuilt on each call and kept in
 * fields so their listeners and refreshItemCommented can dismiss them. Certain RxBus message types
 * re-run initData().
 */
package com.baijiayun.weilin.module_order.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.CommentDialog;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxMessageBean;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.adapter.OrderItemAdapter;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderContract;
import com.baijiayun.weilin.module_order.mvp.presenter.OrderPresenter;
import com.baijiayun.weilin.module_order.ui.OrderInfoActivity;
import com.baijiayun.weilin.module_order.ui.PayOrderActivity;
import com.baijiayun.weilin.module_order.ui.ShipInfoActivity;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class OrderListFragment extends MultiRefreshFragment<OrderData, OrderContract.OrderPresenter> implements OrderContract.OrderView {
    /**
     * Holds the latest comment dialog; refreshItemCommented dismisses it only while it is still on
     * screen.
     */
    private CommentDialog commentDialog;
    /**
     * Replaced on every showCancelOrderDialog call; the confirm listener dismisses the dialog
     * through this field after asking the presenter to cancel.
     */
    private CommonMDDialog cancelDialog;
    /**
     * Replaced on every deleteOrderDialog call and dismissed through this field once the delete
     * request has been handed to the presenter.
     */
    private CommonMDDialog deleteDialog;

    @Override
    public boolean isLazyFragment() {
        // Returning true opts this page into the base template's lazy mode.
        return true;
    }

    @Override
    public void showCommentDialog(int shopId, int shopType, int position, String orderNum) {
        commentDialog = BJYDialogFactory.buildCommentDialog(mActivity)
                .setCommentCommitListener(new CommentDialog.CommentCommitListener() {
                    @Override
                    public void commentCommit(String comment, int star) {
                        // An empty comment only shows a toast and returns, so nothing is posted
                        // and the dialog stays open for another try.
                        if (StringUtils.isEmpty(comment)) {
                            showToastMsg("请输入评价内容！");
                            return;
                        }
                        // Shop id, shop type, list position and order number are the arguments
                        // captured from this call, so each dialog posts for the order it was
                        // opened on.
                        mPresenter.postComment(comment, star, shopId, shopType, position, orderNum);
                    }
                });
        commentDialog.show();
    }

    @Override
    public void refreshItemCommented(int position) {
        // The null and showing checks let this run even when no comment dialog was opened or the
        // user has already closed it.
        if (commentDialog != null && commentDialog.isShowing())
            commentDialog.dismiss();
        // Re-runs initData() instead of updating only the row at position.
        initData();

    }

    @Override
    public void showCancelOrderDialog(OrderData orderData) {
        cancelDialog = BJYDialogFactory.buildMDDialog(mActivity)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(R.string.order_cancel_tip)
                .setPositiveTxt(R.string.common_confirm)
                .setNegativeTxt(R.string.common_cancel)
                .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {

                    @Override
                    public void positiveClick(CommonMDDialog dialog) {
                        // The cancel request goes to the presenter first; the dialog is then
                        // dismissed through the field, which holds the most recently built cancel
                        // dialog.
                        mPresenter.cancelOrder(orderData);
                        cancelDialog.dismiss();
                    }
                });
        cancelDialog.show();
    }

    @Override
    public void deleteOrderDialog(OrderData orderData) {
        deleteDialog = BJYDialogFactory.buildSampleMDDialog(mActivity,
                getString(R.string.order_delete_tip),
                new CommonMDDialog.OnPositiveClickListener() {
                    @Override
                    public void positiveClick(CommonMDDialog dialog) {
                        //删除订单
                        mPresenter.deleteOrder(orderData);
                        deleteDialog.dismiss();
                    }
                });
        deleteDialog.show();
    }

    @Override
    public void share(ShareInfo shareInfo) {
        // A null share info is ignored silently, with no toast.
        if (shareInfo == null) {
            return;
        }
        // The listener is bound to this fragment and passed, with the activity, to the shared
        // ShareHelper instance.
        ShareHelper.ShareListener cfg = new ShareHelper.ShareListener(this);
        ShareHelper.getInstance().share(mActivity, shareInfo, cfg);
    }

    @Override
    public void showReceiveOrder(final OrderData orderData, final int position) {
        BJYDialogFactory.buildMDDialog(mActivity)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(R.string.order_receive_tip)
                .setPositiveTxt(R.string.common_confirm)
                .setNegativeTxt(R.string.common_cancel)
                .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                    @Override
                    public void positiveClick(CommonMDDialog dialog) {
                        // Unlike the cancel and delete dialogs, this one is kept in no field and
                        // is dismissed through the dialog handed to the listener.
                        mPresenter.receiveOrder(orderData, position);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        return new OrderItemAdapter(mActivity);
    }

    @Override
    public void jumpToChapterInfo(int courseId, int courseType) {
        // The course id travels as a string extra while the course type stays an int, so the route
        // target must read them with matching types.
        ARouter.getInstance().build("/course/chapter")
                .withString("course_id", String.valueOf(courseId))
                .withInt("course_type", courseType)
                .navigation();
    }

    @Override
    public void jumpToCourse(int courseId) {
        ARouter.getInstance().build("/course/info")
                .withString("course_id", String.valueOf(courseId))
                .navigation();
    }


    @Override
    public void payOrder(int orderPrice, int shopId, String orderNumber, int payType, int shopType, int fromType) {
        Intent intent = new Intent(mActivity, PayOrderActivity.class);
        intent.putExtra("orderNum", orderNumber);
        // The price is stored as a long extra, so a reader must use the long getter; an int getter
        // would not find it.
        intent.putExtra("orderPrice", (long) orderPrice);
        intent.putExtra("payType", payType);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopType", shopType);
        intent.putExtra("from_type", fromType);
        startActivity(intent);
    }

    @Override
    protected void onPageItemClick(int position, OrderData model) {
           // Every row tap opens the order detail screen, whatever the order's status.
           jumpToDetail(model);
    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void registerListener() {
        // super.registerListener() runs first to keep the base template's registration. The cast
        // below relies on mAdapter being the OrderItemAdapter that getRecyclerAdapter returns.
        super.registerListener();
        ((OrderItemAdapter) mAdapter).setActionListener(new OrderItemAdapter.OnActionListener() {
            @Override
            public void onActionClick(int action, int status, OrderData data, int childAdapterPosition) {
                // Actions 1 and 2 pass the row status, data and adapter position to the presenter,
                // so it can decide what the button means for that status; any other action value
                // opens the logistics screen.
                if (action == 1) {  //点击确认按钮

                    mPresenter.handlePositiveAction(status, data, childAdapterPosition);

                } else if (action == 2) {  //点击取消按钮

                    mPresenter.handleNegativeAction(status, data, childAdapterPosition);

                } else {  //查看物流信息
                    // Logistics are looked up by order number, while the detail screen in
                    // jumpToDetail is opened by order id.
                    Intent intent = new Intent(mActivity, ShipInfoActivity.class);
                    intent.putExtra("orderNumber", data.getOrder_number());
                    startActivity(intent);
                }
            }
        });
        // 收到对应类型的消息时刷新列表
        RxBus.getInstanceBus().registerRxBus(this,
                RxMessageBean.class, new Consumer<RxMessageBean>() {
                    @Override
                    public void accept(RxMessageBean rxMessageBean) throws Exception {
                        // Only messages of type 3401 trigger a reload; other RxMessageBean types
                        // are ignored.
                        if (rxMessageBean.getMessageType() == 3401) {
                            initData();
                        }
                    }
                });

        // 订单相关操作后刷新列表
        RxBus.getInstanceBus().registerRxBus(this,
                RxOrderMessage.class, new Consumer<RxOrderMessage>() {
                    @Override
                    public void accept(RxOrderMessage rxOrderMessage) throws Exception {
                        int actionType = rxOrderMessage.getActionType();
                        // Action types 333 and 444 reload the list; other order actions leave it
                        // unchanged.
                        if (actionType == 333 || actionType == 444) {
                            initData();
                        }
                    }
                });

    }

    private void jumpToDetail(OrderData data) {
        // Order id and cover image go to the detail screen, and the cover uses the key courseImag.
        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
        intent.putExtra("orderId", data.getOrder_id());
        intent.putExtra("courseImag", data.getCourseCover());
        startActivity(intent);
    }

    //无物流信息提示对话框
    @NotNull
    private void showNoShipDialog() {
        BJYDialogFactory.buildMDDialog(mActivity)
                .setTitleTxt(R.string.common_tip)
                .setCustomView(R.layout.order_layout_dialog_no_ship)
                .setPositiveTxt("好的")
                .show();
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView mRecyclerView) {
        // A vertical list in normal, not reversed, order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // 8dp is converted to pixels and set on all four sides of the RecyclerView itself, which
        // insets the whole list from the screen edges.
        int itemPadding = DensityUtil.dp2px(8);
        mRecyclerView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
    }
}
