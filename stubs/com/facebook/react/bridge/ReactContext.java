// Stand-in for React Native's ReactContext (React Native's runtime is native): the context of a
// running React instance, holding its native modules and the activity it runs in. There is no JS
// side: what Java sends to it through a JS module interface is kept, in order, in getJSCalls().
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReactContext extends ContextWrapper {
    final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<List<Object>> jsCalls = Collections.synchronizedList(new ArrayList<>());
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    if (args != null) {
                        call.addAll(Arrays.asList(args));
                    }
                    recordJSCall(call);
                    return null;
                }));
    }

    void recordJSCall(List<Object> call) {
        jsCalls.add(call);
    }

    /** Each call sent to the JS side: the method's name followed by its arguments. */
    public List<List<Object>> getJSCalls() {
        return jsCalls;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * This stub only records the activity; React Native's context also notifies its lifecycle
     * listeners, here and in onHostDestroy.
     */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void onHostDestroy() {
        currentActivity = null;
    }
}
