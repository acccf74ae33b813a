/*
 * Stand-in for the one-key sign-in SDK's page configuration (see JVerificationInterface): it keeps
 * the values the app sets; the stand-in shows no page.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder setters store sign-in page settings under string keys and pair each custom view with its
 * callback by list index. build copies the map and lists into the config, so later builder calls
 * leave an already built config unchanged.
 */
public class JVerifyUIConfig {

    final Map<String, Object> values;
    final List<View> customViews;
    final List<JVerifyUIClickCallback> customCallbacks;

    JVerifyUIConfig(Builder builder) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
        customCallbacks = new ArrayList<>(builder.customCallbacks);
    }

    public static class Builder {
        final Map<String, Object> values = new HashMap<>();
        final List<View> customViews = new ArrayList<>();
        final List<JVerifyUIClickCallback> customCallbacks = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setPrivacyCheckboxHidden(boolean v) { return put("privacyCheckboxHidden", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return put("privacyTextCenterGravity", v); }
        public Builder setPrivacyText(String a, String b, String c, String d) { return put("privacyText", new String[]{a, b, c, d}); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", new int[]{base, link}); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setNavHidden(boolean v) { return put("navHidden", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberSize(int v) { return put("numberSize", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganTextSize(int v) { return put("sloganTextSize", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setNumberTextBold(boolean v) { return put("numberTextBold", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            customCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
