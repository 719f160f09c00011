/*
 * Mutates these Resources so the system font size setting has no effect: scaledDensity is set
 * equal to density, fontScale is set to 1, and the same object is returned.
 */
package com.callenia.android.guruuicomponent.resources

import android.content.res.Configuration
import android.content.res.Resources

/** 设置font scale恒定为1，以消除系统字体设置带来的影响 */
public val Resources.fontScalePrevented: Resources
    get() {
        val metrics = displayMetrics
        if (metrics?.scaledDensity != displayMetrics?.density) {
            displayMetrics?.scaledDensity = displayMetrics?.density ?: 0f
        }

        val configuration = configuration
        if (configuration?.fontScale != 1f) {
            val newConfig = Configuration(this.configuration)
            newConfig.fontScale = 1f
            // Only reached when fontScale is not already 1, so repeated reads do not push a new
            // configuration.
            updateConfiguration(newConfig, displayMetrics)
        }
        return this
    }
