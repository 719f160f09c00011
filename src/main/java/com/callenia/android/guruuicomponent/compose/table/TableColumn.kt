/*
 * Lays out one table column as a fixed-width header box and a lazy list of equal-height cells,
 * with row count and cell height read from composition locals. Each column scrolls its own list by
 * a shared vertical delta and publishes its first visible index and offset to shared locals, so
 * several columns can follow one scroll position.
 */
package com.callenia.android.guruuicomponent.compose.table

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TableColumn(
    width: Dp,
    contentAlignment: Alignment = Alignment.CenterEnd,
    header: @Composable BoxScope.() -> Unit,
    cell: @Composable BoxScope.(Int) -> Unit,
) {
    Box(modifier = Modifier
        .layoutId("ColumnHeader")
        .width(width), contentAlignment = contentAlignment) {
        header()
    }
    val state = rememberLazyListState()
    val rowCount = LocalRowCount.current
    // Called with the remembered state so the same list is scrolled on every recomposition.
    UpdateState(state)
    LazyColumn(modifier = Modifier
        .layoutId("TableColumn")
        .width(width), state = state) {
        // A row count of zero gives an empty list; each cell receives its row index.
        items(rowCount) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalLineHeight.current), contentAlignment = contentAlignment
            ) {
                cell(index)
            }
        }
    }
}

@Composable
fun UpdateState(scrollState: LazyListState) {
    val scrollDelta = LocalVerticalScrollDelta.current
    val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
    // Applies the shared vertical scroll delta to this column's list.
    val scrollTask: suspend CoroutineScope.() -> Unit = remember(scrollState, scrollDelta) {
        { scrollState.scrollBy(scrollDelta.value) }
    }
    // Launches on every composition of UpdateState and reads scrollDelta.value when it runs, so a
    // delta of 0 scrolls nothing.
    lifecycleScope.launch(block = scrollTask)
    // Publishes this list's current position to the shared locals that other code can read.
    LocalFirstVisibleIndex.current.value = scrollState.firstVisibleItemIndex
    LocalFirstVisibleIndexOffset.current.value = scrollState.firstVisibleItemScrollOffset
}
