/*
 * Checks the address screens with the shared PublicScreens helpers, which start a server and sign
 * the user in before each test. The first test clears user 1's addresses and opens the list
 * through its router path. It then adds an address on the edit form, feeds the form's result back
 * to the list, and checks the new row and its stored id. The second test opens the list in select
 * mode and taps the seeded address, which must finish the list with that address in its result.
 */
package com.baijiayun.weilin.module_public;

import static com.baijiayun.weilin.module_public.PublicScreens.click;
import static com.baijiayun.weilin.module_public.PublicScreens.routed;
import static com.baijiayun.weilin.module_public.PublicScreens.server;
import static com.baijiayun.weilin.module_public.PublicScreens.type;
import static com.baijiayun.weilin.module_public.PublicScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_public.activity.AddressActivity;
import com.baijiayun.weilin.module_public.activity.AddressEditActivity;
import com.baijiayun.weilin.module_public.adapter.AddressAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.config.RouterPaths;

/**
 * Addresses against the stand-in server: one added on the form is listed, and in select mode (as
 * checkout and a scanned course open it) a tapped address goes back to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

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
    public void anAddedAddressIsListed() throws Exception {
        // Removes user 1's addresses so the list starts on its empty view and the added address
        // becomes the only row.
        server.state.list("addresses").removeIf(a -> ((Number) a.get("uid")).intValue() == 1);
        // the user tab's address item
        Intent opened = routed(AddressActivity.class, () -> ARouter.getInstance().build(RouterPaths.addressPath).navigation());
        // The screen is built from the intent that the navigation call produced, so it gets the
        // same extras.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, opened).setup().get();
        waitFor(() -> list.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        // The top bar's right text opens the add form for result, and the form is built from that
        // intent.
        click(list, com.baijiayun.basic.R.id.top_bar_right_text);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddressEditActivity form = Robolectric.buildActivity(AddressEditActivity.class, add.intent).setup().get();
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_detail_address, "学院路1号");
        click(form, R.id.tv_address);
        // The region picker dialog is confirmed with whatever selection it opens on.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.baijiayun.basic.R.id.tv_pick_confirm).performClick();
        click(form, com.baijiayun.basic.R.id.top_bar_right_text);
        waitFor(form::isFinishing);

        // The form's result intent is handed to the list by hand, after which the list is expected
        // to show one row.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        AddressBean listed = ((AddressAdapter) rows.getAdapter()).getItem(0);
        assertEquals("张三", listed.getUser_name());
        assertEquals("学院路1号", listed.getConsignee());
        // The first address added to an empty list is expected to be marked as the default.
        assertTrue(listed.isDefault());
        // The row's id must equal the id the server stored for the same consignee.
        assertEquals(listed.getId(), ((Number) server.state.byField("addresses", "consignee", "学院路1号").get("id")).intValue());
        assertEquals(View.GONE, list.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void inSelectModeATappedAddressGoesBack() throws Exception {
        // the user's seeded address; as checkout asks for one
        Intent opened = routed(AddressActivity.class, () -> ARouter.getInstance().build("/public/address").withString("select_address", "anyString").navigation());
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The row exists only after the reply arrives and the list lays it out.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(PublicScreens.findText(row, "Student") != null && PublicScreens.findText(row, "学院路1号") != null);
        row.performClick();

        // In select mode the tap finishes the screen straight away, so the asserts need no wait.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("address");
        assertEquals(1, picked.getId());
        assertEquals("学院路1号", picked.getConsignee());
    }
}
