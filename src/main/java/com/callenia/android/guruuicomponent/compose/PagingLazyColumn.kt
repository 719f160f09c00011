/*
 * Renders a paged vertical list in which caller-supplied items are followed by exactly one footer
 * item chosen by a LoadMoreFooterState. The footer is a spinner while loading, an error message
 * with a retry button on failure, and an empty item otherwise. A snapshotFlow watches the list's
 * layout and calls loadNextPage when the last visible item comes within three positions of the
 * final item while the state is Idle.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun PagingLazyColumn(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    loadMoreState: LoadMoreFooterState,
    loadMoreEnabled: Boolean = true,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    onRetry: () -> Unit,
    loadNextPage: () -> Unit,
    itemHolder: LazyListScope.() -> Unit,
) {
    // With no keys, remember keeps the LazyListState from the first composition, so a different
    // instance passed later is not picked up.
    val listState = remember { lazyListState }
    // Keying on loadMoreState restarts the collector on every state change, so the Idle check
    // inside reads the current state rather than an outdated one.
    LaunchedEffect(listState, loadMoreState) {
        // Convert the state into a cold Flow and collect
        snapshotFlow {
            // The footer item is always counted, so with 20 items (19 content plus footer) the
            // next page is requested once the last visible index reaches 16 or beyond.
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // Get the last visible item on the list
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // Check if should load more
            loadMoreEnabled
                    && totalItemsCount != 0
                    && lastVisibleIndex + 3 >= totalItemsCount - 1
                    && loadMoreState == LoadMoreFooterState.Idle
        }.collect {
            // snapshotFlow emits only when the Boolean changes, so loadNextPage fires once per
            // false-to-true transition, not on every scroll frame.
            if (it) {
                loadNextPage()
            }
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = verticalArrangement,
    ) {
        itemHolder()
        // Every branch adds one item, so the footer is always counted in totalItemsCount, as the
        // threshold arithmetic above assumes.
        when (loadMoreState) {
            is LoadMoreFooterState.Failure -> {
                item {
                    FailureItem(
                        loadMoreState.throwable,
                        onRetry,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
            }

            // The empty item keeps the footer slot present even when nothing is shown in it.
            LoadMoreFooterState.Idle -> {
                item {

                }
            }

            LoadMoreFooterState.Loading -> {
                item {
                    ItemLoading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
            }

            LoadMoreFooterState.Finished -> {
                item {

                }
            }
        }
    }
}

@Composable
fun ItemLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun FailureItem(
    throwable: Throwable,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = throwable.message ?: "Unknown error",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button(onClick = onRetry) {
            Text(text = "Retry")
        }
    }
}
