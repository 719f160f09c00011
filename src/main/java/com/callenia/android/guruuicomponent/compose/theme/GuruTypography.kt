/*
 * Gives each typography type a static composition local for passing its styles down the tree, with
 * textStyles reading back whichever value is currently provided.
 */
package com.callenia.android.guruuicomponent.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

abstract class GuruTypography<T : Typography> {
    /**
     * Reading this local with no provider above it fails at once with an error instead of falling
     * back to a default style.
     */
    internal val localTypography: ProvidableCompositionLocal<T> = staticCompositionLocalOf {
        error("No typo was set!")
    }
    /**
     * This returns the value from the nearest provider, which is not necessarily the abstract
     * typography property.
     */
    val textStyles: T
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current
    abstract val typography: T
}
