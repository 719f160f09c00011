// Stands in for zoomimage's zoom state (com.github.panpf.zoomimage): the user's scale and offset,
// the visible part of the content and whether it can still scroll, changed by the image's gestures.
package com.github.panpf.zoomimage.compose.zoom

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import com.github.panpf.zoomimage.zoom.ReadMode

class ZoomableState {
    class Transform(val scaleX: Float, val offset: Offset)

    var readMode: ReadMode? by mutableStateOf(null)
    var disabledGestureTypes: Int by mutableIntStateOf(0)
    var continuousTransformType: Int by mutableIntStateOf(0)
    var contentVisibleRect: IntRect by mutableStateOf(IntRect.Zero)
    private var scale by mutableFloatStateOf(1f)
    private var offset by mutableStateOf(Offset.Zero)
    val userTransform: Transform get() = Transform(scale, offset)

    /** Applies a pinch or drag; the offset is kept within what the zoomed content overhangs. */
    fun transform(width: Int, height: Int, zoom: Float, pan: Offset) {
        scale = (scale * zoom).coerceIn(1f, 8f)
        val maxX = width * (scale - 1f) / 2f
        val maxY = height * (scale - 1f) / 2f
        offset = Offset((offset.x + pan.x).coerceIn(-maxX, maxX), (offset.y + pan.y).coerceIn(-maxY, maxY))
    }

    /** Whether the zoomed content can still move along an axis: direction 1 towards its end, -1 towards its start. */
    fun canScroll(horizontal: Boolean, direction: Int): Boolean {
        if (scale <= 1f) return false
        val size = if (horizontal) contentVisibleRect.width else contentVisibleRect.height
        val max = size * (scale - 1f) / 2f
        val now = if (horizontal) offset.x else offset.y
        return if (direction > 0) now > -max else now < max
    }
}
