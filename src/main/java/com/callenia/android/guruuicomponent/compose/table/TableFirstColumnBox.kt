/*
 * Lays out a table's first column in a box that takes the full incoming max width and height. A
 * header child sits on top and a body child sits below it, both shifted right by paddingStart and
 * narrowed by the same amount. A touch-dispatching layer is sized to the body and placed over it.
 * Children are found by layoutId, so content must tag its header "ColumnHeader" and its body
 * "TableColumn", and either one may be absent.
 */
package com.callenia.android.guruuicomponent.compose.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.callenia.android.guruuicomponent.compose.pxValue

@Composable
internal fun FirstColumnBox(
    modifier: Modifier,
    headerHeight: Dp,
    paddingStart: Dp,
    scrollDelta: (Float) -> Unit,
    onClickEvent: (Float) -> Unit,
    content: @Composable () -> Unit
) {
    // Both Dp inputs are truncated to whole pixels by toInt, so placement offsets are integers and
    // the values can serve as remember keys.
    val headerHeightPx = headerHeight.pxValue.toInt()
    val paddingStartPx = paddingStart.pxValue.toInt()

    // The policy is keyed only on the two pixel values. The scroll and click callbacks go to the
    // dispatcher in content, not to the policy, so changing them does not rebuild it.
    val policy = remember(paddingStartPx, headerHeightPx) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // This is the width left for each child after the start padding. For example,
                // maxWidth 400 with padding 16 gives 384, and min and max are pinned to that value
                // below.
                val clipMaxWidth = constraints.maxWidth - paddingStartPx
                var headerPlaceable: Placeable? = null
                var flow: List<Placeable> = emptyList()
                var clickEvent: Placeable? = null
                measurables
                    .firstOrNull { it.layoutId == "ColumnHeader" }
                    ?.let {
                        headerPlaceable = it.measure(
                            constraints.copy(
                                minWidth = clipMaxWidth,
                                maxWidth = clipMaxWidth,
                                minHeight = headerHeightPx,
                                maxHeight = headerHeightPx
                            )
                        )
                    }

                measurables
                    .firstOrNull { it.layoutId == "TableColumn" }
                    ?.let {
                        // The body height is pinned to the max height minus the header, e.g. 400 −
                        // 32 = 368, so the body fills the rest of the box. let(::listOf) wraps the
                        // single placeable so that the placement loop handles zero or one body
                        // alike.
                        flow = it.measure(
                            constraints.copy(
                                minWidth = clipMaxWidth,
                                maxWidth = clipMaxWidth,
                                minHeight = constraints.maxHeight - headerHeightPx,
                                maxHeight = constraints.maxHeight - headerHeightPx
                            )
                        ).let(::listOf)
                    }

                // Unlike the two lookups above, first throws NoSuchElementException when no child
                // has this id, so the dispatcher must carry it. It gets exactly the body's size.
                measurables.first { it.layoutId == "TouchEventDispatcher" }.let {
                    clickEvent = it.measure(
                        constraints.copy(
                            minWidth = clipMaxWidth,
                            maxWidth = clipMaxWidth,
                            minHeight = constraints.maxHeight - headerHeightPx,
                            maxHeight = constraints.maxHeight - headerHeightPx
                        )
                    )
                }
                // The reported size is the full max constraints, whatever the children measured
                // to.
                return layout(
                    width = constraints.maxWidth,
                    height = constraints.maxHeight
                ) {
                    headerPlaceable?.place(paddingStartPx, 0)
                    flow.forEach { it.place(paddingStartPx, headerHeightPx) }
                    // Placed last, so it draws above the column and is hit-tested first. It starts
                    // at x = paddingStart, so it lines up with the body column up to the right
                    // edge. The header row is left uncovered.
                    clickEvent?.place(paddingStartPx, headerHeightPx)
                }
            }
        }
    }

    // The dispatcher is appended after content, so it is the last child and is placed after the
    // header and body.
    Layout(
        content = {
            content()
            TouchEventDispatcher(onVerticalScroll = scrollDelta, onClickEvent = onClickEvent)
        },
        modifier = modifier,
        measurePolicy = policy
    )
}
