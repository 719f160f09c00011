/*
 * Holds three composable lambdas, each of type (Boolean, Int, Float) -> Unit, that call
 * DefaultRefreshIndicator with the arguments they receive.
 */
package com.callenia.android.guruuicomponent.compose.pulltorefresh

import androidx.compose.runtime.Composable

/**
 * Being an object, each property is created once and the same lambda instance is shared by every
 * caller.
 */
internal object ComposableSingletonsPullToRefreshKt {
    /**
     * All three forward their arguments unchanged to DefaultRefreshIndicator, one for each of
     * PullToRefresh's three overloads, in their order in PullToRefresh.kt.
     */
    internal val scrollableStateRefreshIndicator: @Composable (Boolean, Int, Float) -> Unit =
        { _isRefreshing: Boolean, pullOffset: Int, distancePx: Float ->
            DefaultRefreshIndicator(
                _isRefreshing,
                pullOffset,
                distancePx,
            )
        }

    /**
     * This has the same body as scrollableStateRefreshIndicator but is a separate instance, so
     * editing one lambda does not change the others.
     */
    internal val refreshIndicator: @Composable (Boolean, Int, Float) -> Unit =
        { isRefreshing: Boolean, pullOffset: Int, distancePx: Float ->
            DefaultRefreshIndicator(
                isRefreshing,
                pullOffset,
                distancePx,
            )
        }

    /**
     * This is also identical in body, and it too must be edited on its own to change its
     * behaviour.
     */
    internal val suspendRefreshIndicator: @Composable (Boolean, Int, Float) -> Unit =
        { isRefreshing: Boolean, pullOffset: Int, distancePx: Float ->
            DefaultRefreshIndicator(
                isRefreshing,
                pullOffset,
                distancePx,
            )
        }
}
