/*
 * Concrete palette typed to the base ColorScheme, so callers see only the interface slots and get
 * one shared instance of each base scheme.
 */
package com.callenia.android.guruuicomponent.compose.theme.colorscheme

import com.callenia.android.guruuicomponent.compose.theme.colorscheme.model.BaseDarkColorScheme
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.model.BaseLightColorScheme
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.model.ColorScheme

object UICompPalette : GuruPalette<ColorScheme>() {
    /**
     * Both schemes are created once when the object initializes, and every later read of either
     * property returns that same instance.
     */
    override val lightColorScheme: ColorScheme = BaseLightColorScheme()
    override val darkColorScheme: ColorScheme = BaseDarkColorScheme()
}
