/*
 * Maps the app's language choices to locale tags and back, and keeps an "is_language_modified"
 * flag in SharedPreferences as JSON. setup stores a change callback and may apply a default
 * language. setCurrentLanguage passes the tag to MultiLanguage and then fires that callback.
 * clientLang reads the applied tags back through tagToLang. DEFAULT carries no tag, so serverParam
 * falls back to a language derived from the system locale.
 */
package com.callenia.android.gurukit.utils.i18n

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurukit.R
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object GuruI18n {
    enum class Language(val tag: String?) {
        // 跟随系统语言
        DEFAULT(null),
        SIMPLIFIED_CHINESE("zh-CN"),
        TRADITIONAL_CHINESE("zh-HK"),
        ENGLISH("en-US");

        /**
         * For DEFAULT the null tag falls through to localeToLang, so a system locale of en-GB
         * yields "en-US".
         */
        val serverParam: String?
            get() = tag ?: localeToLang().tag

        val displayName: String
            get() {
                // Gives an empty string when no context is available.
                return ContextProvider.context?.getString(
                    when (this) {
                        DEFAULT -> R.string.language_auto_select
                        SIMPLIFIED_CHINESE -> R.string.language_simple
                        TRADITIONAL_CHINESE -> R.string.language_traditional
                        ENGLISH -> R.string.language_english
                    }
                ) ?: ""
            }
    }

    // 保存在 SharedPreferences 中, 读取时按 JSON 解析
    var isLanguageModified: Boolean? by object : ReadWriteProperty<Any, Boolean?> {
        private val name: String? = null

        // Returns null when the key is absent or the stored text fails to parse; the mode is fixed
        // to FULL, so parse errors are logged with their stack trace.
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
            val underlyingString = SharedPreferencesManager.getUnderlyingString("is_language_modified", name)
            if (underlyingString != null) {
                val mode = CatchAllLogMode.FULL
                try {
                    return GuruSerialization.gson.fromJson(underlyingString, object : TypeToken<Boolean>() {}.type)
                } catch (e: Throwable) {
                    when (mode) {
                        CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                        CatchAllLogMode.SIMPLE -> {
                            val message = e.message?.takeIf { !it.isBlank() } ?: "unknown error"
                            Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                        }
                        CatchAllLogMode.NONE -> {}
                    }
                }
            }
            return null
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
            // Uses the same key and null name as getValue, so reads see what this writes.
            SharedPreferencesManager.set("is_language_modified", value, name)
        }
    }

    /**
     * Only an exact single known tag maps to a named language, so an empty or multi-tag locale
     * list comes back as DEFAULT.
     */
    val clientLang: Language
        get() = tagToLang(MultiLanguage.currentAppLang)

    val translateLang: Language
        get() = clientLang

    /**
     * Examples: zh-TW gives TRADITIONAL_CHINESE, zh-CN gives SIMPLIFIED_CHINESE, en-AU gives
     * ENGLISH, and any other language, such as fr-FR, also gives SIMPLIFIED_CHINESE.
     */
    fun localeToLang(): Language {
        val locale = MultiLanguage.systemLocale
        return if ((locale.language == "zh") && (locale.country != "CN")) {
            // 中国以外地区的中文用户默认繁體
            Language.TRADITIONAL_CHINESE
        } else if (locale.language == "en") {
            Language.ENGLISH
        } else {
            Language.SIMPLIFIED_CHINESE
        }
    }

    private var languageChangedCallback: (() -> Unit)? = null

    /**
     * Each call replaces the callback. A default is applied only when the stored flag is null or
     * false, and applying it already fires the new callback.
     */
    fun setup(defaultLanguage: Language? = null, languageChangedCallback: (() -> Unit)? = null) {
        GuruI18n.languageChangedCallback = languageChangedCallback
        if (isLanguageModified != true && defaultLanguage != null) {
            setCurrentLanguage(defaultLanguage)
        }
    }

    fun setCurrentLanguage(value: Language) {
        // DEFAULT passes a null tag, which yields an empty locale list, and AppCompat then follows
        // the system locales.
        MultiLanguage.setAppLanguage(value.tag)
        languageChangedCallback?.invoke()
    }

    private fun tagToLang(tag: String?): Language {
        return when (tag) {
            "zh-CN" -> Language.SIMPLIFIED_CHINESE
            "zh-HK" -> Language.TRADITIONAL_CHINESE
            "en-US" -> Language.ENGLISH
            else -> Language.DEFAULT
        }
    }
}
