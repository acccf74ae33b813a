package com.baijiayun.weilin.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baijiayun.weilin.module_main.config.QRScanConstant;
import com.baijiayun.weilin.module_main.utils.UrlUtils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.baijiayun.weilin.module_main.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The scanned texts the scanner accepts are the ones the first screen routes. */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPictureOfCourseCodeIsReturnedToTheFirstScreen() throws Exception {
        String code = "https://" + QRScanConstant.HOST_ENDWITH_COM + "/code?type=2&token=course101";
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = folder.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        QrCaptureActivity activity = Robolectric.buildActivity(QrCaptureActivity.class).setup().get();
        Fragment scanner = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // what the album hands back for the picked photo
        scanner.onActivityResult(257, Activity.RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(code, shadowOf(activity).getResultIntent().getStringExtra("request_url"));
    }

    @Test
    public void codeAndShareHostsAreOneSetting() {
        UrlUtils.UrlEntity code = UrlUtils.parse("https://" + QRScanConstant.HOST_ENDWITH_COM + "/code?type=1&token=abc");
        assertTrue(QRScanConstant.isCodeUrl(code.baseUrl));
        assertEquals("abc", code.params.get("token"));
        assertTrue(QRScanConstant.isShareDetailUrl(UrlUtils.parse("http://" + QRScanConstant.HOST_ENDWITH_BIZ + "/api/app/appShareDetailPage?id=3&type=4").baseUrl));
        assertFalse(QRScanConstant.isCodeUrl(UrlUtils.parse("https://other.example/code?type=1&token=abc").baseUrl));
    }

    @Test
    public void bareQueryHasNoBaseUrl() {
        UrlUtils.UrlEntity entity = UrlUtils.parse("type=2&code=x%2B1");
        assertEquals("", entity.baseUrl);
        assertEquals("2", entity.params.get("type"));
        assertEquals("x+1", entity.params.get("code"));
    }
}
