/*
 * One test checks that RxBus hands posted events of a registered type to the owner's callback,
 * ignores events of other types, and stops delivering once the owner unsubscribes.
 */
package com.baijiayun.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.rxbus.taskBean.RxLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void deliversToARegisteredOwnerUntilItUnsubscribes() {
        Object owner = new Object();
        List<Integer> received = new ArrayList<>();
        RxBus.getInstanceBus().registerRxBus(owner, RxLoginBean.class, bean -> received.add(bean.getLoginType()));

        RxBus.getInstanceBus().post(new RxLoginBean(99));
        // A String is not an RxLoginBean, so it must not reach the callback and the count stays at
        // one.
        RxBus.getInstanceBus().post("another kind of event");
        // Delivery runs on the main looper, so it is drained before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(99, (int) received.get(0));

        RxBus.getInstanceBus().unSubscribe(owner);
        // After unSubscribe the 1003 event is not received, and the list still holds only the
        // earlier 99.
        RxBus.getInstanceBus().post(new RxLoginBean(1003));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
