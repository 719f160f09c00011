// Stands in for zoomimage's Glide image (com.github.panpf.zoomimage), which no registry serves:
// loads the model with Glide and shows it with pinch zoom, tap and long press.
package com.github.panpf.zoomimage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.panpf.zoomimage.compose.zoom.ZoomableState
import com.github.panpf.zoomimage.util.IntSizeCompat

class GlideZoomState {
    val zoomable = ZoomableState()
}

@Composable
fun rememberGlideZoomState(): GlideZoomState = remember { GlideZoomState() }

@Composable
fun GlideZoomAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    zoomState: GlideZoomState = rememberGlideZoomState(),
    onLongPress: ((Offset) -> Unit)? = null,
    onTap: ((Offset) -> Unit)? = null,
) {
    val context = LocalContext.current
    var bitmap by remember(model) { mutableStateOf<Bitmap?>(null) }
    var box by remember { mutableStateOf(IntSize.Zero) }
    DisposableEffect(model) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { bitmap = resource }
            override fun onLoadCleared(placeholder: Drawable?) { bitmap = null }
        }
        Glide.with(context).asBitmap().load(model).into(target)
        onDispose { Glide.with(context).clear(target) }
    }
    val zoomable = zoomState.zoomable
    val image = bitmap
    val readMode = image != null && zoomable.readMode?.accept(IntSizeCompat(image.width, image.height), IntSizeCompat(box.width, box.height)) == true
    // While an image is shown, this sets the visible rect to the whole box. In zoomimage it is the
    // visible part of the content in content coordinates, and it follows the zoom.
    LaunchedEffect(image, box) {
        zoomable.contentVisibleRect = if (image != null) IntRect(0, 0, box.width, box.height) else IntRect.Zero
    }
    Box(
        modifier
            .onSizeChanged { box = it }
            .pointerInput(zoomable.disabledGestureTypes) {
                if (zoomable.disabledGestureTypes and 2 == 0) {
                    // Only pinch and pan are handled here. zoomimage also zooms on a double tap
                    // and flings the content, which this stub does not do.
                    detectTransformGestures { _, pan, zoom, _ -> zoomable.transform(size.width, size.height, zoom, pan) }
                }
            }
            .pointerInput(onTap, onLongPress) { detectTapGestures(onTap = onTap, onLongPress = onLongPress) },
        contentAlignment = alignment
    ) {
        if (image != null) {
            Image(
                image.asImageBitmap(),
                contentDescription,
                alignment = if (readMode) Alignment.TopCenter else alignment,
                contentScale = if (readMode) ContentScale.FillWidth else ContentScale.Fit,
                modifier = Modifier.graphicsLayer {
                    scaleX = zoomable.userTransform.scaleX
                    scaleY = zoomable.userTransform.scaleX
                    translationX = zoomable.userTransform.offset.x
                    translationY = zoomable.userTransform.offset.y
                }
            )
        }
    }
}
