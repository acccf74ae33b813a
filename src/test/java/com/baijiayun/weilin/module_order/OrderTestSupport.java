/*
 * Static helpers for the order tests, all working on a running StubServer's in-memory state.
 * signIn saves user 1 with a session token opened on that state. addShop and giveCoupon put rows
 * straight into the server's lists. placeOrder and pay go through the app's own models and block
 * on their RxJava replies, and status reads an order's pay_states back. waitFor and settle poll
 * while running the main looper's queued tasks, and findText and findTextContaining search a view
 * tree depth-first for a shown TextView.
 */
package com.baijiayun.weilin.module_order;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_order.bean.WxPayBean;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.baijiayun.weilin.module_order.mvp.model.PayOrderModel;
import com.baijiayun.www.paylibs.PayStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.helper.UserLoginManager;

/** What the order tests share: the signed-in user, orders placed through the app's model, waiting. */
final class OrderTestSupport {

    /**
     * Goods type codes, sent as the type of an order's goods entry and used to pick the catalogue
     * list.
     */
    static final int COURSE = 1;
    static final int BOOK = 3;

    private OrderTestSupport() {
    }

    static void signIn(StubServer server) {
        // The user row must already exist in the server state, since its phone is read from it.
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        // The token is taken from openSession on the server state for this user and saved with the
        // user.
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
    }

    /** A shop item of the stand-in's catalogue. */
    static void addShop(StubServer server, int type, int id, String title, int price) {
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("id", id);
        // Books keep their title under name and courses under title; for example, addShop(server,
        // BOOK, 5, "x", 100) adds {id 5, name x, price 100, course_type 0, states 1} to books.
        shop.put(type == BOOK ? "name" : "title", title);
        shop.put("price", price);
        shop.put("course_type", type == BOOK ? 0 : 5);
        shop.put("states", 1);
        server.state.list(type == BOOK ? "books" : "courses").add(shop);
    }

    /** A coupon the user took, worth account, for prices from lowerPrice up. */
    static int giveCoupon(StubServer server, String name, int account, int lowerPrice) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        // The id is taken before the row is added and returned to the caller so the test can refer
        // to this coupon.
        int id = server.state.nextId("user_coupons");
        coupon.put("id", id);
        coupon.put("uid", 1);
        coupon.put("name", name);
        coupon.put("account", account);
        coupon.put("lower_price", lowerPrice);
        server.state.list("user_coupons").add(coupon);
        return id;
    }

    /** Places an order for one item through the app's checkout model; returns the order number. */
    static String placeOrder(int type, int shopId, String addressId) {
        OrderGoodsBean goods = new OrderGoodsBean();
        goods.setGoods_id(shopId);
        goods.setType(type);
        goods.setNum(1);
        List<OrderGoodsBean> list = new ArrayList<>();
        list.add(goods);
        Map<String, String> params = new HashMap<>();
        params.put("from", "1");
        // goods is the item list sent as a JSON string, here with one entry of quantity 1.
        params.put("goods", new Gson().toJson(list));
        // address_id is sent only when the caller passes one.
        if (addressId != null) {
            params.put("address_id", addressId);
        }
        // blockingFirst waits on the calling thread for the first reply; if the request fails, it
        // throws here and the test fails.
        Result<JsonElement> result = new AgainOrderModel().downOrder(params).blockingFirst();
        return result.getData().getAsJsonObject().get("order_number").getAsString();
    }

    /** Pays the order by WeChat with payments set to succeed for this one call (the billing stand-in's test switch). */
    static void pay(String orderNumber) throws InterruptedException {
        // A prepay is fetched first so that its prepay id can be handed to the payment call.
        WxPayBean prepay = new PayOrderModel().payWx(orderNumber, "0", 0, 0).blockingFirst().getData().getResponse();
        boolean[] answered = new boolean[1];
        // The switch is reset in finally, so a timeout in waitFor cannot leave payments succeeding
        // for later tests.
        PayStandIn.setPaysForTest(true);
        try {
            // The callback writes into a one-element array because a lambda can only capture
            // effectively final locals.
            PayStandIn.pay("prepay_id", prepay.getPrepayid(), paid -> answered[0] = paid);
            waitFor(() -> answered[0]);
        } finally {
            PayStandIn.setPaysForTest(false);
        }
    }

    static Map<String, Object> order(StubServer server, String orderNumber) {
        return server.state.byField("orders", "order_number", orderNumber);
    }

    static int status(StubServer server, String orderNumber) {
        // pay_states may be stored as any boxed number, so it is read through Number.
        return ((Number) order(server, orderNumber).get("pay_states")).intValue();
    }

    /** Lets answers under way arrive. */
    static void settle() throws InterruptedException {
        // Runs ten rounds of 50 ms, about half a second, each followed by the main looper's queued
        // tasks, and checks no condition.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1200 rounds of 50 ms, about one minute, and stops early once the condition
        // holds; the final assert reports a timeout.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("not reached in time", condition.getAsBoolean());
    }

    /** The shown text view whose text is text. */
    static TextView findText(View view, String text) {
        return find(view, text, true);
    }

    /** The shown text view whose text holds text (a title may start with the placeholders of its icons). */
    static TextView findTextContaining(View view, String text) {
        return find(view, text, false);
    }

    private static TextView find(View view, String text, boolean exact) {
        // Only shown views count, so text in hidden views is skipped.
        if (view instanceof TextView && view.isShown()) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        // Searches depth-first in child order, so the first match in layout order is returned, or
        // null if nothing matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
