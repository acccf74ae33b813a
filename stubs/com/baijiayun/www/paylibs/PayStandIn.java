/*
 * Stand-in for the payment services behind the payment wrapper (WeChat Pay and Alipay: their apps,
 * SDKs and servers), which can't be had here. No payment is ever made: every payment answers
 * "not paid" and the order stays unpaid. Only a test's own call (setPaysForTest) makes the
 * following payments succeed; a payment that succeeds tells the app's server so, as the
 * provider's server would (a form POST to the setting order_pay_notify_url with the payment's id).
 */
package com.baijiayun.www.paylibs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class PayStandIn {

    public interface Answer {
        void paid(boolean paid);
    }

    private static volatile boolean paysForTest;

    private PayStandIn() {
    }

    /** For tests only: whether the following payments succeed. */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    /**
     * Pays the payment named by field=id and answers on the main thread: not paid, unless a test
     * has set payments to succeed and the app's server took the provider's notice.
     */
    public static void pay(Context context, String field, String id, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!paysForTest || id == null) {
            main.post(() -> answer.paid(false));
            return;
        }
        String notifyUrl = context.getString(com.baijiayun.weilin.R.string.order_pay_notify_url);
        new Thread(() -> {
            boolean paid = notifyServer(notifyUrl, field, id);
            main.post(() -> answer.paid(paid));
        }, "pay-stand-in").start();
    }

    private static boolean notifyServer(String notifyUrl, String field, String id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((field + "=" + URLEncoder.encode(id, "UTF-8")).getBytes("UTF-8"));
            }
            boolean ok = connection.getResponseCode() == 200;
            connection.disconnect();
            return ok;
        } catch (Exception e) {
            return false;
        }
    }
}
