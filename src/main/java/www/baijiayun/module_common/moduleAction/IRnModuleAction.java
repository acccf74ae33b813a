/*
 * Declares the service contract for React Native pages; extending ARouter's IProvider lets an
 * implementation be fetched by route path. It exposes the runtime objects and calls that build
 * fragments, open pages, emit events and preload bundles.
 */
package www.baijiayun.module_common.moduleAction;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRnModuleAction extends IProvider {
    Object getRnInstance();

    /** The React Native host the pages run in (a ReactNativeHost). */
    Object getReactNativeHost();

    Application getApplication();

    Fragment openFragment(String moduleName, Bundle bundle);

    Fragment openFragmentWithFlag(String moduleName, Bundle bundle, boolean isFiledLive);

    void openPage(Activity activity, String path, Bundle bundle);

    void emitEvent(String eventName, Bundle bundle);

    Fragment create(String moduleName);

    void preloadBundle(String moduleName);
}
