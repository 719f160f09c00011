/*
 * Builds a snapping wheel picker: a lazy column repeats the data set over Int.MAX_VALUE rows and
 * starts near the middle, so it can be scrolled either way. Once the column is placed, its height
 * sets how many rows sit above the center row and what pixel offset centers a row; both are stored
 * in columnInitInfo. That value triggers a scroll to the selected item. After that, each change of
 * the first visible index reports the centered item through onItemSelect.
 */
package com.callenia.android.guruuicomponent.compose.pickerwheel

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.callenia.android.guruuicomponent.compose.pxValue

@Composable
fun <T> InfinityLoopLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState,
    dataSet: List<T>,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    item: @Composable (item: T) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    ) {
        // Row index wraps with modulo, so row n shows dataSet[n % size]; with three items, rows 0,
        // 3 and 6 all show the first one.
        items(Int.MAX_VALUE) { index ->
            item(dataSet[index % dataSet.size])
        }
    }
}

@Composable
fun <T> PickerLazyColumn(
    modifier: Modifier,
    dataSet: List<T>, selectingData: T,
    onItemSelect: (T) -> Unit,
    itemHeight: Dp,
    itemLayout: @Composable (item: T, isSelectedItem: Boolean) -> Unit
) {
    val pixelItemHeight = itemHeight.pxValue
    val initIndex = Int.MAX_VALUE / 2
    // Rounds down to a multiple of the data size, so the row at stateIndex shows dataSet[0] and
    // later offsets can be added to it directly.
    val stateIndex = initIndex - initIndex % dataSet.size
    val state = rememberLazyListState(initialFirstVisibleItemIndex = stateIndex)
    // Stays null until the first placement, so neither effect below acts before the height is
    // known.
    var columnInitInfo: ColumnInitInfo? by remember { mutableStateOf(null) }
    val density = LocalDensity.current
    // Lets the long-running collector below read the latest list and callback without restarting.
    val currentDataSet by rememberUpdatedState(dataSet)
    val currentOnItemSelect by rememberUpdatedState(onItemSelect)

    // 滚动时回调当前选中项
    LaunchedEffect(key1 = state) {
        snapshotFlow { state.firstVisibleItemIndex }
            .collect {
                // The centered row is pageOffsetCount rows below the first visible one; this only
                // fires when the first visible index changes, not on every pixel of scroll.
                columnInitInfo?.let { info ->
                    currentOnItemSelect(currentDataSet[(it + info.pageOffsetCount) % currentDataSet.size])
                }
            }
    }

    // 初始化定位
    LaunchedEffect(key1 = columnInitInfo) {
        columnInitInfo?.let {
            // Places the first visible row pageOffsetCount rows before stateIndex plus the
            // selected position, so the centered row shows selectingData; an item not found in the
            // list falls back to position 0.
            state.scrollToItem(
                index = (dataSet.indexOf(selectingData)
                    .takeIf { newIndex -> newIndex != -1 }
                    ?: 0) + stateIndex - it.pageOffsetCount, scrollOffset = it.initOffset
            )
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        InfinityLoopLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .onPlaced {
                    val height = with(density) { it.size.height.toDp() }.value
                    // Cases split on whether the whole-row count is even and whether a remainder
                    // of at least 1dp is left; the fractional parts are dropped by toInt.
                    when {
                        // 可容纳偶数个单元格，无余量
                        (height / itemHeight.value).toInt() % 2 == 0 && (height % itemHeight.value).toInt() == 0 -> {
                            // For a 300dp column with 50dp rows: six rows, three above, and
                            // scrolling half a row puts row 3 at 125–175dp, centered on 150.
                            columnInitInfo = ColumnInitInfo(
                                pageOffsetCount = (height / itemHeight.value).toInt() / 2,
                                initOffset = (pixelItemHeight / 2).toInt()
                            )
                        }
                        // 可容纳偶数个单元格，有余量
                        (height / itemHeight.value).toInt() % 2 == 0 && (height % itemHeight.value).toInt() != 0 -> {
                            // For 320dp with 50dp rows: six rows with 20dp left over, offset
                            // (50−20)/2 = 15 puts row 3 at 135–185dp, centered on 160.
                            columnInitInfo = ColumnInitInfo(
                                pageOffsetCount = (height / itemHeight.value).toInt() / 2,
                                initOffset = ((pixelItemHeight - with(density) { (height % itemHeight.value).dp.toPx() }) / 2).toInt()
                            )
                        }
                        // 可容纳奇数个单元格，无余量
                        (height / itemHeight.value).toInt() % 2 != 0 && (height % itemHeight.value).toInt() == 0 -> {
                            // For 250dp with 50dp rows: five rows, two above, and row 2 already
                            // spans 100–150dp around the 125dp center.
                            columnInitInfo = ColumnInitInfo(
                                pageOffsetCount = (height / itemHeight.value).toInt() / 2,
                                initOffset = 0
                            )
                        }
                        // 可容纳奇数个单元格，有余量
                        (height / itemHeight.value).toInt() % 2 != 0 && (height % itemHeight.value).toInt() != 0 -> {
                            // For 270dp with 50dp rows: five rows with 20dp left over, three
                            // above, offset 50−10 = 40 puts row 3 at 110–160dp, centered on 135.
                            columnInitInfo = ColumnInitInfo(
                                pageOffsetCount = (height / itemHeight.value).toInt() / 2 + 1,
                                initOffset = -(with(density) { (height % itemHeight.value).dp.toPx() } / 2 - pixelItemHeight).toInt()
                            )
                        }
                        else -> {
                            columnInitInfo = null
                        }
                    }
                },
            state = state,
            dataSet = dataSet,
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
                contentAlignment = Alignment.Center) {
                // Selection uses equality with selectingData, so every row showing an equal value,
                // including each repeated copy, is drawn as selected.
                itemLayout(
                    it,
                    it == selectingData
                )
            }
        }
    }
}
