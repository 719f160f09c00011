/*
 * Writes the given page index into the shared current-page state, replacing its old value.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.runtime.MutableIntState

internal fun pagerInLazyColumnPageChange(currentPage: MutableIntState, page: Int) {
                    currentPage.intValue = page
                }
