/*
 * Gives GuruTypography an anonymous Typography that keeps every default style.
 */
package com.callenia.android.guruuicomponent.compose.theme

object UICompTypography : GuruTypography<Typography>() {
    override val typography: Typography = object : Typography {}
}
