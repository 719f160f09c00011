/*
 * Loads two typefaces from bundled asset fonts once, when this object is first used.
 */
package com.callenia.luyan.util

import android.graphics.Typeface

import com.callenia.luyan.app.MyApplication

object FontHelper {
    enum class FontType {
        MEDIUM,
        MEDIUM_NUMBER,
    }

    /**
     * JvmField lets Java callers read each typeface as a plain static field, with no getter.
     */
    @JvmField
    val typefaceMedium = Typeface.createFromAsset(MyApplication.getInst().assets, "fonts/NotoSansCJKsc-Medium.otf")
    @JvmField
    val typefaceMediumNumber = Typeface.createFromAsset(MyApplication.getInst().assets, "fonts/DINPro-Medium.otf")
}
