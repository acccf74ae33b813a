/*
 * Checks the order detail screen and the delivery-tracking screen against the StubServer. Orders
 * are placed and paid through OrderTestSupport, each screen is opened with the order's server id
 * or its number, and each test waits for server-driven text before acting. The detail screen is
 * expected to reload when an RxOrderMessage is posted on RxBus, and to tolerate that message even
 * when no order has loaded. A paid book is expected to reach stored state 7 once receipt is
 * confirmed.
 */
package com.baijiayun.weilin.module_order;

import static com.baijiayun.weilin.module_order.OrderTestSupport.BOOK;
import static com.baijiayun.weilin.module_order.OrderTestSupport.COURSE;
import static com.baijiayun.weilin.module_order.OrderTestSupport.findText;
import static com.baijiayun.weilin.module_order.OrderTestSupport.order;
import static com.baijiayun.weilin.module_order.OrderTestSupport.status;
import static com.baijiayun.weilin.module_order.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_order.adapter.ExpressInfoAdapter;
import com.baijiayun.weilin.module_order.bean.DeliveryInfoBean;
import com.baijiayun.weilin.module_order.ui.OrderInfoActivity;
import com.baijiayun.weilin.module_order.ui.ShipInfoActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/** Order detail (OrderInfoActivity) and logistics (/order/shipinfo). */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
        OrderTestSupport.signIn(server);
        OrderTestSupport.addShop(server, COURSE, 9001, "详情测试课", 9900);
        OrderTestSupport.addShop(server, BOOK, 9002, "详情测试书", 3900);
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    private OrderInfoActivity detail(String number) {
        // The detail screen takes the numeric id, so the order is first looked up by its number in
        // server state.
        int id = ((Number) order(server, number).get("id")).intValue();
        return Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("orderId", id)).setup().get();
    }

    @Test
    public void detailReloadsWhenTheOrderIsPaid() throws Exception {
        // A null address is enough for a course; the book tests below pass 1.
        String number = OrderTestSupport.placeOrder(COURSE, 9001, null);
        View root = detail(number).getWindow().getDecorView();
        // Both texts together show the unpaid state is fully drawn before the payment changes it.
        waitFor(() -> findText(root, "待付款") != null && findText(root, "立即支付") != null);

        OrderTestSupport.pay(number);
        // pay only changes server state. The posted message is what makes the open screen reload
        // and show 已完成.
        RxBus.getInstanceBus().post(new RxOrderMessage(333, COURSE, 9001));
        waitFor(() -> findText(root, "已完成") != null);
    }

    @Test
    public void paymentMessageBeforeAnyOrderIsLoadedIsHandled() throws Exception {
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("orderId", 404)).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "加载失败，点击重试") != null);
        RxBus.getInstanceBus().post(new RxOrderMessage(333, COURSE, 9001));
        OrderTestSupport.settle();
        // An empty log under the RxBus tag is taken to mean the subscriber handled the message
        // without failing, even with no order to reload.
        assertTrue(ShadowLog.getLogsForTag("RxBus").isEmpty());
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() throws Exception {
        String number = OrderTestSupport.placeOrder(BOOK, 9002, "1");
        OrderTestSupport.pay(number);
        OrderInfoActivity activity = detail(number);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "确认收货") != null);

        findText(root, "确认收货").performClick();
        // The confirmation dialog's 确定 button has to be pressed before anything is sent to the
        // server.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> status(server, number) == 7);
        // Completing must not delete the order, so its deleted field stays unset.
        assertNull(order(server, number).get("deleted"));
    }

    /** The delivery screen of a paid book order, once its three tracking entries show. */
    private static ShipInfoActivity shipInfoOfAPaidBook() throws Exception {
        String number = OrderTestSupport.placeOrder(BOOK, 9002, "1");
        OrderTestSupport.pay(number);
        ShipInfoActivity activity = Robolectric.buildActivity(ShipInfoActivity.class,
                new Intent().putExtra("orderNumber", number)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Returns only once the adapter holds the server's three entries, so callers can index
        // items 0 to 2 safely.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return activity;
    }

    @Test
    public void shippedOrderShowsTrackingAndDialsTheCarrier() throws Exception {
        ShipInfoActivity activity = shipInfoOfAPaidBook();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        ExpressInfoAdapter adapter = (ExpressInfoAdapter) list.getAdapter();
        assertEquals("派件", adapter.getItem(0).getStatus());
        assertEquals("在途", adapter.getItem(1).getStatus());
        // The third entry has an empty status, not a missing one.
        assertEquals("", adapter.getItem(2).getStatus());
        activity.findViewById(R.id.tv_feedback).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the carrier's number filled in; it does not place
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95338", dial.getDataString());
    }

    @Test
    public void justShippedOrderWithoutTrackingEntriesShowsItsCarrier() throws Exception {
        ShipInfoActivity activity = shipInfoOfAPaidBook();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Called directly on the already loaded screen with an empty data array. The header must
        // still join delivery_name and nu as 顺丰速运:SF1, and the list must fall from three rows to
        // zero.
        activity.showDeliveryInfo(new Gson().fromJson(
                "{\"nu\":\"SF1\",\"ischeck\":\"0\",\"delivery_name\":\"顺丰速运\",\"data\":[]}", DeliveryInfoBean.class));
        assertNotNull(findText(activity.getWindow().getDecorView(), "顺丰速运:SF1"));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
