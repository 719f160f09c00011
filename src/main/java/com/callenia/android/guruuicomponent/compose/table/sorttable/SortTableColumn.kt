/*
 * Builds one table column as two sibling children: a header box tagged "ColumnHeader" holding a
 * SortHeader, and a lazy list tagged "TableColumn" whose rows come from the caller's cell lambda.
 * The layout ids let an enclosing layout find and place each part. The row count is read from
 * LocalRowCount, and the list's scroll state is handed to UpdateState.
 */
package com.callenia.android.guruuicomponent.compose.table.sorttable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp

import com.callenia.android.guruuicomponent.compose.table.LocalRowCount
import com.callenia.android.guruuicomponent.compose.table.UpdateState

@Composable
fun SortTableColumn(
    width: Dp,
    name: String,
    concernSortFlag: SortFlag,
    padding: PaddingValues = PaddingValues(),
    cell: @Composable BoxScope.(index: Int) -> Unit,
) {
    // The header and every cell share this alignment, so their content lines up along the column's
    // right edge.
    val alignment = Alignment.CenterEnd
    Box(
        modifier = Modifier
            .layoutId("ColumnHeader")
            .width(width),
        contentAlignment = alignment
    ) {
        SortHeader(name, concernSortFlag, padding = padding)
    }
    // The remembered state keeps the scroll position across recompositions and is the same object
    // passed to UpdateState.
    val lazyListState = rememberLazyListState()
    val rowsNumber = LocalRowCount.current

    UpdateState(scrollState = lazyListState)

    LazyColumn(
        modifier = Modifier
            .layoutId("TableColumn")
            .width(width),
        state = lazyListState,
    ) {
        // Indices run from 0 to rowsNumber − 1, so a row count of zero leaves the column empty
        // below its header.
        items(rowsNumber) { index ->
            Box(contentAlignment = alignment) {
                cell(index)
            }
        }
    }
}
