/*
 * Adapts a three-argument function to a nested lambda of ImageBrowserScreen. It fixes eleven
 * values captured when it is built and passes the call's own three arguments after them. The call
 * shape matches Compose content that receives an AnimatedVisibilityScope, a Composer and an Int.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

class ImageBrowserScreenKtExternalSyntheticLambda2(private final val /* synthesized */ threshold: Float, private final val /* synthesized */ pageIndex: Int, private final val /* synthesized */ isDragging: Boolean, private final val /* synthesized */ scope: CoroutineScope, private final val /* synthesized */ dragOffsetY: Animatable<Float, AnimationVector1D>, private final val /* synthesized */ onClose: Function0<Unit>, private final val /* synthesized */ closeAfter: Boolean, private final val /* synthesized */ activity: FragmentActivity?, private final val /* synthesized */ imageUrl: String, private final val /* synthesized */ isDragDismissing: State<Boolean>, private final val /* synthesized */ exitStarted: MutableState<Boolean>) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
    // Arguments are cast in order to AnimatedVisibilityScope, Composer and Int, and a mismatched
    // or null argument makes the cast throw. isDragDismissing is passed as read-only State while
    // exitStarted stays writable, and activity may be null.
    return ImageBrowserScreenKt.`ImageBrowserScreen$lambda$21$lambda$19$lambda$17$lambda$16`(this.threshold, this.pageIndex, this.isDragging, this.scope, this.dragOffsetY, this.onClose, this.closeAfter, this.activity, this.imageUrl, this.isDragDismissing, this.exitStarted, p0 as AnimatedVisibilityScope, p1 as Composer, p2 as Int)
  }
}
