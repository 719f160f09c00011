/*
 * Keeps deprecated text styles whose deprecation points to UICompTypography: two fixed base styles
 * and one style read from the theme.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.fontSize

@Deprecated("请使用UICompTypography")
val NormalTextBaseStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default,
)

/**
 * This is the normal base with Medium weight; setting FontFamily.Default again changes nothing.
 */
@Deprecated("请使用UICompTypography")
val BoldTextBaseStyle = NormalTextBaseStyle.copy(
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily.Default
)


@Deprecated("请使用UICompTypography")
val LowEmphasizeTextStyle: TextStyle
    /**
     * The style is read from the theme on every access, so it works only inside composition.
     */
    @Composable
    get() = UICompTypography.textStyles.secondary.fontSize(12.sp)
