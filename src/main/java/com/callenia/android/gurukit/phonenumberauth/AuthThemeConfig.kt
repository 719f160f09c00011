/*
 * Styles the phone number auth SDK's login page from app colors, drawables and the shared
 * NumberAuthModel, then installs that style on the helper held by NumberAuthManager.
 * configAuthPage clears earlier registered XML and view configs and fills an AuthUIConfig.Builder
 * with fixed sizes, theme colors and model texts. It then adds an optional logo and up to three
 * privacy entries, and hands the built config to the helper. It needs NumberAuthManager.init to
 * have created the helper, and NumberAuthActivity calls it just before each token request.
 */
package com.callenia.android.gurukit.phonenumberauth

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.callenia.android.gurukit.R
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.darkmode.DarkModeUtils
import com.callenia.android.guruuicomponent.drawable.getDrawableCompat
import com.mobile.auth.gatewayauth.AuthUIConfig

/**
 * The wrapped context resolves every color, string and drawable; NumberAuthActivity passes itself.
 */
class AuthThemeConfig(private val mContext: Context) {

    fun configAuthPage() {
        // With no helper from init there is nothing to style, so the method returns without
        // building a config.
        val phoneNumberAuthHelper = NumberAuthManager.numberHelper ?: return
        // Clears XML layouts and custom views registered earlier on the shared helper, so each
        // call starts from a clean page.
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        phoneNumberAuthHelper.removeAuthRegisterViewConfig()
        // Resolved once and reused by several setters below, so a theme change only takes effect
        // on the next call.
        val primaryColor = mContext.getColorCompat(R.color.theme_primary_color)
        val titleColor = mContext.getColorCompat(R.color.text_title_color)
        val secondaryColor = mContext.getColorCompat(R.color.text_secondary_color)

        val builder = AuthUIConfig.Builder()
            .setStatusBarColor(mContext.getColorCompat(R.color.bg_medium_color))
            .setLightColor(!DarkModeUtils.isDarkMode(mContext))
            .setNavColor(Color.TRANSPARENT)
            .setNavReturnImgDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left))
            .setNavReturnImgHeight(22)
            .setNavReturnImgWidth(22)
            .setNavTextSizeDp(20)
            .setWebNavColor(Color.TRANSPARENT)
            .setNavTextColor(titleColor)
            .setNavText(NumberAuthManager.authModel?.navigationTitle ?: "")
            .setWebNavColor(Color.TRANSPARENT)
            .setWebNavTextColor(titleColor)
            .setWebNavTextSizeDp(20)
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setSloganTextColor(secondaryColor)
            .setSloganTextSizeDp(13)
            .setNumberColor(titleColor)
            .setNumberSizeDp(30)
            .setLogBtnText(NumberAuthManager.authModel?.loginBtnText ?: mContext.getString(R.string.phone_number_login))
            .setLogBtnTextColor(mContext.getColorCompat(R.color.text_onprimary_color))
            .setLogBtnTextSizeDp(16)
            .setLogBtnHeight(44)
            .setLogBtnToastHidden(true)
            .setLogBtnBackgroundDrawable(mContext.getDrawableCompat(NumberAuthManager.authModel?.loginSelectorDrawable ?:R.drawable.bg_login_btn_selector))
            .setSwitchAccHidden(false)
            .setSwitchAccText(NumberAuthManager.authModel?.otherLoginText ?: "")
            .setSwitchAccTextColor(primaryColor)
            .setSwitchAccTextSizeDp(13)
            .setPrivacyOffsetY_B(20)
            .setAppPrivacyColor(secondaryColor, primaryColor)
            .setProtocolLayoutGravity(Gravity.START)
            .setProtocolGravity(Gravity.START)
            .setPrivacyTextSize(13)
            .setCheckedImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_box_checked))
            .setPageBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_number_auth))
            .setScreenOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            .setAuthPageActIn("push_bottom_in", "push_bottom_out") // 页面转入动画
            .setAuthPageActOut("push_bottom_in", "push_bottom_out")

        // The logo is set only when the model gives a drawable id; otherwise the builder's own
        // logo setting is left as is.
        NumberAuthManager.authModel?.launchIconDrawable?.let {
            builder.setLogoImgDrawable(ContextCompat.getDrawable(mContext, it))
        }
        // Pairs map by position to slots one to three; with four pairs, index 3 matches no branch,
        // so the fourth is dropped. Each pair's first and second values are passed unchanged.
        NumberAuthManager.authModel?.privacyList?.forEachIndexed { index, pair ->
            when(index) {
                0 -> builder.setAppPrivacyOne(pair.first, pair.second)
                1 -> builder.setAppPrivacyTwo(pair.first, pair.second)
                2 -> builder.setAppPrivacyThree(pair.first, pair.second)
            }
        }

        // Must run before the helper's getLoginToken opens the page, which is the order
        // NumberAuthActivity uses.
        phoneNumberAuthHelper.setAuthUIConfig(builder.create())
    }
}
