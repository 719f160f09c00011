/*
 * Downloads the feature-guide page list, preloads its images and stores their URLs so the guide
 * can be shown later. getGuideData fetches only when needToShowGuide says so, handles the response
 * on the main thread, and writes the title and content URLs as two parallel string arrays under
 * the keys declared at the bottom. The companion functions read those arrays back and hold the
 * version check, which compares a stored guide version code and a shown flag with the current app
 * version code.
 */
package com.callenia.luyan.main.helper

import com.bumptech.glide.Glide
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.SharePrefUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FeaturesGuideHelper {

    fun getGuideData() {
        if (needToShowGuide()) {
            NetworkManager.adApi
                    .getGuidePage()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer { data ->
                                val urls = Array(data?.result?.size ?: 0) { "" }
                                // Both arrays have one slot per result item and start as empty
                                // strings; the loop fills them by the shared index i, so entry k
                                // of the title array pairs with entry k of the content array.
                                val contentUrls = Array(data?.result?.size ?: 0) { "" }
                                var i = 0
                                // On a null or empty result nothing is written, so arrays saved by
                                // an earlier call stay in place.
                                if (data?.result != null && !data.result.isEmpty()) {
                                    for (item in data.result) {
                                        urls[i] = item.titleImage
                                        contentUrls[i] = item.contentImage
                                        cacheImageUrl(item.titleImage)
                                        cacheImageUrl(item.contentImage)
                                        i++
                                    }
                                    SharePrefUtil.saveStringArray(MyApplication.getInst(), SP_GUIDE_TITLE_URLS, urls)
                                    SharePrefUtil.saveStringArray(MyApplication.getInst(), SP_GUIDE_CONTENT_URLS, contentUrls)
                                }
                            },
                            Consumer { throwable -> throwable.printStackTrace() }
                    )
        }
    }

    private fun cacheImageUrl(url: String) {
        // preload pulls the image into Glide's cache ahead of display, so the guide can show it
        // without waiting for a download.
        Glide.with(MyApplication.getInst()).load(url).preload()
    }

    companion object {

        @JvmStatic
        fun getGuideTitleUrls(): Array<String> {
            return SharePrefUtil.getStringArray(MyApplication.getInst(), SP_GUIDE_TITLE_URLS)
        }

        @JvmStatic
        fun getGuideContentUrls(): Array<String> {
            return SharePrefUtil.getStringArray(MyApplication.getInst(), SP_GUIDE_CONTENT_URLS)
        }

        @JvmStatic
        fun needToShowGuide(): Boolean {
            val currentAppVersionCode = CommonUitl.getAppVersionCode(MyApplication.getInst())
            // Falls back to -1 when no guide version code has been stored yet.
            val guideVersionCode = SplashActivity.SplashSharePref.getFloat(MyApplication.getInst(), "GUIDE_VERSION_CODE", -1f)
            val guideHasShowed = SharePrefUtil.getBoolean(SP_GUIDE_HAS_SHOWED, false)
            // && binds tighter than ||, so the guide is due when no version was stored (-1), when
            // the stored version is nonzero and below the current one, or when the shown flag is
            // false. Example: stored 3 with current 5 gives true; stored 0 with the flag true
            // gives false whatever the app version.
            return guideVersionCode == -1f || guideVersionCode != 0f && guideVersionCode < currentAppVersionCode || !guideHasShowed
        }
    }
}

/**
 * Shared preference keys written by getGuideData and read by the companion functions and
 * needToShowGuide.
 */
const val SP_GUIDE_TITLE_URLS = "guide_title_urls"

const val SP_GUIDE_CONTENT_URLS = "guide_content_urls"

const val SP_GUIDE_HAS_SHOWED = "guide_has_showed"
