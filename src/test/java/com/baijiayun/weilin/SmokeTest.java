/*
 * Checks that the rxbus library's app_name resource shares the app's id and resolves to "Weilin".
 */
package com.baijiayun.weilin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        assertEquals(com.baijiayun.weilin.lib_rxbus.R.string.app_name, R.string.app_name);
        assertEquals("Weilin", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
