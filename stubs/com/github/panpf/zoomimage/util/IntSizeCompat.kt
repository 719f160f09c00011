// Stands in for zoomimage (com.github.panpf.zoomimage), which no registry serves: a width and height
// in pixels.
package com.github.panpf.zoomimage.util

data class IntSizeCompat(val width: Int, val height: Int)
