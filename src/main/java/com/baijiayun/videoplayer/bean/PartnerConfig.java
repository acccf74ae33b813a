/*
 * Holds partner settings that Gson fills from snake_case JSON keys, with typed lookups into the
 * untyped mobileConfig map. mergeConfig copies androidConfig entries over mobileConfig, so it has
 * to run before the getters for the Android values to take effect. Each getter falls back to
 * false, 0 or an empty string when the map or key is missing.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerConfig implements Serializable{

    @SerializedName("cdn_host_default")
    public String cdnHostDefault;
    @SerializedName("cdn_host_fallbacks")
    public List<String> cdnHostFallbacks;
    @SerializedName("mobile_config")
    public HashMap<String, Object> mobileConfig;
    @SerializedName("android_config")
    public HashMap<String, Object> androidConfig;
    @SerializedName("enable_playback_question_answer")
    public int enablePlaybackQuestionAnswer;
    @SerializedName("enable_playback_quiz_and_answer")
    public int enablePlaybackQuizAndAnswer;
    @SerializedName("playback_feature_tabs")
    public String playbackFeatureTabs;

    public PartnerConfig() {
    }

    public boolean getBoolConfig(String key) {
        if (mobileConfig != null &&
                mobileConfig.get(key) != null &&
                mobileConfig.get(key) instanceof Boolean) {
            return (boolean) mobileConfig.get(key);
        }
        return false;
    }

    public int getIntConfig(String key) {
        if (mobileConfig != null && mobileConfig.get(key) != null) {
            if (mobileConfig.get(key) instanceof Integer) {
                return (int) mobileConfig.get(key);
            } else {
                // Gson reads untyped JSON numbers into a map as Double, so a value such as 3.7
                // arrives here and is truncated to 3; other types give 0.
                if (mobileConfig.get(key) instanceof Double) {
                    return ((Double) mobileConfig.get(key)).intValue();
                }
            }
        }
        return 0;
    }

    public String getStringConfig(String key) {
        if (mobileConfig != null && mobileConfig.get(key) != null) {
            // Any non-null value goes through toString, so a number parsed as Double returns "5.0"
            // rather than "5".
            return mobileConfig.get(key).toString();
        }
        return "";
    }

    public boolean isEnablePlaybackQuizAndAnswer() {
        // Only the exact value 1 enables the feature; 0 or any other number reads as disabled.
        return enablePlaybackQuizAndAnswer == 1;
    }

    public void mergeConfig() {
        // Nothing is merged when either map is null, so Android-only settings are lost if
        // mobileConfig is absent; on a duplicate key the androidConfig value replaces the mobile
        // one.
        if (androidConfig != null && mobileConfig != null) {
            for (Map.Entry<String, Object> item : androidConfig.entrySet()) {
                mobileConfig.put(item.getKey(), item.getValue());
            }
        }
    }
}
