/*
 * Embeds a view-based refresh header in Compose. The factory inflates the header layout once and
 * styles it for the given background. On each update, one nullable header callback is chosen from
 * the current refresh state.
 */
package com.callenia.android.guruuicomponent.compose.pulltorefresh

import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.callenia.android.guruuicomponent.library.databinding.LayoutRefreshHeaderBinding
import com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout

@Composable
fun GlhRefreshIndicator(
    modifier: Modifier,
    isLightBackground: Boolean?,
    isRefreshing: Boolean,
    willRefresh: () -> Boolean,
    offsetProgress: () -> Float,
) {
    AndroidView(
        factory = { context ->
            val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context))
            with(GlhPullToRefreshLayout) { binding.setupWithGlhStyle(isLightBackground) }
            binding.root
        },
        modifier = modifier,
        update = { view ->
            when {
                // Branch order sets priority: refreshing beats over-pull, and over-pull beats
                // plain progress; an unset callback is skipped.
                isRefreshing -> view.doOnRefreshing?.invoke()
                willRefresh() -> view.doOnOverPullStart?.invoke()
                else -> offsetProgress().let { progress ->
                    when (progress) {
                        // Only an exact 0f reaches doOnRefreshStart; any other value, such as
                        // 0.4f, is passed on as doOnPulling(0.4f).
                        0f -> view.doOnRefreshStart?.invoke()
                        else -> view.doOnPulling?.invoke(progress)
                    }
                }
            }
        }
    )
}
