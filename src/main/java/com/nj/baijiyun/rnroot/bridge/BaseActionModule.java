/*
 * Exposes native navigation, account and UI actions to React Native JavaScript under the module
 * name WLBaseActionModule. Navigation calls open RN screens through RnNavigator, routed native
 * pages through ARouter with a Bundle built from the JS map, or a web activity with the map turned
 * into a query string. Account methods read, replace or clear the user held by UserLoginManager,
 * using Gson JSON so JS and native share one shape. getNativeAccountInfo is the only method that
 * returns a value to JS directly; the rest return nothing.
 */
package com.nj.baijiyun.rnroot.bridge;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.BaseApplication;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiyun.rnroot.RnUtils;
import com.nj.baijiyun.rnroot.navigation.RnNavigator;

import java.util.Iterator;
import java.util.Map;

import www.baijiayun.module_common.activity.BjyWebActivity;
import www.baijiayun.module_common.helper.UserLoginManager;

public class BaseActionModule extends ReactContextBaseJavaModule {
    public static final String ADD_SHOPPING_CART_ACTION = "addToShoppingCart";

    public BaseActionModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up by this exact name, so renaming it breaks every JS call site.
        return "WLBaseActionModule";
    }

    /**
     * 跳转到RN界面
     */
    @ReactMethod
    public void toRN(String moduleName, ReadableMap params){
        // The JS map is converted to a Bundle so the RN screen receives the values as its launch
        // options.
        RnNavigator.launchRnWithBundle(getCurrentActivity(), moduleName, RnUtils.toBundle(params));
    }

    /**
     * 跳转到native 界面
     */
    @ReactMethod
    public void toPage(String path, ReadableMap params){
        Bundle bundle = new Bundle();
        // With null params the bundle stays empty, but navigation to the path still happens.
        if(params != null){
            if("/course/info".equals(path)){
                // The course page expects its id under course_id as a string, so only the id entry
                // is passed and other params are dropped.
                bundle.putString("course_id",params.getString("id"));
            }else if("/books/detail".equals(path)){
                // The book page expects extra_id as an int; an id string that is not a number
                // makes parseInt throw NumberFormatException.
                bundle.putInt("extra_id",Integer.parseInt(params.getString("id")));
            }else {
                Iterator<Map.Entry<String, Object>> entryIterator = params.getEntryIterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, Object> entry = entryIterator.next();
                    Object value = entry.getValue();
                    // Only String values are copied, so numbers, booleans, arrays and nested maps
                    // sent from JS do not reach the native page.
                    if (value instanceof String) {
                        bundle.putString(entry.getKey(), (String) value);
                    }
                }
            }
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    //跳转到web
    @ReactMethod
    public void toWeb(String url,ReadableMap map){
        // The query string from RnUtils.toQueryString sits between "?" and a fixed "&app=2".
        String fullUrl = url + "?"+RnUtils.toQueryString(map)+"&app=2";
        if("newsDetails.html".equals(url)){
            // Only newsDetails.html gets a fixed title and the extra true flag; every other URL
            // uses the two-argument launcher.
            BjyWebActivity.startWebActivity(getCurrentActivity(),fullUrl,"资讯详情",true);
        }else {
            BjyWebActivity.startWebActivity(getCurrentActivity(), fullUrl);
        }
    }

    /**
     * 触发本地动作
     */
    @ReactMethod
    public void addNativeAction(String action){
        Logger.log("react call native action :"+action);
        // Any other action string is only logged and has no effect.
        if(ADD_SHOPPING_CART_ACTION.equals(action)){
            RxBus.getInstanceBus().post(new RxOrderMessage(555, 0, 0));
        }
    }

    /**
     * 返回native 结束当前页面
     */
    @ReactMethod
    public void nativeBack(){
        ((BaseApplication)getReactApplicationContext().getApplicationContext()).getCurrentActivity().finish();
    }



    /**
     * 获取原生本地缓存账号信息
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNativeAccountInfo(){
        // Declared blocking-synchronous, so JS receives this string as the call's return value
        // instead of through a promise.
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        if(user != null){
            return new Gson().toJson(user);
        }
        // An empty JSON object, not null, signals that no user is stored, so JS can always parse
        // the result.
        return "{}";
    }

    /**
     * 清空原生本地缓存的账号信息
     */
    @ReactMethod
    public void clearNativeAccountInfo(){
        // Only the native cache is cleared; JS-side copies are left unchanged.
        UserLoginManager.getInstance().clearUser();
    }

    @ReactMethod
    public void saveNativeAccountInfo(String info){
        // Invalid JSON makes Gson throw; an empty string gives a null bean, which is passed to
        // updateUser as is.
        UserLoginBean bean = new Gson().fromJson(info,UserLoginBean.class);
        UserLoginManager.getInstance().updateUser(bean);
    }

    @ReactMethod
    public void showToast(String msg){
        // Uses the application context, so the toast can still be shown when no activity is
        // current.
        Toast.makeText(getReactApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
