/*
 * Passes a rectangle-and-page pair downstream only when the rectangle has positive width and
 * height and the page is 0. Any other pair is dropped without notice.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.flow.FlowCollector

class ImagePageFilterCollector(private val collector: FlowCollector<Pair<IntRect, Int>>) :
    FlowCollector<Pair<IntRect, Int>> {
  override suspend fun emit(value: Pair<IntRect, Int>) {
    val (rect, page) = value
    // Example: width 100, height 50 on page 0 passes, while width 0, or page 1 of any size, is
    // dropped.
    if (rect.width > 0 && rect.height > 0 && page == 0) {
      collector.emit(value)
    }
  }
}
