/*
 * Exercises the payment screen for one placed course order, with the user signed in and a course
 * 9001 priced 9900 in the catalogue. Order messages posted on RxBus are collected for the tests to
 * inspect. Without the pay switch, the tap ends in a toast, the order keeps status 1 and no
 * message is posted. With the switch, the screen finishes, a message of action 333 for shop 9001
 * is posted, and the order's status becomes 7.
 */
package com.baijiayun.weilin.module_order;

import static com.baijiayun.weilin.module_order.OrderTestSupport.COURSE;
import static com.baijiayun.weilin.module_order.OrderTestSupport.status;
import static com.baijiayun.weilin.module_order.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_order.ui.PayOrderActivity;
import com.baijiayun.www.paylibs.PayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/** Payment (/order/payorder) through the payment wrapper's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    private StubServer server;
    /**
     * Filled by the RxBus subscription made in setUp and unsubscribed in tearDown.
     */
    private final List<RxOrderMessage> orderMessages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
        OrderTestSupport.signIn(server);
        OrderTestSupport.addShop(server, COURSE, 9001, "支付测试课", 9900);
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, orderMessages::add);
    }

    @After
    public void tearDown() {
        // Reset here because a test may have set payments to succeed.
        PayStandIn.setPaysForTest(false);
        RxBus.getInstanceBus().unSubscribe(this);
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    private PayOrderActivity payScreen(String number) {
        // These are the extras the payment screen is opened with; the price and shop id match the
        // catalogue item added in setUp.
        Intent intent = new Intent().putExtra("orderNum", number).putExtra("orderPrice", 9900L)
                .putExtra("shopType", COURSE).putExtra("shopId", 9001);
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    @Test
    public void paymentStandInLeavesOrderUnpaid() throws Exception {
        String number = OrderTestSupport.placeOrder(COURSE, 9001, null);
        PayOrderActivity activity = payScreen(number);
        activity.findViewById(R.id.post_order_tv).performClick();
        // Without the switch the payment does not complete, and this toast is the only sign of it.
        waitFor(() -> "支付未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertEquals(1, status(server, number));
        assertEquals(0, orderMessages.size());
    }

    @Test
    public void paymentSetPaidByTestPostsPaidOrder() throws Exception {
        String number = OrderTestSupport.placeOrder(COURSE, 9001, null);
        PayOrderActivity activity = payScreen(number);
        PayStandIn.setPaysForTest(true);
        activity.findViewById(R.id.post_order_tv).performClick();
        waitFor(activity::isFinishing);
        waitFor(() -> !orderMessages.isEmpty());
        assertEquals(333, orderMessages.get(0).getActionType());
        assertEquals(9001, orderMessages.get(0).getShopId());
        // Status 7 is what the server holds for this order once the successful payment has gone
        // through.
        assertEquals(7, status(server, number));
    }
}
