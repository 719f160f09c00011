/*
 * Wraps content in a pull-to-refresh container that slides the content down by an animated pixel
 * offset and passes that offset to a caller-supplied indicator. The deprecated overload takes the
 * offset from Accompanist SwipeRefresh's indicator slot and damps pulls past the trigger distance.
 * The current overload derives it from the Material 3 pull state's distance fraction. A
 * suspend-based overload keeps its own refreshing flag around the caller's work, and
 * DefaultRefreshIndicator uses the offset and trigger distance to place and drive
 * GlhRefreshIndicator.
 */
package com.callenia.android.guruuicomponent.compose.pulltorefresh

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Deprecated("Use the one witch is not require [@Param scrollableState]")
@Composable
fun <T : ScrollableState> PullToRefresh(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    scrollableState: T,
    triggerDistance: Dp = 60.dp,
    refreshIndicator: @Composable (Boolean, Int, Float) -> Unit = {_, _, _ ->},
    enabled: Boolean = true,
    onRefresh: (() -> Unit),
    content: @Composable (scrollableState: T) -> Unit,
) {
    // Target offset in pixels, written from inside the indicator lambda and read through the
    // animated scrollOffset below.
    val offSet = remember {
        mutableStateOf(0)
    }
    val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
    val swipeRefreshState =
        rememberSwipeRefreshState(isRefreshing)

    // Animating the target smooths jumps, such as the snap back to zero on release or to the
    // trigger distance when refreshing starts.
    val scrollOffset by animateIntAsState(
        offSet.value
    )
    val density = LocalDensity.current
    val triggerDistancePx = with(density) { triggerDistance.toPx() }
    // Worked example: with triggerDistancePx at 150 and indicatorOffset at 250, the over-pull
    // branch gives 150 + round(100 × 0.1) = 160, so the extra 100 px of drag moves the content
    // only 10 px.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onRefresh,
        modifier = modifier,
        swipeEnabled = enabled,
        refreshTriggerDistance = triggerDistance,
        indicator = {
            indicatorState: SwipeRefreshState, dp: Dp ->
            val processOverScroll = indicatorState.indicatorOffset.roundToInt() > triggerDistancePx

            offSet.value = indicatorState.indicatorOffset.roundToInt() + if (processOverScroll) 100 else 0
            // Past the trigger distance, further pulling is damped
            offSet.value = if (processOverScroll) triggerDistancePx.roundToInt() + ((indicatorState.indicatorOffset - triggerDistancePx) * 0.1f).roundToInt()
            else if (indicatorState.isRefreshing) {
                // Short of the trigger distance while refreshing, the content is held exactly at
                // the trigger distance.
                triggerDistancePx.roundToInt()
            } else {
                // Below the trigger distance with no refresh running, the content follows the drag
                // one to one.
                indicatorState.indicatorOffset.roundToInt()
            }
        },
        clipIndicatorToPadding = false,
        content = {
            refreshIndicator(swipeRefreshState.isRefreshing, scrollOffset, triggerDistancePx)
            Box(
                modifier = Modifier
                    .offset {
                        // This block runs on every placement pass, and stopScroll is a suspend
                        // call, so it is launched. While the content is displaced, it halts any
                        // scroll of the inner scrollable so that scroll does not compete with the
                        // pull.
                        if (scrollOffset > 0) lifecycleScope.launch {
                            scrollableState.stopScroll()
                        }
                        IntOffset(
                            x = 0,
                            y = scrollOffset
                        )
                    }
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The content gets back the same scrollableState it was given, so it can attach
                // that state to its own list.
                content(scrollableState)
            }
        })
}

@Composable
fun PullToRefresh(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    triggerDistance: Dp = 60.dp,
    refreshIndicator: @Composable (Boolean, Int, Float) -> Unit = {_, _, _ ->},
    enabled: Boolean = true,
    onRefresh: (() -> Unit),
    content: @Composable () -> Unit,
) {
    // Target offset in pixels, fed by the distance-fraction collector below.
    val offSet = remember {
        mutableIntStateOf(0)
    }

    val scrollOffset by animateIntAsState(
        offSet.intValue
    )
    val density = LocalDensity.current
    val triggerDistancePx = with(density) { triggerDistance.toPx() }
    val pullToRefreshState = rememberPullToRefreshState()

    // Keyed on the state object only, so the collector keeps the triggerDistancePx it captured at
    // launch. A fraction of 1 maps to the trigger distance: a fraction of 1.4 with 150 px gives an
    // offset of 210.
    LaunchedEffect(pullToRefreshState) {
        snapshotFlow { pullToRefreshState.distanceFraction }.collect { distanceFraction ->
            offSet.intValue = (distanceFraction * triggerDistancePx).roundToInt()
        }
    }

    // When disabled, the content is shown without the box, offset or indicator.
    if (enabled) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier.clipToBounds(),
            state = pullToRefreshState,
            indicator = { refreshIndicator(isRefreshing, scrollOffset, triggerDistancePx) },
            content = {
                Box(
                    modifier = Modifier
                        .offset {
                            IntOffset(0, scrollOffset)
                        }
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            })
    } else {
        content()
    }
}

@Composable
fun PullToRefresh(
    modifier: Modifier = Modifier,
    triggerDistance: Dp = 60.dp,
    refreshIndicator: @Composable (Boolean, Int, Float) -> Unit = {_, _, _ ->},
    enabled: Boolean = true,
    onRefresh: (suspend () -> Unit),
    content: @Composable () -> Unit,
) {
    // Refreshes are launched in this composition-bound scope, so they are cancelled when this call
    // leaves composition.
    val scope = rememberCoroutineScope()
    val isRefreshing = remember { mutableStateOf(false) }
    PullToRefresh(
        modifier = modifier,
        isRefreshing = isRefreshing.value,
        triggerDistance = triggerDistance,
        refreshIndicator = refreshIndicator,
        enabled = enabled,
        onRefresh = {
            scope.launch {
                isRefreshing.value = true
                try {
                    onRefresh()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the launched coroutine ends as cancelled and is
                    // not treated as a failed refresh.
                    throw e
                } catch (e: Exception) {
                    // A failed refresh only ends the refreshing state.
                } finally {
                    // Runs on success, failure and cancellation alike, so the refreshing flag
                    // never stays set.
                    isRefreshing.value = false
                }
            }
        },
        content = content)
}

@Composable
fun DefaultRefreshIndicator(isRefreshing: Boolean, scrollOffset: Int, triggerDistance: Float) {
    val refreshIndicatorHeight = 60.dp
    // Height in whole pixels. At density 2.5 this is 150, so the indicator starts fully above the
    // content's top edge.
    val indicatorHeightPx = with(LocalDensity.current) { refreshIndicatorHeight.toPx() }.toInt()
    GlhRefreshIndicator(
        modifier = Modifier
            .offset {
                // Places the indicator's bottom edge at the content's shifted top. With a 150 px
                // indicator and a 75 px scrollOffset, y is -75, so half of it shows.
                IntOffset(
                    x = 0,
                    y = scrollOffset - indicatorHeightPx
                )
            }
            .fillMaxWidth()
            .height(refreshIndicatorHeight),
        isLightBackground = null,
        isRefreshing = isRefreshing,
        willRefresh = {
            scrollOffset > triggerDistance
        },
        offsetProgress = {
            (scrollOffset / triggerDistance).coerceAtMost(1F)
        })
}
