/*
 * Holds a toolbar title's text, with optional width, text style and color that stay null unless
 * the caller sets them.
 */
package com.callenia.android.guruuicomponent.compose.toolbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class ToolBarTitle constructor(
    val title: String,
    val width: Dp? = null,
    val style: TextStyle? = null,
    val color: Color? = null
)
