/*
 * Supplies two composable lambdas for previewing a table: a gray background and the column
 * content. The column content is a series of header boxes and lazy columns, told apart by
 * layoutId. Each header has the same width as the lazy column after it, giving pairs of 100, 60,
 * 220, 120 and 120 dp. Every lazy column reads its row count from LocalRowCount, so all five show
 * the same number of rows. Each column also hands its own remembered list state to UpdateState
 * before the LazyColumn uses that state.
 */
package com.callenia.android.guruuicomponent.compose.table

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

/**
 * The BoxScope receiver means this can only be invoked inside a Box, and fillMaxSize makes the
 * gray cover whatever size that Box is given.
 */
internal val previewTableBackground: @Composable BoxScope.() -> Unit = {
        Box(
                Modifier.fillMaxSize().background(Color.Gray)
        )
    }

// Each column is a header box tagged "ColumnHeader" followed by a lazy column tagged "TableColumn"
// that shares the table's row count and keeps its scroll state in sync through UpdateState.
internal val previewTableColumns: @Composable () -> Unit = {
        Box(
            modifier = Modifier.layoutId("ColumnHeader").width(100.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The label is kept in a local so the click handler prints exactly the string the
            // header shows.
            val text = "header1"
            Text(
                    text = text,
                    modifier = Modifier.clickable { println(text) },
            )
        }

        val state1 = rememberLazyListState()
        val rowCount1 = LocalRowCount.current
        UpdateState(state1)
        LazyColumn(
                modifier = Modifier.layoutId("TableColumn").width(100.dp),
                state = state1
        ) {
            // Creates one item for each index from 0 to rowCount1 - 1, so a row count of 0 leaves
            // the column empty while its header still shows.
            items(rowCount1) { index ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // Each cell shows its own zero-based index, so the fourth row reads 3.
                    Text(text = index.toString())
                }
            }
        }

        Box(
            modifier = Modifier.layoutId("ColumnHeader").width(60.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // From this header on, every header and cell is aligned to the end rather than the
            // start.
            val text = "index"
            Text(
                    text = text,
                    modifier = Modifier.clickable { println(text) },
            )
        }

        val state2 = rememberLazyListState()
        val rowCount2 = LocalRowCount.current
        UpdateState(state2)
        LazyColumn(
                modifier = Modifier.layoutId("TableColumn").width(60.dp),
                state = state2
        ) {
            // The row count is read again rather than reusing rowCount1, but both come from
            // LocalRowCount in the same composition and hold the same value.
            items(rowCount2) { index ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    Text(text = index.toString())
                }
            }
        }

        Box(
            modifier = Modifier.layoutId("ColumnHeader").width(220.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // This is the widest pair at 220 dp, and its header and cells both use CenterEnd.
            val text = "header2"
            Text(
                    text = text,
                    modifier = Modifier.clickable { println(text) },
            )
        }

        val state3 = rememberLazyListState()
        val rowCount3 = LocalRowCount.current
        UpdateState(state3)
        LazyColumn(
                modifier = Modifier.layoutId("TableColumn").width(220.dp),
                state = state3
        ) {
            // Each state comes from a separate rememberLazyListState call, so each column has its
            // own scroll state instance.
            items(rowCount3) { index ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    Text(text = index.toString())
                }
            }
        }

        Box(
            modifier = Modifier.layoutId("ColumnHeader").width(120.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // header3 and header4 share a 120 dp width, so the last two pairs are the same size.
            val text = "header3"
            Text(
                    text = text,
                    modifier = Modifier.clickable { println(text) },
            )
        }

        val state4 = rememberLazyListState()
        val rowCount4 = LocalRowCount.current
        UpdateState(state4)
        LazyColumn(
                modifier = Modifier.layoutId("TableColumn").width(120.dp),
                state = state4
        ) {
            items(rowCount4) { index ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    Text(text = index.toString())
                }
            }
        }

        Box(
            modifier = Modifier.layoutId("ColumnHeader").width(120.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // This is the last header, and the five pairs together add up to 100 + 60 + 220 + 120
            // + 120 = 620 dp.
            val text = "header4"
            Text(
                    text = text,
                    modifier = Modifier.clickable { println(text) },
            )
        }

        val state5 = rememberLazyListState()
        val rowCount5 = LocalRowCount.current
        UpdateState(state5)
        LazyColumn(
                modifier = Modifier.layoutId("TableColumn").width(120.dp),
                state = state5
        ) {
            items(rowCount5) { index ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    Text(text = index.toString())
                }
            }
        }
    }
