/*
 * Loads font resources as Typeface objects for three fixed fonts and caches each one on its enum
 * constant. typeface() uses the context from ContextProvider. A missing context or a failed load
 * gives Typeface.DEFAULT. Only a successful load is cached, so a failure is retried on the next
 * call.
 */
package com.callenia.android.guruuicomponent.textview

import android.graphics.Typeface
import android.os.Build
import android.util.Log

import androidx.annotation.FontRes
import androidx.annotation.RequiresApi

import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.baseextensions.tools.ContextProvider

object FontManager {

    // 处理字体
    enum class Font(@FontRes private val resID: Int) {
        NUMBER(R.font.dinpro_medium),
        CJK(R.font.noto_sans_cjk_sc_medium),
        CJK_SERIF(R.font.source_han_serif);

        /**
         * Enum constants are singletons, so this cache lasts as long as the process.
         */
        private var preparedTypeface: Typeface? = null

        /**
         * Resources.getFont(int) needs API 26, so callers must check the SDK level first.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun typeface(): Typeface {
            return preparedTypeface ?: ContextProvider.context?.let {
                try {
                    it.resources.getFont(resID)
                } catch (e: Throwable) {
                    // Log the failure and fall back to the default typeface.
                    val mode = CatchAllLogMode.FULL
                    when (mode) {
                        CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                        CatchAllLogMode.SIMPLE -> Log.w(
                            "CatchAll",
                            "${e.javaClass.simpleName}: ${e.message?.takeIf { msg -> msg.isNotBlank() } ?: "unknown error"}"
                        )
                        CatchAllLogMode.NONE -> {}
                    }
                    null
                }?.also {
                    preparedTypeface = it
                }
            } ?: Typeface.DEFAULT
        }

    }
}
