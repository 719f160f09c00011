/*
 * Converts Dp and TextUnit values to pixels with the current composition's density, so both
 * getters can only be read inside composable code.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.callenia.android.baseextensions.convenience.catchAll

val Dp.pxValue: Float
    @Composable
    get() = with(LocalDensity.current) {
        this@pxValue.toPx()
    }

val TextUnit.pxValue: Float
    @Composable
    get() {
        val density = LocalDensity.current
        // When catchAll yields null, the raw number is returned unscaled, for example 14 for
        // 14.sp.
        return catchAll {
            with(density) {
                this@pxValue.toPx()
            }
        } ?: this.value
    }
