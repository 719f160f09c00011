/*
 * Adapts a two-argument function to ImageBrowserScreen$lambda$11. It binds the scope, drag offset,
 * exit alpha, close callback and both mutable flags captured when it was built, then appends the
 * call's own arguments.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ImageBrowserScreenKtExternalSyntheticLambda16(private final val /* synthesized */ scope: CoroutineScope, private final val /* synthesized */ dragOffsetY: Animatable<Float, AnimationVector1D>, private final val /* synthesized */ exitAlpha: Animatable<Float, AnimationVector1D>, private final val /* synthesized */ onClose: Function0<Unit>, private final val /* synthesized */ exitStarted: MutableState<Boolean>, private final val /* synthesized */ isDragDismissing: MutableState<Boolean>) : Function2<Any?, Any?, Any?> {
  override fun invoke(p0: Any?, p1: Any?): Any? {
    // The untyped arguments are cast to Float and Boolean, in that order; a null or a value of
    // another type makes the cast throw.
    return ImageBrowserScreenKt.`ImageBrowserScreen$lambda$11`(this.scope, this.dragOffsetY, this.exitAlpha, this.onClose, this.exitStarted, this.isDragDismissing, p0 as Float, p1 as Boolean)
  }
}
