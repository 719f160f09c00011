package com.callenia.android.guruuicomponent.compose.theme.colorscheme.model

import androidx.compose.ui.graphics.Color

/** The named colours of a theme; BaseLightColorScheme and BaseDarkColorScheme give them. */
interface ColorScheme {
    val textTitleColor: Color
    val textPrimaryColor: Color
    val textSecondaryColor: Color
    val textOccupyColor: Color
    val textDisabledColor: Color
    val textOnPrimaryColor: Color
    val textStockLabelColor: Color
    val bgStrongColor: Color
    val bgMediumColor: Color
    val bgCellColor: Color
    val borderWeakColor: Color
    val borderMediumColor: Color
    val borderStrongColor: Color
    val themePrimaryColor: Color
    val themeDanger1Color: Color
    val chartPurple1Color: Color
    val chartOrange1Color: Color

    /** White in every scheme, for what stays white on any background (a switch's knob). */
    val backgroundWhiteColor: Color
        get() = Color.White
}
