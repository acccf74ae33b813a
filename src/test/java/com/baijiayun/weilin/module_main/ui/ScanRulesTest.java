/*
 * Plain checks of the QR-scan helpers. UrlUtils.parse splits a scanned text into a base URL and
 * decoded query parameters. QRScanConstant then decides from the base URL whether the text is a
 * code link or a share-detail link on the configured hosts.
 */
package com.baijiayun.weilin.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baijiayun.weilin.module_main.config.QRScanConstant;
import com.baijiayun.weilin.module_main.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scanned texts the scanner accepts are the ones the first screen routes. */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {

    @Test
    public void codeAndShareHostsAreOneSetting() {
        // The URL is built from the configured host constant, so the test follows whatever host it
        // holds, while a foreign host must be rejected.
        UrlUtils.UrlEntity code = UrlUtils.parse("https://" + QRScanConstant.HOST_ENDWITH_COM + "/code?type=1&token=abc");
        assertTrue(QRScanConstant.isCodeUrl(code.baseUrl));
        assertEquals("abc", code.params.get("token"));
        assertTrue(QRScanConstant.isShareDetailUrl(UrlUtils.parse("http://" + QRScanConstant.HOST_ENDWITH_BIZ + "/api/app/appShareDetailPage?id=3&type=4").baseUrl));
        assertFalse(QRScanConstant.isCodeUrl(UrlUtils.parse("https://other.example/code?type=1&token=abc").baseUrl));
    }

    @Test
    public void bareQueryHasNoBaseUrl() {
        // A text with no scheme or path gives an empty base URL, and %2B in a value is decoded to
        // +.
        UrlUtils.UrlEntity entity = UrlUtils.parse("type=2&code=x%2B1");
        assertEquals("", entity.baseUrl);
        assertEquals("2", entity.params.get("type"));
        assertEquals("x+1", entity.params.get("code"));
    }
}
