/*
 * Exercises PromotionActivity, QrScanCourseActivity and ShopListActivity through the shared
 * PublicScreens helpers, which hold the server and the signed-in user 1 between setUp and
 * tearDown. A screen reached by a route is first resolved with routed, which captures the Intent
 * the navigation call would start. That Intent is then used to build the activity. Each test waits
 * on views or dialogs with waitFor. It then checks both what the screen shows and the rows the
 * server stored, such as promoters and orders.
 */
package com.baijiayun.weilin.module_public;

import static com.baijiayun.weilin.module_public.PublicScreens.click;
import static com.baijiayun.weilin.module_public.PublicScreens.routed;
import static com.baijiayun.weilin.module_public.PublicScreens.server;
import static com.baijiayun.weilin.module_public.PublicScreens.shown;
import static com.baijiayun.weilin.module_public.PublicScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.weilin.module_public.activity.AddressActivity;
import com.google.gson.Gson;
import com.baijiayun.weilin.module_public.activity.PromotionActivity;
import com.baijiayun.weilin.module_public.activity.QrScanCourseActivity;
import com.baijiayun.weilin.module_public.activity.ShopListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.helper.CouponJumpHelper;

/**
 * Promotion, a course received by its scanned code and the goods of a coupon, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionAndCoursesTest {

    @Before
    public void setUp() throws Exception {
        PublicScreens.start();
        PublicScreens.signIn();
    }

    @After
    public void tearDown() {
        PublicScreens.stop();
    }

    @Test
    public void acceptingTheAgreementOpensThePromotionLists() throws Exception {
        // No intent is needed; building the activity starts the check whose dialog the test then
        // waits for.
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        // the loading dialog shows first, while the server is asked whether the user promotes
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_container) != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        FrameLayout page = agreement.findViewById(R.id.fl_container);
        // The agreement page sits in fl_container as exactly one child.
        assertEquals(1, page.getChildCount());

        // Confirming with the box unchecked only shows public_check_protocol_tip and keeps the
        // dialog open, so the same button is pressed again after checking it.
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertEquals(promotion.getString(R.string.public_check_protocol_tip), ShadowToast.getTextOfLatestToast());
        ((CheckBox) agreement.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        agreement.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ((ViewPager) promotion.findViewById(R.id.viewpager)).getAdapter() != null);

        // Three pager pages, a promoters row for uid 1 and loaded content together show that
        // acceptance went through from screen to server.
        assertEquals(3, ((ViewPager) promotion.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertNotNull(server.state.byField("promoters", "uid", 1));
        waitFor(() -> shown(promotion, "高考数学冲刺班") != null);
        assertNotNull(shown(promotion, promotion.getString(R.string.public_promotion_books)));

        // the agreement shown again holds the same page in its new layout
        promotion.showProtocolDialog();
        FrameLayout again = ShadowDialog.getLatestDialog().findViewById(R.id.fl_container);
        // A child count of one shows the page was moved into the new container rather than added a
        // second time.
        assertEquals(1, again.getChildCount());
    }

    @Test
    public void aScannedCourseIsReceivedAndOwned() throws Exception {
        // the home page's scanner, for a course code
        Intent opened = routed(QrScanCourseActivity.class, () -> ARouter.getInstance().build("/public/qrscancourse").withString("type", "2").withString("code", "QRC101").navigation());
        QrScanCourseActivity scan = Robolectric.buildActivity(QrScanCourseActivity.class, opened).setup().get();
        waitFor(() -> shown(scan, "高考数学冲刺班") != null);

        click(scan, R.id.iv_receive);
        waitFor(() -> scan.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        // Receiving writes an order for shop 101 that is owned by user 1 and already marked paid.
        Map<String, Object> order = server.state.byField("orders", "shop_id", 101);
        assertEquals(1, ((Number) order.get("uid")).intValue());
        assertEquals(true, order.get("paid"));
    }

    @Test
    public void aCourseSentByPostIsReceivedWithTheChosenAddress() throws Exception {
        // Address 52 belongs to user 1 on the server, and the same id comes back from the picker
        // below, so the order can be checked by it.
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", 52);
        address.put("uid", 1);
        address.put("consignee", "中山路8号");
        server.state.list("addresses").add(address);
        // Opened directly with the extras type 3 and code QRC105, without going through the
        // router.
        QrScanCourseActivity scan = Robolectric.buildActivity(QrScanCourseActivity.class,
                new Intent().putExtra("type", "3").putExtra("code", "QRC105")).setup().get();
        waitFor(() -> shown(scan, "高三数学系统课") != null);

        click(scan, R.id.iv_receive);
        // The first positive button leads to the address picker, which is started for a result.
        ShadowDialog.getLatestDialog().findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
        waitFor(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        AddressBean chosen = new AddressBean();
        chosen.setId(52);
        chosen.setConsignee("中山路8号");
        // Feeds the picker's answer back as if AddressActivity had returned address 52.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("address", chosen));
        // A second dialog then confirms receiving with that address.
        ShadowDialog.getLatestDialog().findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
        waitFor(() -> scan.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);

        assertEquals(52, ((Number) server.state.byField("orders", "shop_id", 105).get("address_id")).intValue());
    }

    @Test
    public void aCouponListsTheGoodsItAppliesTo() throws Exception {
        // a usable course coupon of scope 1 as the user's coupon list reads it, tapped there
        CouponBean coupon = new Gson().fromJson("{\"coupon_id\":1,\"states\":0,\"scope_type\":1,\"dis_type\":1}", CouponBean.class);
        // jumpByCoupon is expected to route a course coupon of scope 1 to ShopListActivity with
        // shop_type 1.
        Intent opened = routed(ShopListActivity.class, () -> CouponJumpHelper.jumpByCoupon(coupon));
        assertEquals(1, opened.getIntExtra("shop_type", 0));
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, opened).setup().get();
        waitFor(() -> shown(shops, "高考数学冲刺班") != null && shown(shops, "英语语法精讲") != null);
        // The heading confirms it is the course list; the row check below builds its end date from
        // the current day, in yyyy.MM.dd form.
        assertTrue(shown(shops, "课程列表") != null);
        // 高考数学冲刺班's row: on sale since 2025.12.01, taken off in 200 days
        assertTrue(shown(shops, "2025.12.01-" + java.time.LocalDate.now().plusDays(200)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd"))) != null);
    }
}
