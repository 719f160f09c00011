/*
 * Measures the single indicator child at its own width and fills the given maximum size. It writes
 * the per-index step distance into shared state for the caller, then places the child at the
 * animated x offset it receives back.
 */
package com.callenia.android.guruuicomponent.compose.switchbutton

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class SlidingBlockMeasurePolicy(
    private val count: Int,
    private val stepWidth: MutableState<Int>,
    private val offsetX: State<Int>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first() throws if no child carries this layoutId. Setting minWidth to 0 lets the block
        // keep its natural width.
        val block = measurables.first { it.layoutId == "indicator" }.measure(constraints.copy(minWidth = 0))
        // Distance the indicator moves for each index step across the free width.
        stepWidth.value = ((constraints.maxWidth - block.width).toFloat() / (count - 1)).toInt()
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // Reading offsetX inside placement means animation frames re-place the block rather
            // than remeasure it.
            block.place(offsetX.value, 0)
        }
    }
}
