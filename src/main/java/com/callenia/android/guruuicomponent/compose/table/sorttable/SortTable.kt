/*
 * Lays out a full-size Table and hands the current sort column, sort order, sort callback and
 * indicator switch strategy to nested content through composition locals. Headers inside content
 * read these values instead of taking them as parameters.
 */
package com.callenia.android.guruuicomponent.compose.table.sorttable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callenia.android.guruuicomponent.compose.table.Table
import com.callenia.android.guruuicomponent.sorttable.model.SortType

val LocalSortFlag = compositionLocalOf<SortFlag?> { null }
/**
 * Readers outside any provider get DESC.
 */
val LocalSortOrder = compositionLocalOf { SortType.DESC }
/**
 * Static local, so a new onSort lambda recomposes the whole provided subtree, not just its
 * readers.
 */
val LocalOnSortCallback = staticCompositionLocalOf<((SortFlag, SortType) -> Unit)?> { null }
/**
 * Has no usable default: reading it outside SortTable throws.
 */
val LocalSortSwitcher = staticCompositionLocalOf<SortIndicatorSwitchStrategy> { throw IllegalStateException("") }

/**
 * The default orderSwitcher is remembered, so one instance survives recompositions.
 */
@Composable
fun SortTable(
    sortFlag: SortFlag,
    sortOrder: SortType,
    onSort: (SortFlag, SortType) -> Unit,
    headerHeight: Dp,
    rowCount: Int,
    rowHeight: Dp,
    paddingStart: Dp = 16.dp,
    paddingEnd: Dp = 16.dp,
    orderSwitcher: SortIndicatorSwitchStrategy = remember { DefaultOrderSwitcher() },
    onRowClick: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    Table(
        modifier = Modifier.fillMaxSize(),
        headerHeight = headerHeight,
        paddingStart = paddingStart,
        paddingEnd = paddingEnd,
        rowCount = rowCount,
        rowHeight = rowHeight,
        onRowClick = onRowClick,
    ) {
        // Provided inside Table's content lambda, so only content sees these values, not Table
        // itself.
        CompositionLocalProvider(
            LocalSortFlag provides sortFlag,
            LocalSortOrder provides sortOrder,
            LocalOnSortCallback provides onSort,
            LocalSortSwitcher provides orderSwitcher
        ) {
            content()
        }
    }
}
