/*
 * Slides one composable horizontally to the slot picked by index, out of count evenly spaced
 * slots. The measure policy writes the width of one step into shared state while measuring. This
 * function turns that step width into an animated x offset, and the policy reads the offset back
 * when it places the block.
 */
package com.callenia.android.guruuicomponent.compose.switchbutton

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

import com.callenia.android.guruuicomponent.compose.theme.UICompTheme

@Composable
fun SlidingBlock(
    index: Int,
    count: Int,
    modifier: Modifier = Modifier,
    block: @Composable () -> Unit,
) {
    // Stays 0 until the first measure pass, so the block first sits at x = 0 and then animates to
    // its slot.
    val stepWidth = remember { mutableStateOf(0) }
    // The target is stepWidth × index. For example, a step of 120 px and index 2 animate the block
    // towards 240 px.
    val offsetX = animateIntAsState(stepWidth.value * index)
    UICompTheme {
        // Cached per count and offset state object. A new index changes only the animated value,
        // not the policy.
        val measureBlocks = remember(count, offsetX) { SlidingBlockMeasurePolicy(count, stepWidth, offsetX) }
        Layout(
            content = {
                Box(
                    modifier = Modifier.layoutId("indicator"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    block()
                }
            },
            modifier = modifier,
            measurePolicy = measureBlocks,
        )
    }
}
