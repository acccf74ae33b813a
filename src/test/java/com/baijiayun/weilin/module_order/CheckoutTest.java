/*
 * Runs the order module's checkout screens under Robolectric against a StubServer whose in-memory
 * state holds shops, coupons, unions, cart rows and placed orders. Each test seeds that state,
 * builds a checkout activity from an Intent or an ARouter route, and polls with waitFor until the
 * server's answer is on screen. It then clicks the submit view and checks both the payment Intent
 * that was started and the last order the server recorded. Every RxOrderMessage posted on RxBus
 * while a test runs is collected into orderMessages, so the subscription is made in setUp before
 * any order is placed and dropped in tearDown.
 */
package com.baijiayun.weilin.module_order;

import static com.baijiayun.weilin.module_order.OrderTestSupport.BOOK;
import static com.baijiayun.weilin.module_order.OrderTestSupport.COURSE;
import static com.baijiayun.weilin.module_order.OrderTestSupport.findText;
import static com.baijiayun.weilin.module_order.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.mvp.model.ShopCartModel;
import com.baijiayun.weilin.module_order.ui.AgainOrderActivity;
import com.baijiayun.weilin.module_order.ui.CartAgainOrderActivity;
import com.baijiayun.weilin.module_order.ui.PayOrderActivity;
import com.baijiayun.weilin.module_order.ui.UnionAgainOrderActivity;
import com.baijiayun.weilin.module_order.view.SelectCouponDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/** Checkout: /order/again (address, coupons), free items placed at once, union and cart orders. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private StubServer server;
    /**
     * Filled by the RxBus subscription made in setUp. Only the free-course test reads it, waiting
     * for the first message the order flow posts.
     */
    private final List<RxOrderMessage> orderMessages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
        // Prepares the application for ARouter before any route is built; the free-course test
        // navigates by route rather than by Intent.
        CourseTests.currentApplicationForARouter();
        OrderTestSupport.signIn(server);
        // These two prices are what the totals below are traced from; for example 9900 + 3900 =
        // 13800 for the cart order.
        OrderTestSupport.addShop(server, COURSE, 9001, "结算测试课", 9900);
        OrderTestSupport.addShop(server, BOOK, 9002, "结算测试书", 3900);
        // The owner object is this test instance, so tearDown can unsubscribe exactly this
        // subscription.
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, orderMessages::add);
    }

    @After
    public void tearDown() {
        // Unsubscribing before the server stops keeps later tests' messages from reaching this
        // instance's list.
        RxBus.getInstanceBus().unSubscribe(this);
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    private AgainOrderActivity checkout(int type, int shopId) {
        // The totals these tests assert come from the server's shop prices, not from this
        // shop_price extra. The book test still pays 3900 although 1 is passed here.
        Intent intent = new Intent().putExtra("shop_id", shopId).putExtra("shop_type", type).putExtra("shop_price", 1);
        // setup() drives the activity up to resumed and visible; its network loading finishes
        // later, inside the callers' waitFor.
        return Robolectric.buildActivity(AgainOrderActivity.class, intent).setup().get();
    }

    private Map<String, Object> lastOrder() {
        // Orders are appended as the server accepts them, so the last one is the order just
        // placed. With no order yet this throws, which is why callers first wait for the payment
        // screen or the order message.
        List<Map<String, Object>> orders = server.state.list("orders");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void bookIsOrderedToTheDefaultAddressAndPaymentOpens() throws Exception {
        AgainOrderActivity activity = checkout(BOOK, 9002);
        View root = activity.getWindow().getDecorView();
        // Student is the default address's name; waiting for it ensures the address has loaded
        // before submitting, so the order carries it.
        waitFor(() -> findText(root, "Student") != null);

        activity.findViewById(R.id.post_order_tv).performClick();
        // peek leaves the Intent queued, so the get on the next line can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(lastOrder().get("order_number"), pay.getStringExtra("orderNum"));
        // 3900 is the book's own price, unchanged because this test gives no coupon.
        assertEquals(3900L, pay.getLongExtra("orderPrice", 0));
        assertEquals("Student", ((Map<?, ?>) lastOrder().get("address")).get("name"));
    }

    @Test
    public void couponBelowItsThresholdIsNotOffered() throws Exception {
        // With the course at 9900, the first coupon (1000 off, threshold 5000) can apply and the
        // second (threshold 20000) cannot, hence one usable and one unusable.
        OrderTestSupport.giveCoupon(server, "满50减10", 1000, 5000);
        OrderTestSupport.giveCoupon(server, "满200减30", 3000, 20000);
        AgainOrderActivity activity = checkout(COURSE, 9001);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "(1张可用)") != null);
        // 9900 − 1000 = 8900, shown as 89.00, so the usable coupon is already applied when the
        // page loads.
        assertEquals("89.00", ((TextView) activity.findViewById(R.id.pay_price_txt)).getText().toString());

        activity.findViewById(R.id.rl_coupon).performClick();
        OrderTestSupport.settle();
        // The coupon dialog is a fragment added under tag s. The settle above lets its view be
        // created before it is read here.
        View dialog = ((SelectCouponDialog) activity.getSupportFragmentManager().findFragmentByTag("s")).getView();
        assertNotNull(findText(dialog, "可用优惠券(1)"));
        assertNotNull(findText(dialog, "不可用优惠券(1)"));
        // taken today, valid for 30 days
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertNotNull(findText(dialog, java.time.LocalDate.now().format(day) + "-" + java.time.LocalDate.now().plusDays(30).format(day)));
    }

    @Test
    public void couponDialogRecreatedByTheSystemKeepsItsCoupons() throws Exception {
        OrderTestSupport.giveCoupon(server, "满50减10", 1000, 5000);
        Intent intent = new Intent().putExtra("shop_id", 9001).putExtra("shop_type", COURSE).putExtra("shop_price", 1);
        // The controller is kept, not only the activity, because recreate() replaces the activity
        // and get() then returns the new one.
        ActivityController<AgainOrderActivity> controller = Robolectric.buildActivity(AgainOrderActivity.class, intent).setup();
        waitFor(() -> findText(controller.get().getWindow().getDecorView(), "(1张可用)") != null);
        controller.get().findViewById(R.id.rl_coupon).performClick();
        OrderTestSupport.settle();

        // recreate() saves state and builds a new activity, which restores the dialog fragment
        // from that saved state without a new click. The restored dialog must still list the one
        // usable coupon.
        controller.recreate();
        OrderTestSupport.settle();
        View dialog = ((SelectCouponDialog) controller.get().getSupportFragmentManager().findFragmentByTag("s")).getView();
        assertNotNull(findText(dialog, "可用优惠券(1)"));
    }

    @Test
    public void freeCourseIsPlacedWithoutTheCheckoutPage() throws Exception {
        OrderTestSupport.addShop(server, COURSE, 9003, "免费测试课", 0);
        // A one-element array lets the anonymous callback store the postcard it receives.
        Postcard[] interrupted = new Postcard[1];
        // Navigation is expected to be interrupted for this zero-price course: the order is placed
        // and no checkout screen opens.
        ARouter.getInstance().build("/order/again").withInt("shop_id", 9003).withInt("shop_type", COURSE)
                .withInt("shop_price", 0).navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        interrupted[0] = postcard;
                    }
                });
        // Both conditions are needed. The interrupt ends navigation and the message follows the
        // placed order, so waiting for only one could read lastOrder too early.
        waitFor(() -> interrupted[0] != null && !orderMessages.isEmpty());
        assertEquals(333, orderMessages.get(0).getActionType());
        assertEquals(9003, ((Number) lastOrder().get("shop_id")).intValue());
        // A pay_states of 7 is also the value OrderInfoTest waits for once receipt is confirmed;
        // this free order reaches it without any payment step.
        assertEquals(7, ((Number) lastOrder().get("pay_states")).intValue());
        // This is read on the application shadow because the navigation had no Activity to start
        // from. Null means neither checkout nor payment was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A price tier of union 77: discount_price off when course_num courses are bought together. */
    private static Map<String, Object> tier(int id, int courseNum, int discountPrice) {
        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("id", id);
        tier.put("course_num", courseNum);
        tier.put("discount_price", discountPrice);
        return tier;
    }

    /** The checkout of course 9001 with 9004, joined by union 77 with the given tiers. */
    @SafeVarargs
    private final Activity unionCheckout(Map<String, Object>... tiers) {
        OrderTestSupport.addShop(server, COURSE, 9004, "联报测试课", 4900);
        Map<String, Object> union = new LinkedHashMap<>();
        union.put("id", 77);
        union.put("course_id", 9001);
        union.put("course_ids", Arrays.asList(9004));
        union.put("price_list", Arrays.asList(tiers));
        // The tiers become the union's price_list. The checkout picks the tier whose course_num
        // the order meets.
        server.state.list("unions").add(union);
        // from 1 with a goods JSON array is the same parameter shape OrderListTest passes to
        // AgainOrderModel.downOrder.
        Intent intent = new Intent().putExtra("from", 1)
                .putExtra("goods", "[{\"goods_id\":9001,\"type\":1,\"num\":1},{\"goods_id\":9004,\"type\":1,\"num\":1}]");
        return Robolectric.buildActivity(UnionAgainOrderActivity.class, intent).setup().get();
    }

    @Test
    public void unionOrderTakesItsDiscountAndOpensPayment() throws Exception {
        Activity activity = unionCheckout(tier(1, 2, 10));
        View root = activity.getWindow().getDecorView();
        // 9900 + 4900 = 14800, and the 2-course tier takes 10 off, so 138.00 shows only after the
        // union and its tier have loaded.
        waitFor(() -> findText(root, "138.00") != null);

        activity.findViewById(R.id.tv_post_order).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(13800L, pay.getLongExtra("orderPrice", 0));
        // The server-side order must carry the same discounted 13800 that the payment screen
        // receives.
        assertEquals(13800, ((Number) lastOrder().get("order_price")).intValue());
    }

    @Test
    public void unionDiscountTurnedOffForAnItemIsNotTakenByTheOrder() throws Exception {
        Activity activity = unionCheckout(tier(1, 2, 10));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "138.00") != null);

        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        // The second row's union layout opens a dialog; tv_no_sale there turns the discount off
        // for that item, returning the total to 99.00 + 49.00 = 148.00.
        goods.getChildAt(1).findViewById(R.id.rl_union_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_sale).performClick();
        assertEquals("148.00", ((TextView) activity.findViewById(R.id.tv_pay_price)).getText().toString());
        activity.findViewById(R.id.tv_post_order).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The placed order must follow the screen, at 14800 with no union discount.
        assertEquals(14800, ((Number) lastOrder().get("order_price")).intValue());
    }

    @Test
    public void unionOrderKeepsItsTierWhenTheCheckoutReloadsAfterPlacing() throws Exception {
        // Tier 2 needs 4 courses, so with 2 in the order only tier 1 applies and 138.00 must hold
        // both before and after placing.
        Activity activity = unionCheckout(tier(1, 2, 10), tier(2, 4, 30));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "138.00") != null);

        activity.findViewById(R.id.tv_post_order).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // settle lets the reload that follows placing finish before the total is read again.
        OrderTestSupport.settle();
        assertEquals("138.00", ((TextView) activity.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    @Test
    public void unionOrderOfGoodsNotOnSaleShowsTheLoadError() throws Exception {
        // Goods 404 was never added to the server, so loading fails and the retry text must show.
        Intent intent = new Intent().putExtra("from", 1).putExtra("goods", "[{\"goods_id\":404,\"type\":1,\"num\":1}]");
        Activity activity = Robolectric.buildActivity(UnionAgainOrderActivity.class, intent).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "加载失败，点击重试") != null);
    }

    @Test
    public void cartItemsAreOrderedTogetherAndPaidAsCartOrder() throws Exception {
        // Each entry is cart id, shop id and shop type. Both rows belong to uid 1, the user signed
        // in by setUp.
        for (int[] entry : new int[][]{{1, 9001, COURSE}, {2, 9002, BOOK}}) {
            Map<String, Object> cart = new LinkedHashMap<>();
            cart.put("id", entry[0]);
            cart.put("uid", 1);
            cart.put("shop_id", entry[1]);
            cart.put("type", entry[2]);
            server.state.list("cart").add(cart);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("from", 2);
        // cart_ids 1,2 selects both rows seeded above.
        params.put("cart_ids", "1,2");
        // blockingFirst waits for the server's answer, so the ShopInfoBean handed to the cart
        // checkout is the same one the cart screen would pass.
        ShopInfoBean shopInfo = new ShopCartModel().downOrder(params).blockingFirst().getData();
        Intent intent = new Intent().putExtra("shopInfoBean", shopInfo).putExtra("needAddress", shopInfo.getNeedAddress());
        Activity activity = Robolectric.buildActivity(CartAgainOrderActivity.class, intent).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Student") != null);

        activity.findViewById(R.id.tv_post_order).performClick();
        // The payment Intent is looked for on the application shadow rather than the activity's
        // shadow.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent pay = app.getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("payType", 0));
        // The two items are paid together: 9900 + 3900 = 13800.
        assertEquals(13800L, pay.getLongExtra("orderPrice", 0));
        assertEquals(2, ((List<?>) lastOrder().get("items")).size());
        // Placing a cart order must also empty the server's cart.
        assertEquals(0, server.state.list("cart").size());
    }
}
