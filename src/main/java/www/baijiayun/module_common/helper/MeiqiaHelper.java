/*
 * Opens customer-service chat and message-form screens. Uses the logged-in user's nickname and
 * phone when a user exists, and otherwise starts the login flow.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.content.Intent;

import com.baijiayun.basic.bean.UserLoginBean;
import com.meiqia.meiqiasdk.activity.MQMessageFormActivity;

import java.util.HashMap;

public class MeiqiaHelper {
    /**
     * @param shangChanId CustomizedId
     * @param showToast   是否以Toast提示结果
     */
    public static void startMeiqiaChat(Context v, String shangChanId,Boolean showToast) {
        // showToast is a Boolean that gets unboxed here, so passing null throws a
        // NullPointerException. A ToastCallback is passed only when toasts are wanted.
        if (!showToast) {
            com.meiqia.meiqiasdk.f.m_2.a(v, shangChanId, null);
        } else {
            com.meiqia.meiqiasdk.f.m_2.a(v, shangChanId, new ToastCallback(v));
        }
    }



    public static void openMessageForm(Context v){
        v.startActivity(new Intent(v,MQMessageFormActivity.class));
    }

    /**
     * 未登录时进入登录流程，否则带上用户昵称和电话进入客服会话
     */
    public static void openCustomerService(Context v){
        UserLoginBean loginBean = UserLoginManager.getInstance().getCurrentUser();
        // getCurrentUser returns null when nobody is logged in, so this branch opens login instead
        // of chat.
        if (loginBean == null) {
            OneKeyLoginHelper.startLogin();
        } else {
            String userName = loginBean.getUserNiceName();
            String phone = loginBean.getUserPhone();
            // Missing values become the literal placeholder 无数据 so that every map entry holds a
            // non-null string.
            if (userName == null) {
                userName = "无数据";
            }
            if (phone == null) {
                phone = "无数据";
            }

            // The same two values go in under both Chinese and English keys, so the map always has
            // exactly four entries.
            HashMap<String, String> map = new HashMap<>();
            map.put("昵称", userName);
            map.put("电话", phone);
            map.put("tel", phone);
            map.put("name", userName);

            v.startActivity(new com.meiqia.meiqiasdk.f.r(v)
                    .a(map).a());
        }
    }

}
