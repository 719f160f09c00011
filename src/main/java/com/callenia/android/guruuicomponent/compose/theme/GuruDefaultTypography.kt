/*
 * Each style here sets only a text colour and leaves size, weight and font unset, so callers can
 * add those on top. The palette styles are composable getters. Each read builds a new TextStyle
 * from UICompPalette.colors, so these styles can only be read during composition.
 */
package com.callenia.android.guruuicomponent.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette

/** The text styles of a Typography that changes none: each in its colour of the palette. */
object GuruDefaultTypography {
    /**
     * Built once and not tied to the palette, so it can be read outside composition.
     */
    val white = TextStyle(color = Color.White)

    val title: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.textTitleColor)
    val primary: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.textPrimaryColor)
    val secondary: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.textSecondaryColor)
    val occupy: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.textOccupyColor)
    val disabled: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.textDisabledColor)
    val onPrimary: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.textOnPrimaryColor)
    val themePrimary: TextStyle @Composable get() = TextStyle(color = UICompPalette.colors.themePrimaryColor)
}
