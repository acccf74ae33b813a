/*
 * Tests the shopping cart fragment, hosted in a bare activity, against cart rows seeded straight
 * into the StubServer for the signed-in uid 1. Tests select items, read the computed total, settle
 * into the cart checkout, and switch the signed-in user to check that the cart reloads for them.
 * One test calls the cart presenter's private union calculation by reflection on items parsed from
 * JSON.
 */
package com.baijiayun.weilin.module_order;

import static com.baijiayun.weilin.module_order.OrderTestSupport.BOOK;
import static com.baijiayun.weilin.module_order.OrderTestSupport.COURSE;
import static com.baijiayun.weilin.module_order.OrderTestSupport.findText;
import static com.baijiayun.weilin.module_order.OrderTestSupport.findTextContaining;
import static com.baijiayun.weilin.module_order.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.basic.activity.BaseActivity;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_order.bean.RepelItemBean;
import com.baijiayun.weilin.module_order.bean.ShopCartItem;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.fragment.ShopCartFragment;
import com.baijiayun.weilin.module_order.mvp.presenter.ShopCartPresenter;
import com.baijiayun.weilin.module_order.ui.CartAgainOrderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/** The cart (/order/shopcart): its items, settling the chosen ones, and the signed-in user's cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
    private StubServer server;

    /** The cart's host screen. */
    public static class Host extends BaseActivity {
        @Override
        protected void initView(Bundle savedInstanceState) {
        }

        @Override
        protected void registerListener() {
        }

        @Override
        protected void processLogic(Bundle savedInstanceState) {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
        OrderTestSupport.signIn(server);
        OrderTestSupport.addShop(server, COURSE, 9001, "购物车测试课", 9900);
        OrderTestSupport.addShop(server, BOOK, 9002, "购物车测试书", 3900);
        // Both rows belong to uid 1, the user signed in above, so both show when the cart opens.
        addToCart(1, 1, 9001, COURSE);
        addToCart(2, 1, 9002, BOOK);
    }

    @After
    public void tearDown() {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    private void addToCart(int id, int uid, int shopId, int type) {
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("id", id);
        cart.put("uid", uid);
        cart.put("shop_id", shopId);
        cart.put("type", type);
        server.state.list("cart").add(cart);
    }

    private Host openCart() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopCartFragment()).commitNow();
        return host;
    }

    @Test
    public void chosenItemsAreSettledTogether() throws Exception {
        Host host = openCart();
        View root = host.getWindow().getDecorView();
        waitFor(() -> findTextContaining(root, "购物车测试书") != null);

        // Selecting all gives 99.00 + 39.00 = 138.00.
        host.findViewById(R.id.cb_select_all).performClick();
        assertEquals("138.00", findText(root, "138.00").getText().toString());
        host.findViewById(R.id.tv_action).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent settle = shadowOf(host).getNextStartedActivity();
        assertEquals(CartAgainOrderActivity.class.getName(), settle.getComponent().getClassName());
        ShopInfoBean shopInfo = settle.getParcelableExtra("shopInfoBean");
        assertEquals(2, shopInfo.getGoodsList().size());
        // needAddress is 1 with the book among the settled goods.
        assertEquals(1, settle.getIntExtra("needAddress", 0));
    }

    @Test
    public void changingTheAmountOfAChosenItemUpdatesTheTotal() throws Exception {
        Host host = openCart();
        View root = host.getWindow().getDecorView();
        waitFor(() -> findTextContaining(root, "购物车测试书") != null);

        host.findViewById(R.id.cb_select_all).performClick();
        assertEquals("138.00", findText(root, "138.00").getText().toString());
        ViewGroup list = host.findViewById(R.id.recyclerView);
        // Only rows whose plus button is shown are tapped. Reaching 177.00 = 138.00 + 39.00 means
        // exactly one more book is counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View plus = list.getChildAt(i).findViewById(R.id.iv_plus);
            if (plus.isShown()) {
                plus.performClick();
            }
        }
        waitFor(() -> findText(root, "177.00") != null);
    }

    @Test
    public void anotherUserSigningInSeesTheirOwnCart() throws Exception {
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("uid", 2);
        other.put("phone", "13800000002");
        server.state.list("users").add(other);
        OrderTestSupport.addShop(server, COURSE, 9003, "另一位的课", 4900);
        // This cart row belongs to uid 2, so it must stay hidden until that user is signed in.
        addToCart(3, 2, 9003, COURSE);
        Host host = openCart();
        View root = host.getWindow().getDecorView();
        waitFor(() -> findTextContaining(root, "购物车测试课") != null);

        UserLoginBean bean = UserLoginManager.getInstance().getCurrentUser();
        bean.setUid("2");
        // openSession gives uid 2 a server token, so the cart's next request is made as that user.
        bean.setUserToken(server.state.openSession(other));
        // updateUser is expected to make the open cart reload without reopening it.
        UserLoginManager.getInstance().updateUser(bean);
        // Both conditions together show the list was replaced rather than extended.
        waitFor(() -> findTextContaining(root, "另一位的课") != null && findTextContaining(root, "购物车测试课") == null);
    }

    @Test
    public void unionItemOfLabelOneCountsTowardItsTierBesideAnotherRepelLabel() throws Exception {
        Gson gson = new Gson();
        // Both items share union 5 with one tier: 10 off when 2 courses are bought together.
        String tiers = "\"itemBeanList\":[{\"union_discount_id\":5,\"course_num\":2,\"discount_price\":10}]";
        // Item 1 has label 7 and item 2 has label 1. Label 1 must not count as matching the repel
        // label 12.
        List<ShopCartItem> items = gson.fromJson("[{\"id\":1,\"info\":{\"course_label_id\":7,\"union_id\":5}," + tiers + "},"
                + "{\"id\":2,\"info\":{\"course_label_id\":1,\"union_id\":5}," + tiers + "}]", new TypeToken<List<ShopCartItem>>() {}.getType());
        List<RepelItemBean> repel = gson.fromJson("[{\"repel_label\":\"12\"}]", new TypeToken<List<RepelItemBean>>() {}.getType());
        // setUnionData is private, so it is called by reflection with the repel list first and the
        // items second.
        Method setUnionData = ShopCartPresenter.class.getDeclaredMethod("setUnionData", List.class, List.class);
        setUnionData.setAccessible(true);
        // A null view is enough here because only the items' union text is checked.
        setUnionData.invoke(new ShopCartPresenter(null), repel, items);
        // Both items count toward the 2-course tier, so each reads the same discount text.
        assertEquals("已经享2科联报减10元", items.get(0).getUnionDes());
        assertEquals("已经享2科联报减10元", items.get(1).getUnionDes());
    }
}
