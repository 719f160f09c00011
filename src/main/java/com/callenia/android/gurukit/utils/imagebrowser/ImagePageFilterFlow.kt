/*
 * Wraps a source flow so that every collector sees it through ImagePageFilterCollector. Nothing
 * runs until collect is called, and each collect collects the source again.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImagePageFilterFlow(private val source: Flow<Pair<IntRect, Int>>) :
    Flow<Pair<IntRect, Int>> {
  override suspend fun collect(collector: FlowCollector<Pair<IntRect, Int>>) {
    source.collect(ImagePageFilterCollector(collector))
  }
}
