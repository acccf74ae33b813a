/*
 * Holds the AR SDK's process-wide settings as one lazily created singleton: app and SDK
 * credentials, engine type, native library state, cloud recognition timing, display flags and
 * storage folders. Most setters update the field and write the value through to a PreferenceStore
 * under a name from Keys, so it survives a restart. Fields without a write-through live only in
 * memory. init(Context) creates the store and loads saved values, so it must run before any setter
 * or getter that touches prefs. Credential, version and cloud timing getters reload from
 * preferences whenever their cached field is empty or zero.
 */
package com.netease.insightar.core.dispatch;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.insightar.R;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.prefs.PreferenceStore;

import java.io.File;
import java.io.IOException;

public final class ArConfig {

    /**
     * Engine type codes, kept in engineType, which starts as ENGINE_INSIGHT;
     * ArSceneView.describeEngine turns them into labels.
     */
    public final static int ENGINE_NOT_SUPPORTED = 0;
    public final static int ENGINE_INSIGHT = 1;
    public final static int ENGINE_GOOGLE_ARCORE = 2;

    /**
     * Library load state codes kept in soState; init reads 2 when no state has been stored yet.
     */
    public final static int SO_STATE_NOT_LOADED = 0;
    public final static int SO_STATE_LOADED = 1;

    public final static int SIZE_LIMIT = 20;

    /**
     * PREFIX_LENGTH matches the four characters of "AR0-", "AR1-" and "AR2-", and
     * SHORT_PREFIX_LENGTH the three of "AR-"; isInsightArKey cuts the app key at PREFIX_LENGTH and
     * compares the result with PREFIX_AR0.
     */
    static final int PREFIX_LENGTH = 4;
    static final int SHORT_PREFIX_LENGTH = 3;
    static final String PREFIX_AR0 = "AR0-";
    static final String PREFIX_AR = "AR-";
    public static final String PREFIX_AR2 = "AR2-";
    static final String PREFIX_AR1 = "AR1-";

    /**
     * Written only inside getInstance under the class lock; volatile makes the new object visible
     * to threads reading it.
     */
    private static volatile ArConfig instance = null;
    private PreferenceStore prefs;

    private int engineType = ENGINE_INSIGHT;
    private String baseUrl;
    private String cloudRecogUrl;
    private String appKey;
    private String appSecret;
    private String sdkToken;
    private String sdkSecret;
    private int groupId;
    private String versionNo;
    private String soDownloadVersion;
    private String resourceSaveGroup;
    private String deviceId;
    private String imageSaveDir;

    private int soState;
    private long soLoadTimeCache;
    private long onlineCheckTime;
    private long cloudIntervalTime;
    private long cloudRequestTime;
    private long timeOffset;
    private long sarPid;
    private int cloudRecogOption;

    private boolean downloadEventOnAll;
    private boolean sdkReady;
    private boolean downloadEnabled;
    private boolean downloadPauseOnDestroy;
    private boolean progressShow;
    private boolean logoShow;
    private boolean linkShow;
    private boolean authorInfoShow;
    private boolean showWindowPopInCloudEvent;
    private boolean verified;

    /**
     * Takes the class lock on every call, not only the first; the first caller creates the
     * instance, whose prefs stay null until init runs.
     */
    public static ArConfig getInstance() {

        synchronized (ArConfig.class) {
            if (instance == null) {
                instance = new ArConfig();
            }
        }

        return instance;
    }

    private ArConfig() {

        // baseUrl and engineType live only in memory and return to their defaults in each new
        // process; the default base URL is the ar_base_url setting, read by init.
    }

    /**
     * Zero is also the getter's "not cached" marker, so after a reset getCloudRequestTime rereads
     * the stored value, which is now 0 as well.
     */
    public void resetCloudRequestTime() {

        setCloudRequestTime(0L);
    }

    public void setSoState(int soState) {

        this.soState = soState;
        prefs.put(Keys.SO_STATE, soState);
    }

    /**
     * Unlike soLoadTimeCache, this value has no field; it goes only to preferences, and
     * getSoLoadTime reads them on each call, returning 0 when nothing was stored.
     */
    public void setSoLoadTime(long soLoadTime) {

        prefs.put(Keys.SO_LOAD_TIME, soLoadTime);
    }

    /**
     * Must be called before anything else touches prefs, because every persisting setter and
     * several getters use the store this line creates.
     */
    public void init(Context context) {

        prefs = new PreferenceStore(context);
        // A domain set through setHttpApiDomain before init wins over the settings.
        if (baseUrl == null) {
            baseUrl = context.getString(R.string.ar_base_url);
        }
        // Unlike baseUrl, the cloud recognition URL is always taken from resources, so each init
        // overwrites it.
        cloudRecogUrl = context.getString(R.string.ar_cloud_recog_url);

        // Display flags fall back to true for logo, link and author info, and to false for the
        // download options, when nothing was stored.
        downloadEventOnAll = prefs.getBoolean(Keys.DOWNLOAD_EVENT_ON_ALL, false);
        resourceSaveGroup = prefs.getString(Keys.RESOURCE_SAVE_GROUP, null);
        soState = prefs.getInt(Keys.SO_STATE, 2);
        soDownloadVersion = prefs.getString(Keys.SO_DOWNLOAD_VERSION);
        downloadPauseOnDestroy = prefs.getBoolean(Keys.DOWNLOAD_PAUSE_ON_DESTROY, false);
        progressShow = prefs.getBoolean(Keys.SHOW_DOWNLOAD_PROGRESS, false);
        logoShow = prefs.getBoolean(Keys.LOGO_SHOW, true);
        linkShow = prefs.getBoolean(Keys.LINK_SHOW, true);
        authorInfoShow = prefs.getBoolean(Keys.AUTHOR_INFO_SHOW, true);

        // The image folder comes from FileUtils2; if that throws, an "InsightAR" folder under the
        // external storage root is used. A folder saved earlier through setImageSaveDir wins over
        // both.
        String dir = null;
        try {
            dir = FileUtils2.getInsightArDir();
        } catch (IOException e) {
            e.printStackTrace();

            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "InsightAR";
        }
        imageSaveDir = prefs.getString(Keys.IMAGE_SAVE_DIR, dir);
    }

    public void setSoDownloadVersion(String soDownloadVersion) {

        this.soDownloadVersion = soDownloadVersion;
        prefs.put(Keys.SO_DOWNLOAD_VERSION, this.soDownloadVersion);
    }

    /**
     * Reads the previously stored key, so init must come first. When a non-empty stored key
     * differs from the new one, the SDK token, SDK secret and group id are cleared and persisted,
     * since they were issued for the old key. Example: stored "AR0-a", new "AR0-b" gives token
     * null and group 0. A first-time key (nothing stored) or the same key leaves them intact.
     */
    public void setAppCredentials(String key, String secret) {

        String oldKey = prefs.getString(Keys.APP_KEY);
        if (!TextUtils.isEmpty(oldKey) && !oldKey.equals(key)) {
            setSdkToken(null);
            setSdkSecret(null);
            setGroupId(0);
        }
        this.appKey = key;
        this.appSecret = secret;
        prefs.put(Keys.APP_KEY, key);
        prefs.put(Keys.APP_SECRET, secret);
    }

    public void setSdkReady(boolean sdkReady) {

        this.sdkReady = sdkReady;
    }

    public long getSoLoadTime() {

        return prefs.getLong(Keys.SO_LOAD_TIME, 0L);
    }

    /**
     * Memory only, so a new process starts again from ENGINE_INSIGHT.
     */
    void setEngineType(int engineType) {

        this.engineType = engineType;
    }

    public void setSoLoadTimeCache(long soLoadTimeCache) {

        this.soLoadTimeCache = soLoadTimeCache;
    }

    public void setSdkToken(String sdkToken) {

        this.sdkToken = sdkToken;
        prefs.put(Keys.SDK_TOKEN, this.sdkToken);
    }

    public void setLogoShow(boolean logoShow) {

        this.logoShow = logoShow;
        prefs.put(Keys.LOGO_SHOW, this.logoShow);
    }

    public int getSoState() {

        return soState;
    }

    public void setGroupId(int groupId) {

        this.groupId = groupId;
        prefs.put(Keys.SDK_GROUP_ID, this.groupId);
    }

    /**
     * A stored interval of 0 reads as "unset" in getCloudIntervalTime, which then rereads
     * preferences on every call.
     */
    public void setCloudIntervalTime(long interval) {

        cloudIntervalTime = interval;
        prefs.put(Keys.CLOUD_INTERVAL_TIME, cloudIntervalTime);
    }

    public void setVersionNo(String versionNo) {

        this.versionNo = versionNo;
        prefs.put(Keys.VERSION_NO, this.versionNo);
    }

    public void setLinkShow(boolean linkShow) {

        this.linkShow = linkShow;
        prefs.put(Keys.LINK_SHOW, this.linkShow);
    }

    public String getSoDownloadVersion() {

        return soDownloadVersion;
    }

    /**
     * Kept only in preferences; getOnlineResourceState reads it back each time, defaulting to 0.
     */
    public void setOnlineResourceState(int state) {

        prefs.put(Keys.ONLINE_RESOURCE_STATE, state);
    }

    public void setCloudRequestTime(long lastCloudRequestTime) {

        cloudRequestTime = lastCloudRequestTime;
        prefs.put(Keys.CLOUD_REQUEST_TIME, cloudRequestTime);
    }

    public void setSdkSecret(String sdkSecret) {

        this.sdkSecret = sdkSecret;
        prefs.put(Keys.SDK_SECRET, this.sdkSecret);
    }

    public void setDownloadEventOnAll(boolean downloadEventOnAll) {

        this.downloadEventOnAll = downloadEventOnAll;
        prefs.put(Keys.DOWNLOAD_EVENT_ON_ALL, this.downloadEventOnAll);
    }

    /**
     * Memory only; getOnlineCheckTime returns 0 until this is called.
     */
    void setOnlineCheckTime(long checkTime) {

        this.onlineCheckTime = checkTime;
    }

    /**
     * An empty group makes getResourceSaveGroup fall back to the appKey field as it stands,
     * without the preference reload that getAppKey does.
     */
    public void setResourceSaveGroup(String group) {

        prefs.put(Keys.RESOURCE_SAVE_GROUP, group);
        this.resourceSaveGroup = group;
    }

    public void setShowWindowPopInCloudEvent(boolean showWindowPopInCloudEvent) {

        this.showWindowPopInCloudEvent = showWindowPopInCloudEvent;
        prefs.put(Keys.SHOW_WINDOW_POP_IN_CLOUD_EVENT, this.showWindowPopInCloudEvent);
    }

    /**
     * True only when the key begins with "AR0-": "AR0-xyz" gives true and "AR2-xyz" gives false. A
     * null or empty key returns false before any substring is taken.
     */
    public boolean isInsightArKey() {

        String key = getAppKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String prefix = key.substring(0, PREFIX_LENGTH);
        return prefix.equals(PREFIX_AR0);
    }

    public long getSoLoadTimeCache() {

        return soLoadTimeCache;
    }

    public void setDeviceId(String deviceId) {

        prefs.put(Keys.AR_DEVICE_ID, deviceId);
        this.deviceId = deviceId;
    }

    public void setDownloadPauseOnDestroy(boolean downloadPauseOnDestroy) {

        prefs.put(Keys.DOWNLOAD_PAUSE_ON_DESTROY, downloadPauseOnDestroy);
        this.downloadPauseOnDestroy = downloadPauseOnDestroy;
    }

    public void setImageSaveDir(String imageSaveDir) {

        this.imageSaveDir = imageSaveDir;
        prefs.put(Keys.IMAGE_SAVE_DIR, this.imageSaveDir);
    }

    public void setProgressShow(boolean progressShow) {

        prefs.put(Keys.SHOW_DOWNLOAD_PROGRESS, progressShow);
        this.progressShow = progressShow;
    }

    public boolean isSdkReady() {

        return sdkReady;
    }

    /**
     * Memory only. A URL set here before init is kept, because init fills baseUrl only while it is
     * null.
     */
    public void setBaseUrl(String url) {

        baseUrl = url;
    }

    public String getBaseUrl() {

        return baseUrl;
    }

    public String getCloudRecogUrl() {

        return cloudRecogUrl;
    }

    /** Server time minus local time, learnt by the last time sync; kept in memory only. */
    public void setTimeOffset(long timeOffset) {

        this.timeOffset = timeOffset;
    }

    public long getTimeOffset() {

        return timeOffset;
    }

    public void setSarPid(long sarPid) {

        this.sarPid = sarPid;
    }

    public long getSarPid() {

        return sarPid;
    }

    public void setCloudRecogOption(int cloudRecogOption) {

        this.cloudRecogOption = cloudRecogOption;
    }

    public int getCloudRecogOption() {

        return cloudRecogOption;
    }

    /** Whether the shown resources passed the catalog check. */
    public void setVerified(boolean verified) {

        this.verified = verified;
    }

    public boolean isVerified() {

        return verified;
    }

    /**
     * Memory only and false until set from within this package.
     */
    boolean isDownloadEnabled() {

        return downloadEnabled;
    }

    void setDownloadEnabled(boolean downloadEnabled) {

        this.downloadEnabled = downloadEnabled;
    }

    public boolean isLogoShow() {

        return logoShow;
    }

    void setAuthorInfoShow(boolean authorInfoShow) {

        this.authorInfoShow = authorInfoShow;
        prefs.put(Keys.AUTHOR_INFO_SHOW, this.authorInfoShow);
    }

    boolean isAuthorInfoShow() {

        return authorInfoShow;
    }

    public boolean isLinkShow() {

        return linkShow;
    }

    public int getEngineType() {

        return engineType;
    }

    /**
     * The cached field is returned while it is non-empty; otherwise it is reloaded from
     * preferences and cached. The same pattern is used by getVersionNo, getSdkSecret, getAppKey
     * and getAppSecret, so a field that is empty rereads the store on each call.
     */
    public String getSdkToken() {

        if (TextUtils.isEmpty(sdkToken)) {
            sdkToken = prefs.getString(Keys.SDK_TOKEN);
        }

        return sdkToken;
    }

    public String getVersionNo() {

        if (TextUtils.isEmpty(versionNo)) {
            versionNo = prefs.getString(Keys.VERSION_NO);

        }

        return versionNo;
    }

    public String getSdkSecret() {

        if (TextUtils.isEmpty(sdkSecret)) {
            sdkSecret = prefs.getString(Keys.SDK_SECRET);
        }

        return sdkSecret;
    }

    public String getAppKey() {

        if (TextUtils.isEmpty(appKey)) {
            appKey = prefs.getString(Keys.APP_KEY);
        }

        return appKey;
    }

    public String getAppSecret() {

        if (TextUtils.isEmpty(appSecret)) {
            appSecret = prefs.getString(Keys.APP_SECRET);
        }

        return appSecret;
    }

    /**
     * Zero means "not loaded": a zero field is refilled from preferences, defaulting to 0.
     */
    public long getCloudIntervalTime() {

        if (cloudIntervalTime == 0) {
            cloudIntervalTime = prefs.getLong(Keys.CLOUD_INTERVAL_TIME, 0L);
        }
        return cloudIntervalTime;
    }

    public long getCloudRequestTime() {

        if (cloudRequestTime == 0) {
            cloudRequestTime = prefs.getLong(Keys.CLOUD_REQUEST_TIME, 0L);
        }

        return cloudRequestTime;
    }

    public long getOnlineCheckTime() {

        return onlineCheckTime;
    }

    public boolean isDownloadEventOnAll() {

        return downloadEventOnAll;
    }

    /**
     * Hard-wired to false; no setting is consulted.
     */
    public boolean isTestMode() {
        return false;
    }

    public int getOnlineResourceState() {

        return prefs.getInt(Keys.ONLINE_RESOURCE_STATE, 0);
    }

    public String getResourceSaveGroup() {

        return TextUtils.isEmpty(resourceSaveGroup) ? appKey : resourceSaveGroup;
    }

    /**
     * The stored id is returned without being cached, so each call rereads it while the field is
     * empty; the result is "" when nothing was stored.
     */
    public String getDeviceId() {

        return TextUtils.isEmpty(deviceId)
                ? prefs.getString(Keys.AR_DEVICE_ID, "")
                : deviceId;
    }

    public boolean isProgressShow() {

        return progressShow;
    }

    public boolean isDownloadPauseOnDestroy() {

        return downloadPauseOnDestroy;
    }

    public String getImageSaveDir() {

        return imageSaveDir;
    }

    /**
     * Preference names for the persisted settings. Renaming a string leaves values already saved
     * under the old name unreachable.
     */
    protected final class Keys {

        public static final String APP_KEY = "key_app_key";
        public static final String APP_SECRET = "key_app_secret";
        public static final String SDK_TOKEN = "ar_sdk_token";
        public static final String SDK_SECRET = "ar_sdk_secret";
        public static final String SDK_GROUP_ID = "ar_sdk_group_id";
        public static final String VERSION_NO = "sp_version_no";
        public static final String SO_STATE = "key_so_state";

        public static final String SO_DOWNLOAD_VERSION = "key_so_download_version";
        public static final String SO_LOAD_TIME = "key_so_load_time";
        public static final String CLOUD_INTERVAL_TIME = "key_cloud_interval_time";
        public static final String CLOUD_REQUEST_TIME = "key_cloud_request_time";
        public static final String DOWNLOAD_EVENT_ON_ALL = "key_download_event_on_all";
        public static final String SHOW_WINDOW_POP_IN_CLOUD_EVENT = "key_show_window_pop_in_cloud_event";
        public static final String ONLINE_RESOURCE_STATE = "key_get_online_resource_state";
        public static final String DOWNLOAD_PARENT_ROOT_PATH = "key_download_parent_root_path";
        public static final String RESOURCE_SAVE_GROUP = "key_resource_save_group";
        public static final String LOGO_SHOW = "key_logo_show";
        public static final String DOWNLOAD_PAUSE_ON_DESTROY = "key_downloadpause_ondestroy";
        public static final String SHOW_DOWNLOAD_PROGRESS = "key_show_download_progress";
        public static final String IMAGE_SAVE_DIR = "key_image_save_dir";
        public static final String LINK_SHOW = "key_link_show";
        public static final String AR_DEVICE_ID = "key_ar_device_id";
        public static final String AUTHOR_INFO_SHOW = "key_author_info_show";
    }
}
