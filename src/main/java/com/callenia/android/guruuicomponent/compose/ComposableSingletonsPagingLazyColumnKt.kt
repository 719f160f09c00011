/*
 * Holds fixed composable lambdas for a paging list: equal 48dp spacers to place before and after
 * the items, a full-width loading row, and a RETRY text label.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsPagingLazyColumnKt {
    val leadingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }

    /**
     * Uses the same 48dp height as both spacers, so each of these three items takes an
     * equal-height slot.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = { ItemLoading(Modifier.fillMaxWidth().height(48.dp)) }

    val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }

    /**
     * The RowScope receiver means it can only fill row-scoped content slots, such as a Material3
     * button's content.
     */
    val retryLabel: @Composable RowScope.() -> Unit = { Text("RETRY") }
}
