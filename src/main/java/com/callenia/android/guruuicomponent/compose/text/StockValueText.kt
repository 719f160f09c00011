/*
 * Displays an optional numeric value in the platform text view with the number typeface, colored
 * by a net change when one is passed and otherwise by the theme's title color.
 */
package com.callenia.android.guruuicomponent.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.callenia.android.guruuicomponent.color.preferredChangeColor
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.textview.FontManager

@Composable
fun StockValueText(
    text: String?,
    fontSize: TextUnit,
    defaultColor: Color = UICompPalette.colors.textTitleColor,
    colorByNetChange: Double? = null,
) {
    // A null text shows the "--" placeholder, so a missing value never renders as an empty view.
    AndroidTextView(
        text = text?: "--",
        // A net change, when given, overrides the default color
        color = colorByNetChange?.let { Color(preferredChangeColor(it)) } ?: defaultColor,
        fontSize = fontSize,
        typeface = FontManager.Font.NUMBER.typeface()
    )
}
