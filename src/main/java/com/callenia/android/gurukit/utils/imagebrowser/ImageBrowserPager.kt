/*
 * Shows one image page per URL in a horizontal pager, whose state is remembered from a clamped
 * start index. The caller builds the state with rememberImageBrowserPagerState and passes it to
 * ImageBrowserPager, along with one shared vertical drag offset and callbacks that each page
 * receives unchanged.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Clamps the start page: initialIndex 5 with pageCount 3 gives page 2, and pageCount 0 gives page
 * 0.
 */
@Composable
internal fun rememberImageBrowserPagerState(initialIndex: Int, pageCount: Int): PagerState {
    // Keep the initial page inside the valid range, also for an empty list
    val safe = initialIndex.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    return rememberPagerState(initialPage = safe) { pageCount }
}

@Composable
internal fun ImageBrowserPager(
    urls: List<String>,
    pagerState: PagerState,
    userScrollEnabled: Boolean,
    enableShare: Boolean,
    isExiting: Boolean,
    containerHeightPx: Int,
    scaleTolerance: Float,
    dragOffsetY: Animatable<Float, AnimationVector1D>,
    onDragOffsetChange: (Float) -> Unit,
    onDragAnimateTo: (target: Float, close: Boolean) -> Unit,
    onDraggingChanged: (Boolean) -> Unit,
    onClose: () -> Unit,
    onShare: (String) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = userScrollEnabled
    ) { page ->
        val url = remember(urls, page) { urls[page] }
        // All pages share the same dragOffsetY Animatable, so drag position is not tracked per
        // page.
        ImagePage(
            url,
            enableShare,
            isExiting,
            containerHeightPx,
            scaleTolerance,
            dragOffsetY,
            onDragOffsetChange,
            onDragAnimateTo,
            onDraggingChanged,
            onClose,
            onShare
        )
    }
}
