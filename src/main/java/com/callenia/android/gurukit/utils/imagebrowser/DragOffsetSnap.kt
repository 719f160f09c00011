/*
 * Sets the drag offset at once with snapTo, which also cancels any animation still running on the
 * same Animatable.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * 立即将拖拽偏移设置为给定值（不带动画）。
 */
internal class DragOffsetSnap(private val dragOffsetY: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(value: Float) {
        dragOffsetY.snapTo(value)
    }
}
