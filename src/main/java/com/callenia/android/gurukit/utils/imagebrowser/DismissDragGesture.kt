/*
 * Drives one touch gesture that drags a zoomable image vertically to dismiss it. It follows a
 * single pointer in the Initial pass and consumes nothing until the pointer passes touch slop.
 * From then on it claims the events only if the movement is mostly vertical and the image is
 * neither zoomed past its baseline nor able to scroll that way, and it reports a running offset.
 * On release it asks the caller to animate either off screen with exit or back to zero.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import com.github.panpf.zoomimage.compose.zoom.ZoomableState
import kotlin.math.abs
import kotlin.math.sign

internal suspend fun AwaitPointerEventScope.dismissDragGesture(
    isExiting: Boolean,
    dragOffsetY: Animatable<Float, AnimationVector1D>,
    zoomable: ZoomableState,
    scaleTolerance: Float,
    onDraggingChanged: (Boolean) -> Unit,
    onDragOffsetChange: (Float) -> Unit,
    containerHeightPx: Int,
    onDragAnimateTo: (targetOffset: Float, shouldExit: Boolean) -> Unit,
    baselineUserScaleX: MutableState<Float?>,
) {
    // The Initial pass sees the down before children and later passes, and requireUnconsumed =
    // false keeps the gesture working even if something already consumed the down.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    if (isExiting) return
    val velocityTracker = VelocityTracker()
    var dragging = false
    var totalDy = 0f
    var totalDx = 0f
    val touchSlop = viewConfiguration.touchSlop
    var base = dragOffsetY.value

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val pressed = event.changes.firstOrNull { it.id == down.id }
        // A lifted or lost pointer ends the loop, and so does a second finger, which leaves
        // pinches to other handlers; a drag already under way still settles below.
        if (pressed == null || pressed.changedToUpIgnoreConsumed() || event.changes.size != 1) break

        val delta = pressed.positionChange()
        totalDy += delta.y
        totalDx += delta.x
        velocityTracker.addPosition(pressed.uptimeMillis, pressed.position)

        if (!dragging) {
            val movedTotal = abs(totalDx) + abs(totalDy)
            if (movedTotal < touchSlop) continue

            if (abs(totalDy) >= abs(totalDx)) {
                val direction = if (totalDy < 0) 1 else -1
                // The zoom is measured against the stored baseline scale, which falls back to the
                // current scale to give ratio 1; e.g. baseline 1.0, zoom 1.2 and tolerance 0.05
                // give 1.2 > 1.05, so the gesture is left alone.
                val baseline = baselineUserScaleX.value ?: zoomable.userTransform.scaleX
                val zoom = zoomable.userTransform.scaleX
                val ratio = if (baseline > 0f) zoom / baseline else 1f
                val isZoomed = ratio > (1f + scaleTolerance)
                val canScrollInDirection = zoomable.canScroll(false, direction)
                if (isZoomed || canScrollInDirection) return

                dragging = true
                onDraggingChanged(true)
                pressed.consumeAllChanges()
                // Only the latest delta is added when the drag starts, so the slop distance does
                // not appear in the offset.
                base += delta.y
                onDragOffsetChange(base)
            } else {
                return
            }
        } else {
            pressed.consumeAllChanges()
            base += delta.y
            onDragOffsetChange(base)
        }
    }

    if (dragging) {
        val velocity = velocityTracker.calculateVelocity().y
        // Distance passes above a quarter of the container, e.g. 600 px in 2000 px; a flick passes
        // above 1800 px per second; with no known height only the flick counts.
        val distancePassed = containerHeightPx > 0 && abs(base) > containerHeightPx * 0.25f
        val flickPassed = abs(velocity) > 1800f
        if (distancePassed || flickPassed) {
            val vSignRaw = sign(velocity)
            val dSignRaw = sign(totalDy)
            val offsetSignRaw = sign(base)

            // Distance releases prefer the offset's sign and flicks the finger movement's sign,
            // each falling back to the others; e.g. a flick with totalDy -80 gives target -height.
            val vSign = if (distancePassed) {
                if (offsetSignRaw != 0f) offsetSignRaw else if (dSignRaw != 0f) dSignRaw else vSignRaw
            } else {
                if (dSignRaw != 0f) dSignRaw else if (offsetSignRaw != 0f) offsetSignRaw else vSignRaw
            }

            val height = if (containerHeightPx > 0) containerHeightPx.toFloat() else 2000f
            val target = when {
                vSign != 0f -> vSign * height
                else -> height
            }
            onDragAnimateTo(target, true)
        } else {
            onDragAnimateTo(0f, false)
        }
    }
}
