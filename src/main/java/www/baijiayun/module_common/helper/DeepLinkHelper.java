/*
 * Routes deep links and push extras to app pages through ARouter. setSchemeAndHost fills static
 * fields that isDeepLinkMatch compares against, so it must run first or no link matches.
 * parseUriParams flattens a link into a map whose "path", "type" and "type_id" keys are the ones
 * routeFromBundle reads from a Bundle. handlePushExtra parses a JSON payload and passes type and
 * type_id to routeByType. Both routers switch on the TYPE_ constants.
 */
package www.baijiayun.module_common.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.BaseApplication;
import com.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.logger.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHelper {
    private static String scheme;
    private static String host;

    /**
     * 课程
     */
    public static final int TYPE_COURSE = 1;

    /**
     * 绘本
     */
    public static final int TYPE_BOOK = 3;

    /**
     * 资讯
     */
    public static final int TYPE_NEWS = 4;

    /**
     * webview
     */
    public static final int TYPE_WEB = 5;

    /**
     * 订单页
     */
    public static final int TYPE_ORDER = 6;

    public static boolean isDeepLinkMatch(Uri uri) {
        if (StringUtils.isEmpty(scheme) || StringUtils.isEmpty(host)) {
            return false;
        }
        String uriScheme = uri.getScheme();
        String uriHost = uri.getHost();
        // Scheme and host must both match exactly; String.equals is case-sensitive, so a link with
        // the right scheme but another host is rejected.
        return DeepLinkHelper.scheme.equals(uriScheme) && DeepLinkHelper.host.equals(uriHost);
    }

    public static Map<String, String> parseUriParams(Uri uri) {
        Logger.i(uri.getQuery());
        Iterator<String> query = uri.getQueryParameterNames().iterator();
        Map<String, String> queryMap = new HashMap<>();
        while (query.hasNext()) {
            String paramName = query.next();
            // getQueryParameter returns the first decoded value, so for ?a=1&a=2 only "1" is kept.
            String result = uri.getQueryParameter(paramName);
            if (result != null) {
                queryMap.put(paramName, result);
            }
        }
        List<String> pathSegments = uri.getPathSegments();
        // Every segment writes the same key, so only the last survives: /detail/info gives
        // path=info.
        for (String path : pathSegments) {
            queryMap.put("path", path);
        }
        return queryMap;
    }

    public static void setSchemeAndHost(String scheme, String host) {
        DeepLinkHelper.scheme = scheme;
        DeepLinkHelper.host = host;
    }

    public static void routeFromBundle(Bundle bundle) {
        // Without "path" nothing is routed; otherwise "type" must be a decimal string, because
        // Integer.parseInt throws on null or non-numeric text.
        String path = bundle.getString("path");
        if (path != null) {
            int type = Integer.parseInt(bundle.getString("type"));
            String typeId = bundle.getString("type_id");
            switch (path) {
                // An "info" link opens a detail page by type; TYPE_WEB and unknown types do
                // nothing, and TYPE_BOOK needs a numeric type_id.
                case "info":
                    switch (type) {
                        case TYPE_NEWS:
                            ARouter.getInstance().build("/public/news").withString("news_id", typeId).navigation();
                            break;
                        case TYPE_COURSE:
                            ARouter.getInstance().build("/course/info").withString("course_id", typeId).navigation();
                            break;
                        case TYPE_WEB:
                            break;
                        case TYPE_BOOK:
                            ARouter.getInstance().build("/books/detail").withInt("extra_id", Integer.parseInt(typeId)).navigation();
                            break;
                        default:
                            break;
                    }
                    break;
                case "spell":
                    // A signed-out user is sent to login, and this link is not routed.
                    if (UserLoginManager.getInstance().getCurrentUser() == null) {
                        OneKeyLoginHelper.startLogin();
                    } else {
                        int spell_id = Integer.parseInt(bundle.getString("spell_id"));
                        int group_id = Integer.parseInt(bundle.getString("group_id"));

                        // Order-page arguments: type and type_id become the item type and id,
                        // spell_id and group_id pass through, and shop_price and shop_from are
                        // fixed at 1.
                        Bundle bundle_shop = new Bundle();
                        bundle_shop.putInt("shop_type", type);
                        bundle_shop.putInt("shop_id", Integer.parseInt(typeId));
                        bundle_shop.putInt("shop_price", 1);
                        bundle_shop.putInt("shop_spell_id", spell_id);
                        bundle_shop.putInt("shop_group_id", group_id);
                        bundle_shop.putInt("shop_from", 1);
                        ARouter.getInstance().build("/order/again").with(bundle_shop).navigation();
                    }

                    break;
            }

        }
    }

    public static void handlePushExtra(Bundle bundle) {
        // Malformed JSON is logged and ignored, and a payload without "type" routes nowhere.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.v("push extra:" + extras);
        try {
            JSONObject jo = new JSONObject(extras);
            if (jo.has("type")) {
                int type = jo.getInt("type");
                String typeId = jo.getString("type_id");
                routeByType(type, typeId);
            }
        } catch (JSONException e) {
            Logger.e(e);
        }
    }

    /**
     * Unlike the "info" branch of routeFromBundle, TYPE_WEB opens typeId as a URL in an external
     * viewer and TYPE_ORDER opens the order list, or default login when signed out; TYPE_NEWS is
     * not handled here.
     */
    private static void routeByType(int type, String typeId) {
        switch (type) {
            case TYPE_COURSE:
                ARouter.getInstance().build("/course/info").withString("course_id", typeId).navigation();
                break;
            case TYPE_WEB:
                Uri webUri = Uri.parse(typeId);
                Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
                // The activity starts from the application object rather than an Activity, which
                // Android allows only with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getIns().startActivity(intent);
                break;
            case TYPE_BOOK:
                ARouter.getInstance().build("/books/detail").withInt("extra_id", Integer.parseInt(typeId)).navigation();
                break;
            case TYPE_ORDER:
                if (UserLoginManager.getInstance().getCurrentUser() != null) {
                    ARouter.getInstance().build("/order/orderlist").navigation();
                } else {
                    OneKeyLoginHelper.loginDefault();
                }
                break;
            default:
                break;
        }
    }
}
