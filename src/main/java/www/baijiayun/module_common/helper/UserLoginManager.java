/*
 * Keeps the logged-in user in a static field and saves it as JSON under one MMKV key. It publishes
 * each change as a wrapper that holds the new user and the names of the properties that changed.
 * init must run first: it loads the saved user and fills the reflective getter cache that diffing
 * needs. It then creates the instance, whose BehaviorSubject starts from that user. Subscribers
 * pass through UserChangeFilter, are mapped to a non-null bean, receive updates on the main
 * thread, and are grouped by tag so unsubscribe can dispose them together.
 */
package www.baijiayun.module_common.helper;

import cn.jiguang.share.android.api.AuthListener;

import com.baijiayun.basic.bean.UserInfoChangeWrapper;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.GsonUtils;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLoginManager {

    /**
     * Several subscriptions can share one tag, and unsubscribe(tag) disposes all of them at once.
     */
    private Map<Object, CompositeDisposable> subscriptions = new HashMap<>();//按tag管理订阅
    /**
     * Because this is a BehaviorSubject, each new subscriber is first tested against the most
     * recent change. It gets the current user immediately only if that change contains its fields
     * or PROPERTY_ALL.
     */
    private BehaviorSubject<UserInfoChangeWrapper> changeSubject;//用户信息变更消息主体

    private static UserLoginManager instance;
    private static final String SAVE_USER_LOGIN = "save_user_login";//存储user的Key
    private static boolean initialized;
    private static UserLoginBean currentUser;//当前登陆的用户

    private static List<Method> userGetters;
    private static Map<Method, String> getterNames;
    public static final String PROPERTY_ALL = "property_all";//全部用户属性

    /**
     * For example, toPropertyName("getUserPhone", "get") lower-cases the U after the prefix and
     * gives "userPhone".
     */
    private static String toPropertyName(String methodName, String methodPrefix) { //methodName为get或者is方法，methodPrefix为get或者is
        return Character.toLowerCase(methodName.charAt(methodPrefix.length())) + methodName.substring(methodPrefix.length() + 1);
    }

    public static UserLoginManager getInstance() {
        // This path creates the instance without loading the saved user or building the getter
        // cache. Only init does those.
        if (instance == null) {
            instance = new UserLoginManager();
        }
        return instance;

    }

    public static void init() {
        if (instance == null) {
            //Double Check
            synchronized (UserLoginManager.class) {
                if (instance == null) {
                    initialized = true;
                    // The user is loaded before the constructor runs, because the constructor puts
                    // currentUser into the subject's first value.
                    currentUser = loadSavedUser();

                    buildGetterCache();//构造用户属性集合
                    instance = new UserLoginManager();
                }
            }
        }
    }

    private UserLoginManager() {

        // The first value is marked PROPERTY_ALL, so every subscriber passes the filter on
        // subscribing and receives the user captured here.
        changeSubject = BehaviorSubject.createDefault(new UserInfoChangeWrapper(currentUser, PROPERTY_ALL));

    }

    private void clearAuthListeners() {
        // Passing null listeners to both platforms replaces any pending WeChat or QQ authorization
        // listener.
        ShareHelper.getInstance().authorize(ShapeTypeConfig.WX, (AuthListener) null);
        ShareHelper.getInstance().authorize(ShapeTypeConfig.QQ, (AuthListener) null);
    }

    private void updatePushTags() {
        ShareHelper.getInstance().setPushAlias(AppUtils.getContext(),new TagAliasResultCallback(this));
    }

    private static void buildGetterCache() {
        userGetters = new ArrayList<>();
        getterNames = new HashMap<>();
        //反射获取已有用户数据
        for (Method method : UserLoginBean.class.getMethods()) {
            TypeVariable<Method>[] typeParameters = method.getTypeParameters();
            String name = method.getName();
            Class<?> returnType = method.getReturnType();
            // The check tests generic type parameters, not argument count. It keeps non-void
            // methods named get* or is*, and these are later invoked with no arguments.
            if (
                    typeParameters.length == 0 &&
                            returnType != Void.TYPE &&
                            (name.startsWith("get") || name.startsWith("is"))
            ) {
                userGetters.add(method);
                // is-prefixed names are stored unchanged, for example isX stays isX. get-prefixed
                // names are converted by toPropertyName.
                if (name.startsWith("is")) {
                    getterNames.put(method, name);
                } else {
                    getterNames.put(method, toPropertyName(name, "get"));
                }
            }
        }
    }

    private static UserLoginBean loadSavedUser() {
        UserLoginBean userLoginBean = null;
        // If nothing is stored, the JSON is the default empty string. Any parsing exception is
        // logged, and null is returned.
        String json = MMKVDelegate.getString(SAVE_USER_LOGIN, "");
        try {
            userLoginBean = GsonUtils.newInstance().getBean(json, UserLoginBean.class);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return userLoginBean;
    }

    public UserLoginBean getCurrentUser() {
        return currentUser == null ? null : currentUser.clone();
    }


    /**
     * clearUser sends PROPERTY_ALL with a null user, so every subscriber receives the bean from
     * UserLoginBean.getEmpty().
     */
    public void onLogout() {
        updatePushTags();
        clearUser();
        clearAuthListeners();
        RxBus.getInstanceBus().post(new RxLoginBean(99));//全局RxBus 通知各个界面
        RxBus.getInstanceBus().post(new RxLoginBean(1003));//全局RxBus 通知各个界面
    }

    private List<String> diffChangedProperties(UserLoginBean newUser) throws InvocationTargetException, IllegalAccessException {
        List<String> changedFields = new ArrayList<>();
        // When either user is null, every property counts as changed. This covers both login from
        // empty and logout.
        if (newUser == null || currentUser == null) {
            changedFields.add(PROPERTY_ALL);
        } else {
            for (Method method : userGetters) {
                //反射获取用户信息
                Object newProperty = method.invoke(newUser);
                Object oldProperty = method.invoke(currentUser);
                //若新旧属性皆为空，则本次更新不影响这个属性 即跳过
                if (oldProperty == null && newProperty == null) {
                    // A property that goes from a value to null counts as changed. Otherwise the
                    // values are compared with equals. For example, a phone going from "138" to
                    // "139" adds only "userPhone".
                    continue;
                } else if (newProperty == null) {
                    changedFields.add(getterNames.get(method));
                } else if (!newProperty.equals(oldProperty)) {
                    changedFields.add(getterNames.get(method));
                }
            }
        }
        return changedFields;
    }

    /**
     * 订阅用户信息的全部变更
     */
    public void subscribeUser(Object tag, Consumer<UserLoginBean> observer) {
        // Routes through the same filter with PROPERTY_ALL, so every change passes.
        subscribeUserFields(tag, observer, PROPERTY_ALL);
    }

    /**
     * 订阅指定字段的用户信息变更，按tag归组以便取消订阅
     */
    public void subscribeUserFields(Object tag, Consumer<UserLoginBean> observer, String... fields) {
        // Steps run in order: filter by watched fields, map a null user to an empty bean, move to
        // the main thread, then deliver. LoginErrorConsumer only logs, and an error ends this
        // subscription.
        Disposable disposableObserver = changeSubject.filter(new UserChangeFilter(this, fields))//关注自己订阅字段的变动
                .map(new UserLoginMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer, new LoginErrorConsumer(this));

        CompositeDisposable subscription = subscriptions.get(tag);

        if (subscription == null) {
            subscription = new CompositeDisposable();
            subscriptions.put(tag, subscription);
        }
        subscription.add(disposableObserver);
    }

    public void unsubscribe(Object tag) {
        // Removing the entry means a later subscribe with the same tag starts a new
        // CompositeDisposable.
        CompositeDisposable subscription = subscriptions.remove(tag);
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public boolean updateUser(UserLoginBean newUser) {
        try {
            //本次数据更新参数
            List<String> changedFields = diffChangedProperties(newUser);
            // An identical user gives an empty list. Then nothing is stored, emitted or saved, but
            // the method still returns true.
            if (changedFields.size() > 0) {
                // The stored field gets a clone of newUser, while subscribers and the JSON store
                // receive newUser itself.
                currentUser = newUser == null ? null : newUser.clone();
                emitChange(newUser, changedFields);
                MMKVDelegate.putString(SAVE_USER_LOGIN, GsonUtils.newInstance().GsonToString(newUser));
                if (newUser != null) {//非空登录，记录phone
                    MMKVDelegate.putString("last_login_phone", newUser.getUserAcc());
                }
            }
            return true;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return false;
        }
    }

    //发送用户信息变更消息
    private void emitChange(UserLoginBean newUser, List<String> changedFields) {

        changeSubject.onNext(new UserInfoChangeWrapper(newUser, changedFields));
    }

    /**
     * 清空用户信息
     */
    public boolean clearUser() {
        try {
            // The persisted record is removed before the in-memory user is cleared and the change
            // is broadcast.
            MMKVDelegate.remove(SAVE_USER_LOGIN);
            currentUser = null;
            emitChange(null, Collections.singletonList(PROPERTY_ALL));
            return true;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return false;
    }

}
