/*
 * Four states of a load-more footer; only Failure carries data, the thrown error.
 */
package com.callenia.android.guruuicomponent.compose

sealed class LoadMoreFooterState {
    object Idle : LoadMoreFooterState()
    object Loading : LoadMoreFooterState()
    data class Failure(val throwable: Throwable) : LoadMoreFooterState()
    object Finished : LoadMoreFooterState()
}
