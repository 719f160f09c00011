@file:JvmName("FeaturesGuideHelperKt")

package com.callenia.luyan.main.helper

/**
 * Save and read calls share these keys, so renaming one orphans the stored values.
 */
const val SP_GUIDE_TITLE_URLS = "guide_title_urls"

const val SP_GUIDE_CONTENT_URLS = "guide_content_urls"

const val SP_GUIDE_HAS_SHOWED = "guide_has_showed"
