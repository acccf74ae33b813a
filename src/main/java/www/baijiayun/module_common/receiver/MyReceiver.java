/*
 * Handles JPush broadcasts: each incoming intent's extras are logged first, and then the intent
 * action selects what happens. The registration, custom-message and notification-received actions
 * update the app badge from a userMessageCount field in the push's JSON extra. An opened
 * notification is passed to DeepLinkHelper instead. Other actions are only logged, and any
 * exception raised along the way is caught and logged so the broadcast does not propagate it.
 */
package www.baijiayun.module_common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nj.baijiayun.logger.log.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import www.baijiayun.module_common.helper.DeepLinkHelper;
import www.baijiayun.module_common.helper.MessageBadgeHelper;

/**
 * 自定义接收器
 */

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Builds a readable dump of every extra, one "\nkey:..., value:..." line per key, logs it at
     * error level and returns it; the notification id is read as an int and the connection flag as
     * a boolean, and other keys are read as strings.
     */
    private static String dumpBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                //无扩展
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    // An absent or empty extra JSON adds nothing, rather than failing the parse.
                    continue;
                }
                try {
                    // Each top-level JSON field gets its own line; for example {"a":"1","b":"2"}
                    // yields "value: [a - 1]" and "value: [b - 2]". Malformed JSON is dropped
                    // silently so the dump still finishes.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException ignored) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        Log.e("接受的推送", sb.toString());
        return sb.toString();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A null extras bundle makes this call throw; the outer catch logs it and no branch
            // below runs.
            dumpBundle(bundle);
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.i("[MyReceiver] 接收到推送下来的Registration Id: " + bundle.toString());
                handleCustomMessage(context, bundle, 1);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.i("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.toString());
                handleCustomMessage(context, bundle, 2);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                handleCustomMessage(context, bundle, 3);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.i("[MyReceiver] 用户打开了通知: " + bundle.toString());
                // Opening a notification hands the whole bundle to DeepLinkHelper instead of
                // touching the badge.
                DeepLinkHelper.handlePushExtra(bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.i("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.toString());
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.i("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.toString());
            } else {
                Logger.i("[MyReceiver] 未处理的消息类型" + bundle.toString());
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Reads the integer userMessageCount from the push's JSON extra and sets it as the badge
     * count; the message text itself is only logged.
     */
    private void handleCustomMessage(Context context, Bundle bundle, int type) {
        // 获取消息内容
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        // 这里的extra为一个json对象，从中读取 userMessageCount
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d("[MyReceiver] custom message" + " :" + message);
        Logger.d("[MyReceiver] custom message,extra" + " :" + extras);
        try {
            JSONObject object = new JSONObject(extras);
            int userMessageCount = object.getInt("userMessageCount");
            MessageBadgeHelper.setBadgeCount(userMessageCount, context);
        } catch (JSONException e) {
            Logger.e(e);
        }
    }
}
