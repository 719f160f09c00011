/*
 * Thin wrapper over AppCompatDelegate's per-app locales and the system LocaleList. Locales are set
 * and read back as language-tag strings.
 */
package com.callenia.android.gurukit.utils.i18n

import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/// This Language-related class provides a series of methods wrapping AppCompatDelegate
object MultiLanguage {

    fun setAppLanguage(langTag: String?) {
        val appLocale = LocaleListCompat.forLanguageTags(langTag)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    val currentAppLang: String
        get() = AppCompatDelegate.getApplicationLocales().toLanguageTags()

    val systemLocale: Locale
        get() {
            val localeList = LocaleList.getDefault()
            // The !! throws if the default locale list is empty.
            return localeList.get(0)!!
        }
}
