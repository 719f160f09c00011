/*
 * Base palette where a subclass supplies light and dark schemes, a caller provides one of them
 * through localPalette, and composables read the provided scheme back through colors.
 */
package com.callenia.android.guruuicomponent.compose.theme.colorscheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.model.ColorScheme

abstract class GuruPalette<T : ColorScheme> {
    /**
     * This static local has no fallback scheme, so reading colors outside a provider for
     * localPalette throws an error instead of quietly picking light or dark.
     */
    internal val localPalette: ProvidableCompositionLocal<T> = staticCompositionLocalOf {
        error("No color was set!")
    }

    // Color scheme currently provided through localPalette
    val colors: T
        @Composable get() = localPalette.current

    abstract val darkColorScheme: T

    abstract val lightColorScheme: T
}
