/*
 * Supplies a light-mode value for each ColorScheme slot, using the same getter-per-constant layout
 * as the dark scheme so the two stay interchangeable behind the interface. The class is open, so a
 * subclass can override single slots.
 */
package com.callenia.android.guruuicomponent.compose.theme.colorscheme.model

import androidx.compose.ui.graphics.Color

open class BaseLightColorScheme : ColorScheme {
    override val textTitleColor: Color
        get() = Color(0xFF333333)
    override val textPrimaryColor: Color
        get() = Color(0xFF666666)
    override val textSecondaryColor: Color
        get() = Color(0xFF999999)
    override val textOccupyColor: Color
        get() = Color(0xFFBBBBBB)
    /**
     * Disabled, on-primary and stock label text are all opaque white here, while the dark scheme
     * gives disabled and on-primary text partial alpha.
     */
    override val textDisabledColor: Color
        get() = Color(0xFFFFFFFF)
    override val textOnPrimaryColor: Color
        get() = Color(0xFFFFFFFF)
    override val textStockLabelColor: Color
        get() = Color(0xFFFFFFFF)
    override val bgStrongColor: Color
        get() = Color(0xFFF4F5F7)
    override val bgMediumColor: Color
        get() = Color(0xFFFFFFFF)
    override val bgCellColor: Color
        get() = Color(0xFFF4F5F7)
    override val borderWeakColor: Color
        get() = Color(0xFFE8E8E8)
    /**
     * borderMediumColor uses the same value as bgStrongColor and bgCellColor.
     */
    override val borderMediumColor: Color
        get() = Color(0xFFF4F5F7)
    override val borderStrongColor: Color
        get() = Color(0xFFCCCCCC)
    /**
     * Same themePrimaryColor as the dark scheme, so primary accents look the same in both modes.
     */
    override val themePrimaryColor: Color
        get() = Color(0xFF386FF2)
    override val themeDanger1Color: Color
        get() = Color(0xFFFF4040)

    override val chartPurple1Color: Color
        get() = Color(0xFFC16BF3)
    override val chartOrange1Color: Color
        get() = Color(0xFFF76B1C)
}
