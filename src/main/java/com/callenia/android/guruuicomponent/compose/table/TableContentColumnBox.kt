/*
 * Lays out a table's content columns as header cells above column bodies, each pair at its own
 * fixed width, with a touch overlay across the body area. The composable takes its width from the
 * declared content width and builds a measure policy that finds children by layout id.
 * "ColumnHeader" and "TableColumn" children pair up by order, and each pair gets the width at the
 * same index. Pairs are placed left to right from x 0, headers at the top and bodies below the
 * header height. The touch dispatcher is placed last, at the top-left of the body area.
 */
package com.callenia.android.guruuicomponent.compose.table

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callenia.android.guruuicomponent.compose.pxValue

@Composable
fun ContentColumnBox(
    contentSizeInfo: ContentSizeInfo?,
    headerHeight: Dp = 32.dp,
    space: FillSpace? = FillSpace.Start,
    scrollDelta: ((dx: Float) -> Unit),
    onClickEvent: ((x: Float) -> Unit),
    content: @Composable () -> Unit
) {
    // Nothing is emitted without size info or when there are no column widths, so the policy below
    // always has at least one width to index.
    if (contentSizeInfo == null) return
    if (contentSizeInfo.contentColumnWidth.isEmpty()) return
    // Header height is rounded to whole pixels once and used for both the header constraints and
    // the bodies' y offset.
    val headerHeightPx = headerHeight.pxValue.toInt()
    val contentWidth = with(LocalDensity.current) {
        contentSizeInfo.contentColumnDeclaredWidth.toDp()
    }
    val modifier = Modifier.width(contentWidth)
    // The policy is rebuilt only when the size info, the fill side or the pixel header height
    // changes.
    val measurePolicy = remember(contentSizeInfo, space, headerHeightPx) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                //宽度
                val newFixedWidth = List(contentSizeInfo.contentColumnWidth.size) { index ->
                    if (((index == 0 && space == FillSpace.Start)
                                ||
                                (index == contentSizeInfo.contentColumnWidth.lastIndex && space == FillSpace.End)
                                )
                        && !contentSizeInfo.isOutOfBounds
                    ) {
                        // The edge column on the fill side takes the window gap when content does
                        // not overflow. For example, widths [100, 80] with gap 20 become [120, 80]
                        // for Start and [100, 100] for End. A null space widens no column.
                        contentSizeInfo.contentColumnWidth[index] + contentSizeInfo.windowGap
                    } else {
                        contentSizeInfo.contentColumnWidth[index]
                    }
                }
                val headerMeasurables =
                    measurables.filter { it.layoutId == "ColumnHeader" }.toMutableList()
                // The first matching header is dropped, so the remaining headers line up with the
                // widths from index 0.
                headerMeasurables.removeAt(0)
                val headerList = headerMeasurables.mapIndexed { index, headerMeasurable ->
                    val width = newFixedWidth[index]
                    headerMeasurable.measure(
                        constraints.copy(
                            width,
                            width,
                            headerHeightPx,
                            headerHeightPx
                        )
                    )
                }
                //表格内容
                val columnMeasurables =
                    measurables.filter { it.layoutId == "TableColumn" }.toMutableList()
                // The first body is dropped in the same way, which keeps body n aligned with
                // header n and width n.
                columnMeasurables.removeAt(0)
                val columnList = columnMeasurables.mapIndexed { index, columnMeasurable ->
                    val width = newFixedWidth[index]
                    // Each body gets exactly the height left under the header.
                    columnMeasurable.measure(
                        constraints.copy(
                            width,
                            width,
                            constraints.maxHeight - headerHeightPx,
                            constraints.maxHeight - headerHeightPx,
                        )
                    )
                }
                // zip stops at the shorter list, so a header or body without a partner is measured
                // but never placed.
                val zipList = headerList.zip(columnList)

                //TouchEventDispatcher
                val touchEventDispatcherMeasurable =
                    measurables.first { it.layoutId == "TouchEventDispatcher" }
                // The overlay's width is fixed to coverWidth. The third argument sets only the
                // minimum height to the full height, and the maximum height is kept from the
                // incoming constraints.
                val touchEventDispatcher = touchEventDispatcherMeasurable.measure(
                    constraints.copy(
                        contentSizeInfo.coverWidth,
                        contentSizeInfo.coverWidth,
                        constraints.maxHeight,
                    )
                )

                return layout(constraints.maxWidth, constraints.maxHeight) {
                    var currentPlaceableX = 0
                    zipList.forEachIndexed { index, pair ->
                        val previous = zipList.getOrNull(index - 1)
                        // Each pair's x moves right by the previous pair's header width, so widths
                        // [120, 80] put the pairs at x 0 and 120.
                        currentPlaceableX += (previous?.first?.width ?: 0)
                        pair.first.place(currentPlaceableX, 0)
                        pair.second.place(currentPlaceableX, headerHeightPx)
                    }
                    //place TouchEventDispatcher
                    touchEventDispatcher.place(0, headerHeightPx)
                }
            }

        }
    }
    // The dispatcher is the last child, so it is measured after the caller's content and placed
    // after it, which draws it over the columns.
    Layout(
        content = {
            //TableContent
            content()

            //TouchEventDispatcher
            TouchEventDispatcher(
                onVerticalScroll = scrollDelta,
                onClickEvent = onClickEvent
            )

        }, modifier = modifier, measurePolicy = measurePolicy
    )
}
