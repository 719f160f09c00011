/*
 * Supplies a dark-mode value for each ColorScheme slot, each a fixed ARGB constant returned from
 * its own getter. The class is open, so a subclass can override single slots and inherit the rest.
 */
package com.callenia.android.guruuicomponent.compose.theme.colorscheme.model

import androidx.compose.ui.graphics.Color

open class BaseDarkColorScheme : ColorScheme {
    override val textTitleColor: Color
        get() = Color(0xFFD1D1D2)
    override val textPrimaryColor: Color
        get() = Color(0xFF8D8E8F)
    override val textSecondaryColor: Color
        get() = Color(0xFF606162)
    override val textOccupyColor: Color
        get() = Color(0xFF494A4B)
    /**
     * Disabled and on-primary text use white with partial alpha (high byte 0x33 is 51/255, about
     * 20%; 0xcc is 204/255, about 80%), so the background shows through instead of an opaque gray.
     */
    override val textDisabledColor: Color
        get() = Color(0x33ffffff)
    override val textOnPrimaryColor: Color
        get() = Color(0xccffffff)
    /**
     * Stock label text uses the same value as bgMediumColor below.
     */
    override val textStockLabelColor: Color
        get() = Color(0xFF1C1D1F)
    override val bgStrongColor: Color
        get() = Color(0xFF111213)
    override val bgMediumColor: Color
        get() = Color(0xFF1C1D1F)
    override val bgCellColor: Color
        get() = Color(0xFF242527)
    override val borderWeakColor: Color
        get() = Color(0xFF2B2C2F)
    override val borderMediumColor: Color
        get() = Color(0xFF111213)
    override val borderStrongColor: Color
        get() = Color(0xFF2B2C2F)

    /**
     * themePrimaryColor matches the light scheme, while danger and chart colors differ between the
     * two schemes.
     */
    override val themePrimaryColor: Color
        get() = Color(0xFF386FF2)
    override val themeDanger1Color: Color
        get() = Color(0xFFDC3939)
    override val chartPurple1Color: Color
        get() = Color(0xFFA75ED1)
    override val chartOrange1Color: Color
        get() = Color(0xFFCC5918)
}
