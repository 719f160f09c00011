// Stands in for Aliyun number auth's page theme (com.mobile.auth.gatewayauth): the builder keeps the
// values it is given; the stand-in never shows the page they style.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * The settings live only in this map, keyed by setter name. Aliyun's class keeps them as
     * fields with a getter each, which its auth page reads.
     */
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setStatusBarColor(int p0) {
            values.put("StatusBarColor", p0);
            return this;
        }

        public Builder setLightColor(boolean p0) {
            values.put("LightColor", p0);
            return this;
        }

        public Builder setNavColor(int p0) {
            values.put("NavColor", p0);
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable p0) {
            values.put("NavReturnImgDrawable", p0);
            return this;
        }

        public Builder setNavReturnImgHeight(int p0) {
            values.put("NavReturnImgHeight", p0);
            return this;
        }

        public Builder setNavReturnImgWidth(int p0) {
            values.put("NavReturnImgWidth", p0);
            return this;
        }

        public Builder setNavTextSizeDp(int p0) {
            values.put("NavTextSizeDp", p0);
            return this;
        }

        public Builder setWebNavColor(int p0) {
            values.put("WebNavColor", p0);
            return this;
        }

        public Builder setNavTextColor(int p0) {
            values.put("NavTextColor", p0);
            return this;
        }

        public Builder setNavText(String p0) {
            values.put("NavText", p0);
            return this;
        }

        public Builder setWebNavTextColor(int p0) {
            values.put("WebNavTextColor", p0);
            return this;
        }

        public Builder setWebNavTextSizeDp(int p0) {
            values.put("WebNavTextSizeDp", p0);
            return this;
        }

        public Builder setLogoWidth(int p0) {
            values.put("LogoWidth", p0);
            return this;
        }

        public Builder setLogoHeight(int p0) {
            values.put("LogoHeight", p0);
            return this;
        }

        public Builder setSloganTextColor(int p0) {
            values.put("SloganTextColor", p0);
            return this;
        }

        public Builder setSloganTextSizeDp(int p0) {
            values.put("SloganTextSizeDp", p0);
            return this;
        }

        public Builder setNumberColor(int p0) {
            values.put("NumberColor", p0);
            return this;
        }

        public Builder setNumberSizeDp(int p0) {
            values.put("NumberSizeDp", p0);
            return this;
        }

        public Builder setLogBtnText(String p0) {
            values.put("LogBtnText", p0);
            return this;
        }

        public Builder setLogBtnTextColor(int p0) {
            values.put("LogBtnTextColor", p0);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int p0) {
            values.put("LogBtnTextSizeDp", p0);
            return this;
        }

        public Builder setLogBtnHeight(int p0) {
            values.put("LogBtnHeight", p0);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean p0) {
            values.put("LogBtnToastHidden", p0);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable p0) {
            values.put("LogBtnBackgroundDrawable", p0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean p0) {
            values.put("SwitchAccHidden", p0);
            return this;
        }

        public Builder setSwitchAccText(String p0) {
            values.put("SwitchAccText", p0);
            return this;
        }

        public Builder setSwitchAccTextColor(int p0) {
            values.put("SwitchAccTextColor", p0);
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int p0) {
            values.put("SwitchAccTextSizeDp", p0);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int p0) {
            values.put("PrivacyOffsetY_B", p0);
            return this;
        }

        public Builder setAppPrivacyColor(int p0, int p1) {
            values.put("AppPrivacyColor", new Object[]{p0, p1});
            return this;
        }

        public Builder setProtocolLayoutGravity(int p0) {
            values.put("ProtocolLayoutGravity", p0);
            return this;
        }

        public Builder setProtocolGravity(int p0) {
            values.put("ProtocolGravity", p0);
            return this;
        }

        public Builder setPrivacyTextSize(int p0) {
            values.put("PrivacyTextSize", p0);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable p0) {
            values.put("CheckedImgDrawable", p0);
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable p0) {
            values.put("PageBackgroundDrawable", p0);
            return this;
        }

        public Builder setScreenOrientation(int p0) {
            values.put("ScreenOrientation", p0);
            return this;
        }

        public Builder setAuthPageActIn(String p0, String p1) {
            values.put("AuthPageActIn", new Object[]{p0, p1});
            return this;
        }

        public Builder setAuthPageActOut(String p0, String p1) {
            values.put("AuthPageActOut", new Object[]{p0, p1});
            return this;
        }

        public Builder setLogoImgDrawable(Drawable p0) {
            values.put("LogoImgDrawable", p0);
            return this;
        }

        public Builder setAppPrivacyOne(String p0, String p1) {
            values.put("AppPrivacyOne", new Object[]{p0, p1});
            return this;
        }

        public Builder setAppPrivacyTwo(String p0, String p1) {
            values.put("AppPrivacyTwo", new Object[]{p0, p1});
            return this;
        }

        public Builder setAppPrivacyThree(String p0, String p1) {
            values.put("AppPrivacyThree", new Object[]{p0, p1});
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
