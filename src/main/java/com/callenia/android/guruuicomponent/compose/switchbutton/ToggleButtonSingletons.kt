/*
 * Builds the round white thumb drawn by the toggle button as its sliding content.
 */
package com.callenia.android.guruuicomponent.compose.switchbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Padding comes before size, so the thumb takes 31 dp overall. The 27 dp inner square with a 13.5
 * dp corner radius draws a full circle.
 */
internal val toggleButtonThumb: @Composable () -> Unit = {
    Spacer(
        Modifier.padding(2.dp)
            .size(27.dp)
            .background(color = Color.White, shape = RoundedCornerShape(13.5.dp))
    )
}
