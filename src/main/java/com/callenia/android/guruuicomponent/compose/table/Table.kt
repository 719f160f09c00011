/*
 * Lays out a table as a fixed first column beside a horizontally scrolling area of the remaining
 * columns, with an optional background layer under both. The measure policy picks its children by
 * layoutId. Headers tagged "ColumnHeader" set the first column's width, and through
 * ContentSizeInfo they also set the widths of the scrollable columns. Scroll and row-position
 * state is shared with the content as MutableState through composition locals. Tap offsets are
 * turned into row indices by pxToRow before onRowClick is called. TouchEventDispatcher turns
 * vertical drags and taps into callbacks.
 */
package com.callenia.android.guruuicomponent.compose.table

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callenia.android.guruuicomponent.compose.pxValue

/**
 * These defaults apply only outside a Table, which provides its own row height and row count.
 */
val LocalLineHeight = staticCompositionLocalOf { 48.dp }
val LocalRowCount = staticCompositionLocalOf { 0 }

val LocalVerticalScrollDelta = staticCompositionLocalOf<MutableState<Float>> {
    mutableStateOf(0f)
}
val LocalFirstVisibleIndex = staticCompositionLocalOf<MutableState<Int>> {
    mutableStateOf(0)
}
val LocalFirstVisibleIndexOffset = staticCompositionLocalOf<MutableState<Int>> {
    mutableStateOf(0)
}

@Composable
fun Table(
    modifier: Modifier = Modifier,
    headerHeight: Dp,
    fillSpace: FillSpace = FillSpace.Start,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    rowCount: Int,
    rowHeight: Dp,
    onRowClick: (Int) -> Unit,
    extraBackgroundContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The header height is truncated to whole pixels because it is used in Constraints, while the
    // row height stays a Float for the division in pxToRow.
    val headHeightPx = headerHeight.pxValue.toInt()
    val rowHeightPx = rowHeight.pxValue

    // Both column boxes write here through their scrollDelta callbacks, so it holds only the
    // latest delta, not a running total.
    val verticalScrollDelta = remember { mutableStateOf(0f) }

    val firstVisibleIndex = remember { mutableStateOf(0) }

    // Nothing in Table writes these two states; pxToRow reads them at call time. With rowHeightPx
    // 100, index 3 and offset 40, a tap at y 130 gives (130+40)/100 = 1.7, truncated to 1, plus 3,
    // which is row 4.
    val firstVisibleIndexOffset = remember { mutableStateOf(0) }

    // This is written during measurement and read during composition, so ContentColumnBox receives
    // null until the first measure pass has run.
    var contentColumnSizeInfo = remember<MutableState<ContentSizeInfo?>> { mutableStateOf(null) }

    // Maps a vertical touch offset inside the visible rows to the absolute row index
    val pxToRow: (Float) -> Int = remember(rowHeightPx) {
        { offset: Float ->
            ((offset + firstVisibleIndexOffset.value) / rowHeightPx).toInt() + firstVisibleIndex.value
        }
    }

    // These providers replace the defaults, so content inside this Table shares this table's
    // remembered states.
    CompositionLocalProvider(
        LocalLineHeight provides rowHeight,
        LocalVerticalScrollDelta provides verticalScrollDelta,
        LocalFirstVisibleIndex provides firstVisibleIndex,
        LocalFirstVisibleIndexOffset provides firstVisibleIndexOffset,
        LocalRowCount provides rowCount
    ) {
        // The policy captures the contentColumnSizeInfo state holder itself, so rebuilding it is
        // needed only when the header height or paddingEnd changes.
        val measurePolicy = remember(headHeightPx, paddingEnd) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Column headers decide the first column width and the widths of the scrollable columns
                    val headerMeasureList = measurables
                        .filter { it.layoutId == "ColumnHeader" }
                        .map {
                            // A fixed height with minWidth 0 lets each header keep its natural
                            // width, up to the table's maxWidth.
                            it.measure(
                                constraints.copy(
                                    minWidth = 0,
                                    minHeight = headHeightPx,
                                    maxHeight = headHeightPx
                                )
                            )
                        }
                    // With no headers, the first column is 0 wide and the content width list is
                    // empty.
                    val firstColumnWidth = headerMeasureList.firstOrNull()?.width ?: 0
                    val contentWidthList = headerMeasureList.drop(1).map { it.width }
                    // The scrollable area gets what remains: maxWidth 1080 with a 300 px first
                    // column leaves 780.
                    contentColumnSizeInfo.value = ContentSizeInfo(
                        contentWidthList,
                        constraints.maxWidth - firstColumnWidth,
                        paddingEnd.toPx().toInt()
                    )

                    // first() throws if no child has this id; Table always emits children with the
                    // ids used here.
                    val firstRowColumn = measurables.first {
                        it.layoutId == "FirstRow"
                    }.measure(
                        constraints.copy(
                            minWidth = firstColumnWidth,
                            maxWidth = firstColumnWidth,
                            minHeight = constraints.maxHeight,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    // The scroll area is held to exactly the remaining width; its inner content
                    // may be wider and scrolls horizontally.
                    val contentColumn = measurables.first {
                        it.layoutId == "HorizontalScrollArea"
                    }.measure(
                        constraints.copy(
                            minWidth = constraints.maxWidth - firstColumnWidth,
                            maxWidth = constraints.maxWidth - firstColumnWidth,
                            minHeight = constraints.maxHeight,
                            maxHeight = constraints.maxHeight
                        )
                    )
                    // The background covers the whole table, behind both columns.
                    val backgroundContent = measurables.first {
                        it.layoutId == "BackgroundContent"
                    }.measure(
                        constraints.copy(
                            minWidth = constraints.maxWidth,
                            maxWidth = constraints.maxWidth,
                            minHeight = constraints.maxHeight,
                            maxHeight = constraints.maxHeight
                        )
                    )

                    // Placement order sets drawing order, so the background is placed first and
                    // drawn beneath the columns.
                    return layout(constraints.maxWidth, constraints.maxHeight) {
                        backgroundContent.place(0, 0)
                        firstRowColumn.place(0, 0)
                        contentColumn.place(firstColumnWidth, 0)
                    }
                }
            }
        }

        // Emitting content() directly makes its "ColumnHeader" children visible to the measure
        // policy as measurables.
        Layout(
            content = {

                content()

                Box(modifier = Modifier.layoutId("BackgroundContent")) {
                    // The Box is emitted even when there is no extra content, so measurement
                    // always finds "BackgroundContent".
                    if (extraBackgroundContent != null) {
                        extraBackgroundContent()
                    }
                }

                FirstColumnBox(
                    modifier = Modifier.layoutId("FirstRow"),
                    headerHeight,
                    paddingStart,
                    scrollDelta = {
                        verticalScrollDelta.value = it
                    },
                    onClickEvent = { offset ->
                        onRowClick(pxToRow(offset))
                    }
                ) {
                    // The same content is composed again inside each column box.
                    content()
                }

                Box(
                    modifier = Modifier
                        .layoutId("HorizontalScrollArea")
                        .horizontalScroll(rememberScrollState())
                ) {
                    // Both column boxes share pxToRow, so a tap in either one maps to the same row
                    // index.
                    ContentColumnBox(
                        contentColumnSizeInfo.value,
                        headerHeight,
                        fillSpace,
                        scrollDelta = { verticalScrollDelta.value = it },
                        onClickEvent = { offset -> onRowClick(pxToRow(offset)) }
                    ) {
                        content()
                    }
                }
            },
            modifier = modifier,
            measurePolicy = measurePolicy
        )
    }
}

@Composable
fun TouchEventDispatcher(
    onVerticalScroll: (Float) -> Unit,
    onClickEvent: (Float) -> Unit
) {
    // The delta is negated before it is forwarded, and the full delta is returned, so the whole
    // drag counts as consumed.
    val scrollableState = rememberScrollableState { delta ->
        onVerticalScroll.invoke(-delta)
        delta
    }

    Box(
        modifier = Modifier
            .layoutId("TouchEventDispatcher")
            .fillMaxHeight()
            .scrollable(
                state = scrollableState,
                orientation = Orientation.Vertical,
            )
            .pointerInput(Unit) {
                detectTapGestures {
                    // y is measured from the top of this Box, which fills the available height.
                    onClickEvent.invoke(it.y)
                }
            }
    )
}
