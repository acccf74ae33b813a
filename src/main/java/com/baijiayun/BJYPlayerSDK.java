/*
 * Holds the SDK's settings as static fields that other code reads directly. A Builder collects the
 * develop mode, encryption flag and custom domain, and build() copies them into the fields and
 * reads the API host and the animated PPT base URL from the app's string resources into HostConfig
 * and PBConstants. Code that reads the fields before build() runs sees the defaults set here.
 */
package com.baijiayun;

import android.app.Application;

import com.baijiayun.constant.HostConfig;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.player.PlayerType;

/**
 * Global settings of the player and playback SDK, filled once by Builder.build() at the start
 * (BjyVideoDownloadManager.init). The hosts are settings: the string resources video_api_host and
 * video_anim_ppt_url.
 */
public class BJYPlayerSDK {
    /**
     * The player engine and deploy type are only ever changed outside this class.
     */
    public static PlayerType PLAYER_TYPE = PlayerType.IJKPlayer;
    public static PBConstants.LPDeployType DEPLOY_TYPE = PBConstants.LPDeployType.Product;
    public static boolean IS_ENCRYPT = false;
    public static boolean IS_DEVELOP_MODE = false;
    public static String CUSTOM_DOMAIN = "";
    public static String customAPIPrefix = "www";
    public static String customEnvironmentInfix = "";
    public static String customEnvironmentSuffix = "";
    public static boolean enablePlaybackUserSignal = true;

    public static class Builder {
        private final Application application;
        private boolean developMode;
        private boolean encrypt;
        private String customDomain = "";

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            // Null becomes an empty string, so CUSTOM_DOMAIN is never null after build().
            this.customDomain = customDomain == null ? "" : customDomain;
            return this;
        }

        /**
         * Every call writes all five values. A setting not given to this Builder is written as
         * false or an empty string rather than keeping what an earlier build() set.
         */
        public void build() {
            IS_DEVELOP_MODE = developMode;
            IS_ENCRYPT = encrypt;
            CUSTOM_DOMAIN = customDomain;
            // getString throws Resources.NotFoundException if the string resource is absent.
            HostConfig.API_HOST = application.getString(com.baijiayun.videoplayer.core.R.string.video_api_host);
            PBConstants.BASE_ANIM_PPT_URL = application.getString(com.baijiayun.videoplayer.core.R.string.video_anim_ppt_url);
        }
    }
}
