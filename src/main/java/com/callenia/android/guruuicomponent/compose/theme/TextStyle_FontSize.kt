package com.callenia.android.guruuicomponent.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** This style at another size. */
fun TextStyle.fontSize(size: TextUnit): TextStyle = copy(fontSize = size)
