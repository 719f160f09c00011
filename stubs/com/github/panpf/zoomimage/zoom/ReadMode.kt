// Stands in for zoomimage's read mode (com.github.panpf.zoomimage): which content sizes open
// filling the container's width (long images read from the top).
package com.github.panpf.zoomimage.zoom

import com.github.panpf.zoomimage.util.IntSizeCompat

class ReadMode(val sizeType: Int = 3, val decider: Decider = Decider { content, container ->
    content.height != 0 && container.height != 0 && content.width.toLong() * container.height < container.width.toLong() * content.height
}) {
    fun interface Decider {
        fun should(contentSize: IntSizeCompat, containerSize: IntSizeCompat): Boolean
    }

    fun accept(contentSize: IntSizeCompat, containerSize: IntSizeCompat): Boolean = decider.should(contentSize, containerSize)

    companion object {
        val Default = ReadMode()
    }
}
