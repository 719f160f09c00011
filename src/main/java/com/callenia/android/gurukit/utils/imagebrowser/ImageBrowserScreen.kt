/*
 * Shows a full-screen, swipeable viewer for a list of image urls, with pinch zoom, tap-to-close, a
 * vertical drag-to-dismiss gesture and an optional share action. ImageBrowserScreen owns the
 * shared state: a pager state, an exit fade alpha, an exit flag and a vertical drag offset. It
 * hands the offset and its callbacks to ImageBrowserPager, and ImagePage takes the same set of
 * callbacks to report drag progress. When a drag ends, ImagePage picks a target and the screen
 * animates there, then either fades out once and closes or springs back. Changing the page resets
 * all of this state.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.callenia.android.gurukit.R
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.github.panpf.zoomimage.GlideZoomAsyncImage
import com.github.panpf.zoomimage.rememberGlideZoomState
import com.github.panpf.zoomimage.zoom.ReadMode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Hosts the pager and the overlays and owns the exit and drag state. With an empty url list it
 * shows a tip once, calls onClose and returns, so none of the later state is remembered in that
 * case.
 */
@Composable
internal fun ImageBrowserScreen(
    urls: List<String>,
    initialIndex: Int,
    enableShare: Boolean,
    showCloseButton: Boolean,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // This is null when the context is not a FragmentActivity, and then sharing is disabled both
    // for the button and for long presses.
    val activity = context as? FragmentActivity
    val pageCount = urls.size
    if (pageCount <= 0) {
        LaunchedEffect(Unit) {
            ToastUtils.showTips(R.string.label_save_failed)
            onClose()
        }
        return
    }

    val pagerState = rememberImageBrowserPagerState(initialIndex, pageCount)
    // Reads of currentIndex recompose only when the page number changes, not on every scroll
    // frame.
    val currentIndex = remember { derivedStateOf { pagerState.currentPage } }
    // A null here, for a page index outside urls, hides the share button.
    val currentShareUrl = urls.getOrNull(currentIndex.value)
    val scope = rememberCoroutineScope()
    val exitAlpha = remember { Animatable(1f) }
    var exitStarted by remember { mutableStateOf(false) }
    var containerHeightPx by remember { mutableStateOf(0) }
    val dragOffsetY = remember { Animatable(0f) }
    var isDragDismissing by remember { mutableStateOf(false) }
    // This is a one-slot buffer that drops the oldest value, so tryEmit from the gesture loop
    // never suspends or fails. With collectLatest, a burst of offsets such as 10, 25 and 40 may
    // only snap to 40.
    val dragOffsetChanges = remember { MutableSharedFlow<Float>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    // On every page change, the fade, exit flag, offset and dismiss flag return to rest, so a
    // half-finished drag or exit does not carry over to the next page.
    LaunchedEffect(currentIndex.value) {
        exitAlpha.snapTo(1f)
        exitStarted = false
        dragOffsetY.snapTo(0f)
        isDragDismissing = false
    }
    // This is a single long-lived collector that applies drag offsets. snapTo suspends, so it runs
    // here rather than inside the pointer loop.
    LaunchedEffect(Unit) {
        dragOffsetChanges.collectLatest { value -> dragOffsetY.snapTo(value) }
    }

    // 淡出后关闭，只执行一次
    suspend fun finishWithAnimation() {
        // The guard makes repeated taps, or a tap during a drag-close, run the fade and onClose
        // only once. It is set before the 240 ms fade, so calls made during the fade return at
        // once.
        if (exitStarted) return
        exitStarted = true
        exitAlpha.animateTo(0f, tween(240))
        onClose()
    }

    // Example: with a 2000 px container and an offset of -500, progress is 0.25, dragAlpha is
    // fade*0.75 and dragScale is 0.9625. Before the first measure, the height is 0 and progress
    // stays 0.
    val fade = exitAlpha.value.coerceIn(0f, 1f)
    val progress = if (containerHeightPx > 0) {
        (abs(dragOffsetY.value) / containerHeightPx).coerceIn(0f, 1f)
    } else {
        0f
    }
    val dragAlpha = (fade * (1f - progress).coerceIn(0f, 1f)).coerceIn(0f, 1f)
    // The content shrinks by at most 15 percent, reaching 0.85 at a full-height drag.
    val dragScale = (1f - progress * 0.15f).coerceIn(0.85f, 1f)

    val animateTo: (Float, Boolean) -> Unit = { target, close ->
        // Set before animating so the pager gets enableDragDismiss false while the page flies
        // out or springs back.
        isDragDismissing = true
        scope.launch {
            // On close, the page moves a full container height away before the fade. Otherwise it
            // animates back to 0 and the dismiss flag clears, which lets paging resume.
            dragOffsetY.animateTo(target)
            if (close) finishWithAnimation() else isDragDismissing = false
        }
    }
    // This wraps the suspend close for the tap and close-button callbacks.
    val finish: () -> Unit = { scope.launch { finishWithAnimation() } }
    // The check on enableShare and activity is repeated here, so long presses do nothing when
    // sharing is off or there is no FragmentActivity.
    val handleShare: (String) -> Unit = { url -> if (enableShare && activity != null) ImageBrowser.downloadAndShare(activity, url) }

    // The measured height is both the dismiss threshold base and the progress denominator. The
    // black background fades with the drag so that what lies behind shows through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { containerHeightPx = it.height }
            .background(Color.Black.copy(alpha = dragAlpha)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // 整体按拖动进度做一点轻微缩放和透明
                    alpha = dragAlpha
                    // The whole pager follows the finger vertically and shrinks with progress.
                    translationY = dragOffsetY.value
                    scaleX = dragScale
                    scaleY = dragScale
                }
        ) {
            // Paging is off during exit and during a vertical drag, so a horizontal swipe cannot
            // compete with dismissal.
            ImageBrowserPager(
                urls = urls,
                pagerState = pagerState,
                userScrollEnabled = !exitStarted && !isDragDismissing,
                enableShare = enableShare,
                isExiting = exitStarted,
                containerHeightPx = containerHeightPx,
                scaleTolerance = 0.02f,
                dragOffsetY = dragOffsetY,
                onDragOffsetChange = { offset -> dragOffsetChanges.tryEmit(offset) },
                onDragAnimateTo = animateTo,
                onDraggingChanged = { isDragDismissing = it },
                onClose = finish,
                onShare = handleShare,
            )
        }

        // The overlays hide as soon as the exit starts, over the same 240 ms as the content fade.
        AnimatedVisibility(
            visible = !exitStarted,
            enter = fadeIn(animationSpec = tween(durationMillis = 240)),
            exit = fadeOut(animationSpec = tween(durationMillis = 240)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = dragAlpha }
            ) {
                TopBar(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .windowInsetsPadding(WindowInsets.statusBars),
                    indexText = "${currentIndex.value + 1}/$pageCount",
                    showCloseButton = showCloseButton,
                    onClose = finish,
                )
                if (enableShare && activity != null && currentShareUrl != null) {
                    ShareButton(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .navigationBarsPadding()
                            .padding(end = 16.dp, bottom = 20.dp),
                        onClick = { ImageBrowser.downloadAndShare(activity, currentShareUrl) },
                    )
                }
            }
        }
    }
}

/**
 * Draws the page counter at top center and, if enabled, a round close button at the top end,
 * inside the padded box.
 */
@Composable
private fun TopBar(
    modifier: Modifier,
    indexText: String,
    showCloseButton: Boolean,
    onClose: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = indexText,
            modifier = Modifier
                .background(Color(0x80666666), CircleShape)
                .padding(horizontal = 10.dp, vertical = 2.dp)
                .align(Alignment.TopCenter),
            color = Color.White,
            fontSize = 13.sp,
            fontFamily = FontFamily(FontManager.Font.NUMBER.typeface()),
            textAlign = TextAlign.Center,
        )
        if (showCloseButton) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(36.dp)
                    .background(Color(0x80666666), CircleShape)
                    .align(Alignment.TopEnd)
            ) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Draws a 44 dp round share icon button with no content description, placed by the caller's
 * modifier.
 */
@Composable
private fun ShareButton(modifier: Modifier, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(44.dp)
            .background(Color(0x80666666), CircleShape)
    ) {
        Icon(Icons.Filled.Share, contentDescription = null, tint = Color.White)
    }
}

/**
 * Shows one zoomable image and adds a drag-to-dismiss handler that acts only while the zoom is
 * within scaleTolerance of the baseline captured after the first settled layout. Vertical drags
 * stream offsets through onDragOffsetChange; on release, the page either flies out or springs back
 * through onDragAnimateTo. A tap closes the viewer, and a long press shares when enabled.
 */
@Composable
internal fun ImagePage(
    url: String,
    enableShare: Boolean,
    isExiting: Boolean,
    containerHeightPx: Int,
    scaleTolerance: Float,
    dragOffsetY: Animatable<Float, AnimationVector1D>,
    onDragOffsetChange: (Float) -> Unit,
    onDragAnimateTo: (Float, Boolean) -> Unit,
    onDraggingChanged: (Boolean) -> Unit,
    onClose: () -> Unit,
    onShare: (String) -> Unit,
) {
    val zoomState = rememberGlideZoomState()
    zoomState.zoomable.readMode = ReadMode.Default
    val zoomable = zoomState.zoomable
    // The baseline is keyed by url and stays null until the first settled layout, which blocks
    // dismissal until then.
    val baselineUserScaleX = remember(url) { mutableStateOf<Float?>(null) }

    // This waits for the first snapshot with a non-empty visible rect and continuousTransformType
    // equal to 0, then stores scaleX. first() ends the effect, so the baseline is captured once
    // per url.
    LaunchedEffect(url) {
        val visibleKeys = snapshotFlow { zoomable.contentVisibleRect to zoomable.continuousTransformType }
        visibleKeys.filter { (visibleRect, transformType) -> !visibleRect.isEmpty && transformType == 0 }.first()
        baselineUserScaleX.value = zoomable.userTransform.scaleX
    }

    // While exiting, no handler is attached and gestures reach only the zoom image.
    val interactiveModifier = if (isExiting) {
        Modifier
    } else {
        // The keys restart the handler when the url, height or tolerance change, so the loop reads
        // current values.
        Modifier.pointerInput(url, containerHeightPx, scaleTolerance) {
            awaitEachGesture {
                // requireUnconsumed = false lets this handler see a down that the zoom component
                // already consumed.
                val down = awaitFirstDown(requireUnconsumed = false)
                // Example: with a baseline of 1.0 and a current scaleX of 1.05, the difference of
                // 0.05 exceeds 0.02, so the gesture is left to zoom.
                val baseline = baselineUserScaleX.value
                // 图片被放大时不处理下拉关闭，交给缩放组件
                if (isExiting || baseline == null ||
                    abs(zoomable.userTransform.scaleX - baseline) > scaleTolerance
                ) return@awaitEachGesture
                var dragging = false
                // The drag starts from the current offset, so grabbing the page mid-animation
                // continues from where it is.
                var offset = dragOffsetY.value
                while (true) {
                    val event = awaitPointerEvent()
                    val change = event.changes.firstOrNull { it.id == down.id }
                    // The gesture ends when the tracked finger lifts or disappears, or when a
                    // second finger joins.
                    if (change == null || !change.pressed || event.changes.size > 1) break
                    val delta = change.positionChange()
                    if (!dragging) {
                        // Events without movement cannot decide the direction.
                        if (delta == Offset.Zero) continue
                        // 横向滑动交给翻页处理
                        if (abs(delta.y) <= abs(delta.x)) break
                        // Once vertical wins, dragging stays on and only the y motion accumulates,
                        // even if later moves are sideways.
                        dragging = true
                        onDraggingChanged(true)
                    }
                    offset += delta.y
                    onDragOffsetChange(offset)
                    // Consuming the change keeps the zoom and the pager from also acting on it.
                    change.consume()
                }
                if (dragging) {
                    onDraggingChanged(false)
                    // Example: at a height of 2000, an offset of 450 exceeds 400, so the page
                    // closes toward 2000. An offset of -300 springs back to 0.
                    val close = containerHeightPx > 0 && abs(offset) > containerHeightPx * 0.2f
                    val target = if (close) {
                        if (offset > 0f) containerHeightPx.toFloat() else -containerHeightPx.toFloat()
                    } else {
                        0f
                    }
                    // The screen's animateTo sets the dismiss flag to true again right after the
                    // false sent above.
                    onDragAnimateTo(target, close)
                }
            }
        }
    }

    // A tap always closes the viewer, while a long press passes the url to onShare only when
    // sharing is enabled.
    GlideZoomAsyncImage(
        url,
        contentDescription = "image",
        modifier = interactiveModifier.fillMaxSize(),
        zoomState = zoomState,
        onLongPress = {
            if (enableShare) {
                onShare(url)
            }
        },
        onTap = { onClose() },
    )
}
