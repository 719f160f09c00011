package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Fades the page out over 240 ms and then closes it; only the first caller does so, later calls
 * return at once.
 */
internal suspend fun finishWithAnimation(
    exitAlpha: Animatable<Float, AnimationVector1D>,
    onClose: () -> Unit,
    exitStarted: MutableState<Boolean>
) {
    if (exitStarted.value) return
    exitStarted.value = true
    exitAlpha.animateTo(0f, tween(240))
    onClose()
}
