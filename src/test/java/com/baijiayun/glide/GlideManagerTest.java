package com.baijiayun.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baijiayun.glide.cache.GlideCatchUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GlideManagerTest {

    /** The settings screens clear the image cache, then show the size left. */
    @Test
    public void clearCacheEmptiesTheDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cached-image"))) {
            out.write(new byte[2048]);
        }
        assertEquals("2.00KB", GlideCatchUtil.getInstance(context).getCacheSize());

        assertTrue(GlideManager.getInstance().clearCache(context));
        assertEquals("0.00KB", GlideCatchUtil.getInstance(context).getCacheSize());
    }

    /** Each assign-round transform keeps its own corners, and its cache key tells them apart. */
    @Test
    public void assignRoundCornersStayPerTransform() {
        Context context = RuntimeEnvironment.getApplication();
        GlideAssignRoundTransform topLeft = new GlideAssignRoundTransform(context, 4);
        topLeft.setExceptCorner(true, false, false, false);
        String topLeftId = topLeft.getId();
        GlideAssignRoundTransform bottomRight = new GlideAssignRoundTransform(context, 4);
        bottomRight.setExceptCorner(false, false, false, true);

        assertEquals(topLeftId, topLeft.getId());
        assertNotEquals(topLeft.getId(), bottomRight.getId());
    }
}
