/*
 * Animates the vertical drag offset to a target over 220 ms. Once that settles, it either passes
 * the exit alpha, close callback and exit flag on to finishWithAnimation, or clears the
 * drag-dismiss flag.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 将拖拽偏移以动画移动到目标值；随后按 closeAfter 执行退出动画并关闭，或复位拖拽关闭状态。
 */
internal class DragDismissAnimation(
    private val dragOffsetY: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val closeAfter: Boolean,
    private val exitAlpha: Animatable<Float, AnimationVector1D>,
    private val onClose: () -> Unit,
    private val exitStarted: MutableState<Boolean>,
    private val isDragDismissing: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the offset reaches the target, so neither branch below starts
        // while the slide is still moving.
        dragOffsetY.animateTo(targetValue = target, animationSpec = tween(durationMillis = 220))
        if (closeAfter) {
            finishWithAnimation(exitAlpha, onClose, exitStarted)
        } else {
            // The flag is reset only on this path, so it stays set while the close sequence runs.
            isDragDismissing.value = false
        }
    }
}
