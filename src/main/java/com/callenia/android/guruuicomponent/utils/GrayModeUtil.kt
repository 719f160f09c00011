/*
 * Switches content between gray and normal display. The View and Activity extensions forward to
 * GrayModeUtil's grayMode or normalMode, and the Activity one targets its window's decor view.
 * GrayModeView is a Compose overlay that desaturates what lies beneath it.
 */
package com.callenia.android.guruuicomponent.utils

import android.app.Activity
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

fun View.toggleGrayMode(grayMode: Boolean) {
    if (grayMode) {
        GrayModeUtil.grayMode(this)
    } else {
        GrayModeUtil.normalMode(this)
    }
}

fun Activity.toggleGrayMode(grayMode: Boolean) {
    if (grayMode) {
        // window may be null, so a null view can reach GrayModeUtil here and in the else branch.
        GrayModeUtil.grayMode(window?.decorView)
    } else {
        GrayModeUtil.normalMode(window?.decorView)
    }
}

@Composable
fun GrayModeView(grayMode: Boolean) {
    if (grayMode) {
        // Nothing is drawn when grayMode is false. When it is true, the canvas fills the parent so
        // the blended rect covers the whole area.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(
                color = Color.White, // 白色的饱和度为 0
                blendMode = BlendMode.Saturation // Saturation 模式取源颜色的饱和度，使下层内容变为灰色
            )
        }
    }
}
