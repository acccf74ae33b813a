/*
 * Checks that Robolectric's application is a WeilinApplication registered as BaseApplication's
 * instance, and that its start has loaded ARouter's route tables and made MMKV storage usable. It
 * also checks that the application tracks the resumed activity and clears it on destroy.
 */
package com.baijiayun.weilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.BaseApplication;
import com.baijiayun.basic.utils.MMKVDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeilinApplicationTest {

    @Test
    public void startMakesItsInits() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getIns());
        assertEquals(WeilinApplication.class, BaseApplication.getIns().getClass());

        // ARouter's route tables are loaded: its own interceptor service resolves to its class.
        Postcard postcard = ARouter.getInstance().build("/arouter/service/interceptor");
        // completion fills the postcard's destination from the loaded route tables.
        LogisticsCenter.completion(postcard);
        assertEquals(InterceptorServiceImpl.class, postcard.getDestination());

        // Reading back with a null default proves the value was written, since a missing key would
        // return null.
        MMKVDelegate.putString("start_test", "kept");
        assertEquals("kept", MMKVDelegate.getString("start_test", null));
    }

    @Test
    public void tracksTheResumedActivityUntilItIsDestroyed() {
        // A plain Activity carries no tracking code of its own, so the current-activity record
        // must come from the application.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), BaseApplication.getIns().getCurrentActivity());
        controller.pause().stop().destroy();
        assertNull(BaseApplication.getIns().getCurrentActivity());
    }
}
