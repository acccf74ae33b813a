/*
 * Tests the order list screen, whose ViewPager holds an all-orders page at index 0 and an unpaid
 * page at index 1. Each test places orders through OrderTestSupport or a model, opens
 * OrderMainActivity, waits for the rows to load, then clicks row actions or calls the list's
 * presenter. Results are checked on screen and in the StubServer's stored orders. One test also
 * follows a rating into the course page, so it needs the course module's ARouter routes.
 */
package com.baijiayun.weilin.module_order;

import static com.baijiayun.weilin.module_order.OrderTestSupport.COURSE;
import static com.baijiayun.weilin.module_order.OrderTestSupport.findText;
import static com.baijiayun.weilin.module_order.OrderTestSupport.findTextContaining;
import static com.baijiayun.weilin.module_order.OrderTestSupport.order;
import static com.baijiayun.weilin.module_order.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_order.adapter.OrderItemAdapter;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.fragment.OrderListFragment;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.baijiayun.weilin.module_order.ui.OrderMainActivity;
import com.baijiayun.weilin.module_order.ui.PayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/** The order list (/order/orderlist): its tabs, and the row actions on an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
        OrderTestSupport.signIn(server);
        // The 9900 here is the orderPrice the payment test expects.
        OrderTestSupport.addShop(server, COURSE, 9001, "订单测试课", 9900);
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void cancelledOrderLeavesUnpaidTab() throws Exception {
        String number = OrderTestSupport.placeOrder(COURSE, 9001, null);
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Selecting page 1 makes the pager create the unpaid page's fragment and view.
        pager.setCurrentItem(1);
        // The unpaid page's view is null until its fragment is created, hence the null check
        // before searching it.
        waitFor(() -> unpaidTab(pager) != null && findTextContaining(unpaidTab(pager), "订单测试课") != null);

        findText(unpaidTab(pager), "取消订单").performClick();
        // Cancelling only proceeds after the dialog's 确定 is pressed.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> findTextContaining(unpaidTab(pager), "订单测试课") == null);
        // The server stores the cancelled order with pay_states 3, and the unpaid page must drop
        // its row.
        assertEquals(3, ((Number) order(server, number).get("pay_states")).intValue());
    }

    @Test
    public void aRatingWrittenOnAnOrderIsShownOnTheCoursePage() throws Exception {
        // 英语语法精讲 is free: its order is complete at once and can be rated
        OrderTestSupport.placeOrder(COURSE, 102, null);
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "立即评价") != null);
        findText(root, "立即评价").performClick();
        // The latest dialog is the rating dialog the click just opened.
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        ((TextView) rating.findViewById(R.id.et_comment)).setText("讲得很清楚");
        rating.findViewById(R.id.tv_comment_commit).performClick();
        // Waits on server state, since the submission gives no on-screen sign that it was stored.
        waitFor(() -> server.state.byField("comments", "content", "讲得很清楚") != null);

        // Course pages are opened by ARouter route, so the application must be prepared first.
        CourseTests.currentApplicationForARouter();
        com.baijiayun.weilin.module_course.activity.CourseInfoActivity course = CourseTests.open(com.alibaba.android.arouter.launcher.ARouter
                .getInstance().build("/course/info").withString("course_id", "102"), com.baijiayun.weilin.module_course.activity.CourseInfoActivity.class);
        ViewPager tabs = course.findViewById(www.baijiayun.module_common.R.id.detail_view_pager);
        // The tabs appear only after the course loads, and more than one is needed so the last
        // index is not the first page.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 1);
        // the last tab, 课程评论
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        View page = course.getWindow().getDecorView();
        waitFor(() -> findText(page, "讲得很清楚") != null);
        // created_at is stored as a string of a number. Parsed to long and formatted as yyyy-MM-dd
        // HH:mm through TimeUtils, it gives the exact text the page must show.
        long at = Long.parseLong((String) server.state.byField("comments", "content", "讲得很清楚").get("created_at"));
        org.junit.Assert.assertNotNull(findText(page, com.baijiayun.basic.utils.TimeUtils.getDateToString(at, "yyyy-MM-dd HH:mm")));
    }

    @Test
    public void orderOfSeveralItemsListsEachOnceWhenItsRowIsBoundAgain() throws Exception {
        OrderTestSupport.addShop(server, COURSE, 9002, "订单测试课二", 4900);
        Map<String, String> params = new HashMap<>();
        params.put("from", "1");
        params.put("goods", "[{\"goods_id\":9001,\"type\":1,\"num\":1},{\"goods_id\":9002,\"type\":1,\"num\":1}]");
        // Places one order holding both courses directly through the model, blocking until the
        // server answers.
        new AgainOrderModel().downOrder(params).blockingFirst();
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        waitFor(() -> findTextContaining(activity.getWindow().getDecorView(), "订单测试课二") != null);

        RecyclerView list = ((FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recyclerView);
        // Rebinding every row is the case where an order's items could be added a second time. The
        // nested list must still hold exactly 2.
        list.getAdapter().notifyDataSetChanged();
        OrderTestSupport.settle();
        RecyclerView sons = list.getChildAt(0).findViewById(R.id.rv);
        assertEquals(2, sons.getAdapter().getItemCount());
    }

    private static View unpaidTab(ViewPager pager) {
        // getView() is null until the fragment's view exists, so the waits that use this check for
        // null first.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
    }

    @Test
    public void freeOrderSettledInOneTabLeavesTheUnpaidTab() throws Exception {
        String number = OrderTestSupport.placeOrder(COURSE, 9001, null);
        // Setting order_price to 0 in server state makes this order free; the list picks that up
        // when it loads.
        order(server, number).put("order_price", 0);
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        View all = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Both pages must have loaded the order, so the unpaid page has a row that can disappear.
        waitFor(() -> findTextContaining(all, "订单测试课") != null && findTextContaining(unpaidTab(pager), "订单测试课") != null);

        // Clicked on the all-orders page; the separate unpaid page must then refresh and drop the
        // order.
        findText(all, "立即支付").performClick();
        waitFor(() -> findTextContaining(unpaidTab(pager), "订单测试课") == null);
    }

    @Test
    public void payActionOpensPaymentOfTheOrder() throws Exception {
        String number = OrderTestSupport.placeOrder(COURSE, 9001, null);
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findTextContaining(root, "订单测试课") != null);

        findText(root, "立即支付").performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(number, pay.getStringExtra("orderNum"));
        assertEquals(9900L, pay.getLongExtra("orderPrice", 0));
        // shopType is read with a default of -1 so a missing extra cannot pass as COURSE.
        assertEquals(COURSE, pay.getIntExtra("shopType", -1));
    }

    @Test
    public void negativeActionOnUnpaidOrderAsksToCancelIt() throws Exception {
        OrderTestSupport.placeOrder(COURSE, 9001, null);
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        OrderListFragment all = (OrderListFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> findTextContaining(activity.getWindow().getDecorView(), "订单测试课") != null);

        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        OrderData order = ((OrderItemAdapter) list.getAdapter()).getItem(0);
        // Bypasses the row buttons and calls the presenter with TYPE_NEGATIVE for the order at
        // position 0. The unpaid order must lead to a dialog asking to cancel it.
        all.mPresenter.handleOrderAction(OrderItemAdapter.OnActionListener.TYPE_NEGATIVE, order, 0);
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_md_content);
        assertEquals("确定取消该订单吗？", question.getText().toString());
    }
}
