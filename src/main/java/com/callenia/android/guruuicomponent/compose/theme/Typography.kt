/*
 * Declares named text styles whose default getters all return the matching style from
 * GuruDefaultTypography, so an implementer overrides only the styles it wants to change. All
 * styles except white have @Composable getters and can only be read during composition.
 */
package com.callenia.android.guruuicomponent.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface Typography {
    /**
     * white has a plain getter, so it is the one style readable outside a composable.
     */
    val white: TextStyle
        get() = GuruDefaultTypography.white

    val title: TextStyle
        @Composable get() = GuruDefaultTypography.title

    val primary: TextStyle
        @Composable get() = GuruDefaultTypography.primary

    val secondary: TextStyle
        @Composable get() = GuruDefaultTypography.secondary

    val occupy: TextStyle
        @Composable get() = GuruDefaultTypography.occupy

    val disabled: TextStyle
        @Composable get() = GuruDefaultTypography.disabled

    val onPrimary: TextStyle
        @Composable get() = GuruDefaultTypography.onPrimary

    val themePrimary: TextStyle
        @Composable get() = GuruDefaultTypography.themePrimary

}
