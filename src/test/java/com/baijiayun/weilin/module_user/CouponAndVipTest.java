/*
 * Covers coupon redemption, the member-center route and the purchase of a VIP plan, each against a
 * StubServer that setUp starts and tearDown stops. Before each test, routeFromThisApplication
 * points ARouter and its interceptors at the current Application, so navigating to
 * "/user/membercenter" runs an interceptor that opens MemberListActivity, MemberEmptyActivity or
 * MemberCenterActivity. signIn(vip) stores user 1 with a session the server opened and the given
 * VIP flag; each test changes server.state before signing in or navigating to set up its case.
 * Started screens are read from a shadow's started activities, and waitFor polls until the views
 * or the server's state catch up.
 */
package com.baijiayun.weilin.module_user;

import static com.baijiayun.weilin.module_user.UserScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.baijiayun.weilin.module_order.ui.PayOrderActivity;
import com.baijiayun.www.paylibs.PayStandIn;
import com.baijiayun.weilin.module_user.activity.CouponActivity;
import com.baijiayun.weilin.module_user.activity.CouponConvertActivity;
import com.baijiayun.weilin.module_user.activity.MemberCenterActivity;
import com.baijiayun.weilin.module_user.activity.MemberEmptyActivity;
import com.baijiayun.weilin.module_user.activity.MemberListActivity;
import com.baijiayun.weilin.module_user.activity.MemberStoreActivity;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;
import com.baijiayun.weilin.module_user.mvp.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * Coupons (a redeemed code is in the coupon list) and the member center behind the VIP
 * interceptor, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponAndVipTest {
    /**
     * Each test gets its own server, from CourseTests.startServer, stored here so that tests and
     * tearDown can reach its state and stop it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CourseTests.startServer();
        routeFromThisApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the stored user keeps one test's sign-in, including its VIP flag, from carrying
        // into the next test.
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void redeemedCouponIsInTheCouponList() throws Exception {
        signIn(false);
        CouponConvertActivity convert = Robolectric.buildActivity(CouponConvertActivity.class).setup().get();
        ((EditText) convert.findViewById(R.id.code_number_edit)).setText("CP2024001");
        ((EditText) convert.findViewById(R.id.pwd_edit)).setText("888888");
        // The code and password above are sent by the convert button's click.
        convert.findViewById(R.id.convert_txt).performClick();
        // Success is judged in server state: a user_coupons row with this name appears only after
        // the server has accepted the code and password.
        waitFor(() -> server.state.byField("user_coupons", "name", "兑换满减券") != null);

        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        View root = coupons.getWindow().getDecorView();
        // The coupon screen loads its list from the server after the redemption, so the new
        // coupon's name is polled in the window; a fixed label is then checked to be shown as
        // well.
        waitFor(() -> findText(root, "兑换满减券") != null);
        assertNotNull(findText(root, "全部"));
    }

    @Test
    public void nonVipUserIsRoutedToTheMemberList() throws Exception {
        signIn(false);
        ARouter.getInstance().build("/user/membercenter").navigation();
        // ARouter starts screens from the Application, so the interceptor's choice appears on the
        // Application's shadow and not on any activity's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<VipInfoBean> classes = opened.getParcelableArrayListExtra("memberlist");
        // The interceptor passes the VIP classes it fetched under "memberlist"; the server's data
        // yields 2 classes, the first with 2 children.
        assertEquals(2, classes.size());
        assertEquals(2, classes.get(0).getChild().size());
    }

    @Test
    public void nonVipUserWithNoVipClassOfferedGetsTheEmptyPage() throws Exception {
        // Emptying vip_classes before the route is what leads a non-VIP user to the empty page
        // instead of the list.
        server.state.list("vip_classes").clear();
        signIn(false);
        ARouter.getInstance().build("/user/membercenter").navigation();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberEmptyActivity.class.getName(), opened.getComponent().getClassName());
        // Building the empty screen from the routed Intent checks that it starts with what the
        // route gave it.
        Robolectric.buildActivity(MemberEmptyActivity.class, opened).setup();
    }

    @Test
    public void vipUserReachesTheMemberCenter() throws Exception {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("uid", 1);
        member.put("vip_id", 12);
        // end_at is in seconds since the epoch, set 86400 seconds (one day) after now.
        member.put("end_at", (int) (System.currentTimeMillis() / 1000) + 86400);
        server.state.list("vip_members").add(member);
        // Here both the stored flag and the vip_members row mark user 1 as a member.
        signIn(true);
        ARouter.getInstance().build("/user/membercenter").navigation();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberCenterActivity.class.getName(), opened.getComponent().getClassName());

        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class, opened).setup().get();
        TextView vipName = center.findViewById(R.id.vip_name_txt);
        // The center fills vip_name_txt from a server answer, so the name is polled.
        waitFor(() -> "超级会员".contentEquals(vipName.getText()));
    }

    @Test
    public void aPlanBoughtInTheMemberStoreIsAnUnpaidVipOrderOpenedForPayment() throws Exception {
        signIn(false);
        ARouter.getInstance().build("/user/membercenter").navigation();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ArrayList<VipInfoBean> classes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableArrayListExtra("memberlist");
        // The class list from the member-list Intent is reused to open the store directly with its
        // first class under "member".
        MemberStoreActivity store = Robolectric.buildActivity(MemberStoreActivity.class,
                new Intent().putExtra("member", classes.get(0))).setup().get();
        RecyclerView plans = store.findViewById(R.id.recyclerView);
        // Measuring and laying out a 1080 by 1920 box makes the RecyclerView create its row views;
        // without this, getChildAt(1) would return null and the second plan could not be clicked.
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        plans.getChildAt(1).performClick();
        store.findViewById(R.id.join_vip_txt).performClick();
        // The store starts the pay screen itself, so the Intent is awaited on the store's shadow.
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);

        Intent pay = shadowOf(store).getNextStartedActivity();
        assertEquals("com.baijiayun.weilin.module_order.ui.PayOrderActivity", pay.getComponent().getClassName());
        // The order is looked up by the number the pay screen was given, which ties the Intent to
        // the stored order.
        Map<String, Object> order = server.state.byField("orders", "order_number", pay.getStringExtra("orderNum"));
        assertEquals(12, ((Number) order.get("shop_id")).intValue());
        assertEquals(19900L, pay.getLongExtra("orderPrice", 0));
        assertEquals(false, order.get("paid"));
        // Buying creates only an unpaid order: no vip_members row exists for uid 1 yet.
        assertEquals(null, server.state.byField("vip_members", "uid", 1));

        PayOrderActivity payScreen = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        // The flag is on only around the pay click and is reset in finally, so a timeout cannot
        // leave it set for other tests.
        PayStandIn.setPaysForTest(true);
        try {
            payScreen.findViewById(com.baijiayun.weilin.module_order.R.id.post_order_tv).performClick();
            waitFor(payScreen::isFinishing);
        } finally {
            PayStandIn.setPaysForTest(false);
        }
        // After payment the server itself reports user 1 as VIP; blockingFirst waits for the
        // model's first answer.
        assertTrue(new UserModel().getUserInfo("1").blockingFirst().getData().isVip());
        Map<String, Object> checkout = new HashMap<>();
        checkout.put("from", "1");
        checkout.put("goods", "[{\"goods_id\":101,\"type\":1,\"num\":1}]");
        // A checkout for one unit of goods 101, with goods sent as a JSON string, must now be
        // priced at 15900 by the server.
        assertEquals(15900L, new AgainOrderModel().getShopInfo(checkout).blockingFirst().getData().getGoodsList().get(0).getPrice());
    }

    /**
     * The token comes from server.state.openSession, so the app's requests carry a session the
     * server knows; vip sets only the stored user's flag.
     */
    private void signIn(boolean vip) {
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserToken(server.state.openSession(user));
        bean.setVip(vip);
        UserLoginManager.getInstance().updateUser(bean);
    }

    /**
     * ARouter starts once per process and keeps that start's Application, which in a test run is
     * the first test's; the router and its interceptors are pointed at this test's Application, as
     * a process of its own would have them.
     */
    @SuppressWarnings("unchecked")
    private static void routeFromThisApplication() throws Exception {
        // _ARouter's fields are static, so they are read and written with a null receiver.
        Application app = RuntimeEnvironment.getApplication();
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        // Navigation without a context starts screens from mContext, so this Application's shadow
        // is where started activities appear.
        context.set(null, app);
        Field service = router.getDeclaredField("interceptorService");
        service.setAccessible(true);
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        // The interceptor list is emptied before init so that the wait below sees only what this
        // Application's init loads.
        interceptors.setAccessible(true);
        ((List<Object>) interceptors.get(null)).clear();
        ((IProvider) service.get(null)).init(app);
        // the service fills the list on a background thread; a route taken before that runs no interceptor
        long end = System.currentTimeMillis() + 60000;
        // Polls every 5 ms for at most 60 seconds; if the list is still empty at the deadline, the
        // method returns without failing.
        while (((List<Object>) interceptors.get(null)).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null; contentEquals also compares styled CharSequence text.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
