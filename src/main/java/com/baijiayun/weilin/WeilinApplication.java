package com.baijiayun.weilin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.baijiayun.basic.BaseApplication;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.common_down.BjyVideoDownloadManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.baijiayun.livecore.LiveSDK;
import com.netease.insightar.NEArInsight;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.RealmHelper;
import com.nj.baijiyun.rnroot.RnConfig;

import org.jaltavia.adapter.BrtcAdapter;

import www.baijiayun.module_common.helper.AppVersionHelper;
import www.baijiayun.module_common.helper.DeepLinkHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.moduleAction.RnModuleActionLoader;
import www.baijiayun.module_common.network.HttpConfig;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The app's Application: the start makes each part's init here.
 */
public class WeilinApplication extends BaseApplication implements ReactApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKVDelegate.init(this);
        // This must run before ARouter.init, whose start reads this cache.
        fillRouteTableCache();
        ARouter.init(this);
        RealmHelper.initRealm(this);
        DownloadManager.init(this);
        // module_common: the API server, the saved user, deep links, the version check
        // the api_base_url setting; a run may point it elsewhere with -Dapi_base_url=...
        String baseUrl = System.getProperty("api_base_url", getString(R.string.api_base_url));
        new HttpConfig.Builder().setBaseUrl(baseUrl).build();
        UserLoginManager.init();
        DeepLinkHelper.setSchemeAndHost(getString(R.string.deep_link_scheme), getString(R.string.deep_link_host));
        AppVersionHelper.downloadUpdate(baseUrl + getString(R.string.update_check_path), this);
        // The AR SDK starts with the key and secret of the ar_app_key / ar_app_secret settings.
        // They ship empty, and the SDK's init refuses an empty key, so it starts once a key is set.
        String arKey = getString(R.string.ar_app_key);
        if (!TextUtils.isEmpty(arKey)) {
            NEArInsight.init(this, arKey, getString(R.string.ar_app_secret), false);
        }
        // The React Native host (component "weilin"); its instance manager is made now so that
        // /rn/rnroot (RnHostProvider) and the RN fragments share it.
        RnConfig.init2(this, "weilin");
        // The instance manager is made now, at start, rather than on first use.
        getReactNativeHost().getReactInstanceManager();
        // the live classes' SDK (its API server is the live_api_base_url setting); the RTC engine asks
        // the same server for its tokens
        LiveSDK.init(this);
        // Trailing slashes are stripped, so "…/api//" becomes "…/api".
        BrtcAdapter.deployBaseUrl = getString(R.string.live_api_base_url).replaceAll("/+$", "");
        // the video player and its downloads for offline use (the player's API server is the
        // video_api_host setting)
        BjyVideoDownloadManager.init(this, new File(getFilesDir(), "video_download").getPath());
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return (ReactNativeHost) RnModuleActionLoader.getRnModuleAction().getReactNativeHost();
    }

    /**
     * ARouter finds the route tables (roots, providers, interceptors, its own) by scanning the
     * APK's dex files, which a run on the JVM has none of. Its non-debug start reads the tables'
     * class names from its cache instead, as long as the cache belongs to this app version; so
     * the cache is filled here with the classes of the tables' package on the class path.
     */
    private void fillRouteTableCache() {
        // The package name becomes the resource path the class loader looks up.
        String path = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
        Set<String> tables = new HashSet<>();
        try {
            // Each class-path entry holding the package gives one URL, either inside a jar or a
            // directory.
            Enumeration<URL> urls = getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        // Only classes directly in the package count. With path "a/b",
                        // "a/b/X.class" is taken and "a/b/c/Y.class" is skipped. The 6 strips
                        // ".class".
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            tables.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                } else {
                    // A directory lists bare names. Subdirectories are skipped unless a name ends
                    // in ".class".
                    for (String name : new File(url.toURI()).list()) {
                        if (name.endsWith(".class")) {
                            tables.add(Consts.ROUTE_ROOT_PAKCAGE + "." + name.substring(0, name.length() - 6));
                        }
                    }
                }
            }
            // The version name and code are stored so ARouter takes the cache as belonging to this
            // version.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (IOException | URISyntaxException | PackageManager.NameNotFoundException e) {
            // Any failure stops the app start, instead of letting it go on with no table list.
            throw new IllegalStateException("route tables not found", e);
        }
    }
}
