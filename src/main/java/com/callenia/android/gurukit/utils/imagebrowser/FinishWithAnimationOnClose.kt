/*
 * Exposes the shared exit routine as a suspend callable. Invoking it passes the exit alpha, close
 * callback and exit-started flag to finishWithAnimation unchanged.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 执行退出动画后关闭。
 */
internal class FinishWithAnimationOnClose(
    private val exitAlpha: Animatable<Float, AnimationVector1D>,
    private val onClose: () -> Unit,
    private val exitStarted: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        finishWithAnimation(exitAlpha, onClose, exitStarted)
    }
}
