/*
 * Renders a name over a second row of caller-supplied content: the name is drawn through
 * AndroidTextView in the CJK typeface at a fixed height, followed by a 3dp gap and a full-width
 * row. StockNameBlock builds on this for a stock. It turns a null name, market or code into an
 * empty string, puts the market in a colored rounded badge and shows the code after it in the
 * number typeface.
 */
package com.callenia.android.guruuicomponent.compose.nameblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callenia.android.guruuicomponent.compose.text.AutoSizeConfig
import com.callenia.android.guruuicomponent.compose.text.AndroidTextView
import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.textview.FontManager

/**
 * moreInfo runs in RowScope, so whatever it emits is laid out left to right, vertically centered,
 * inside the second row.
 */
@Composable
fun NameBlock(
    name: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    color: Color = UICompPalette.colors.textTitleColor,
    autoSize: AutoSizeConfig? = null,
    moreInfo: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val typeface = FontManager.Font.CJK.typeface()
        // The fixed 22dp height keeps the second row at the same offset whatever fontSize or
        // autoSize is passed.
        AndroidTextView(
            modifier = Modifier.height(22.dp),
            text = name,
            color = color,
            typeface = typeface,
            fontSize = fontSize,
            autoSizeConfig = autoSize
        )
        Spacer(modifier = Modifier.height(3.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            moreInfo()
        }
    }
}

@Composable
fun StockNameBlock(
    name: String?,
    market: String?,
    code: String?,
    modifier: Modifier = Modifier
) {
    NameBlock(
        modifier = modifier,
        name = name ?: "",
        color = UICompPalette.colors.textTitleColor,
        autoSize = AutoSizeConfig(minSizeSp = 12, maxSizeSp = 15, 1),
        fontSize = 15.sp,
    ) {
        // Market is uppercased before matching, so "hk" and "HK" both pick the primary color. The
        // mainland codes SH, SZ and BJ share orange, while null or any other value, such as "JP",
        // gets the secondary text color.
        val color = when (market?.uppercase()) {
            "SH", "SZ", "BJ" -> UICompPalette.colors.chartOrange1Color
            "HK" -> UICompPalette.colors.themePrimaryColor
            "US" -> UICompPalette.colors.chartPurple1Color
            else -> UICompPalette.colors.textSecondaryColor
        }
        // With a null market the badge still draws, and its width is only the 2dp padding on each
        // side.
        Text(
            text = market ?: "",
            modifier = Modifier
                .background(color, shape = RoundedCornerShape(2.dp))
                .padding(horizontal = 2.dp, vertical = 0.dp),
            style = UICompTypography.textStyles.onPrimary.copy(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        // This 3dp horizontal gap matches the 3dp vertical gap between the name and this row.
        Spacer(modifier = Modifier.width(3.dp))
        AndroidTextView(
            text = code ?: "",
            color = UICompPalette.colors.textSecondaryColor,
            typeface = FontManager.Font.NUMBER.typeface(),
            fontSize = 13.sp,
        )
    }
}
