/*
 * Stores a day/night choice in shared preferences and applies it to AppCompat's default night
 * mode. applyMode is the only writer: it saves the mode, then maps it to an AppCompat constant.
 * init reapplies whatever is stored, so it belongs at startup. The readers resolve the effective
 * darkness: DAY and NIGHT are fixed, while FOLLOW_SYSTEM defers to the night bits of the
 * configuration.
 */
package com.callenia.android.guruuicomponent.darkmode

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.callenia.android.baseextensions.manager.SharedPreferencesManager

@Suppress("unused")
object DarkModeUtils {

    private const val KEY_MODE = "day_night_mode"
    private val defaultMode = AppearanceMode.FOLLOW_SYSTEM

    /**
     * With nothing stored, this persists FOLLOW_SYSTEM; otherwise it rewrites the same value it
     * just read.
     */
    fun init() {
        applyMode(getCurrentMode())
    }

    fun applyMode(mode: AppearanceMode) {
        // The mode is saved before AppCompat is told, so getCurrentMode already returns the new
        // value if the change recreates activities.
        saveMode(mode)
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                AppearanceMode.DAY -> AppCompatDelegate.MODE_NIGHT_NO
                AppearanceMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
                AppearanceMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    fun applyDefaultMode() = applyMode(defaultMode)

    fun isDarkMode(context: Context): Boolean {
        return when (getCurrentMode()) {
            AppearanceMode.DAY -> false
            AppearanceMode.NIGHT -> true
            // The mask isolates the night field, so other uiMode bits such as the device type do
            // not affect the comparison.
            AppearanceMode.FOLLOW_SYSTEM ->
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * Returns FOLLOW_SYSTEM when nothing is stored under the key.
     */
    fun getCurrentMode(): AppearanceMode = SharedPreferencesManager.get(KEY_MODE) ?: defaultMode

    private fun saveMode(mode: AppearanceMode) {
        SharedPreferencesManager.set(KEY_MODE, mode)
    }

    @Composable
    fun isDarkMode(): Boolean = isDarkMode(LocalContext.current)

    // Replaces the night bits of the given uiMode with the ones of the stored mode
    fun getCurrentUIMode(uiMode: Int): Int {
        val flag = when (getCurrentMode()) {
            AppearanceMode.DAY -> Configuration.UI_MODE_NIGHT_NO
            AppearanceMode.NIGHT -> Configuration.UI_MODE_NIGHT_YES
            AppearanceMode.FOLLOW_SYSTEM -> Configuration.UI_MODE_NIGHT_UNDEFINED
        }
        // This evaluates as (uiMode and not-mask) or flag. For example, 0x21 (type normal, night
        // yes) with DAY stored becomes 0x11. With FOLLOW_SYSTEM stored, the night field becomes 0
        // (undefined) rather than keeping the incoming bits.
        return uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or flag
    }
}
