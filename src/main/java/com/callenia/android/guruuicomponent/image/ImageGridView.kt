/*
 * Shows up to nine images as one picture or as a grid of cells, depending on how many URLs are
 * set. Setting imageURLs picks a Mode from the URL count or, for one URL, from its guru_width and
 * guru_height query values, then asks for a new layout. onMeasure sizes the view through
 * calculateViewSize using the widest width it has measured so far. onLayout places the nine Item
 * children, and images load only after a layout has happened. Taps call clickAction, or the shared
 * defaultClickAction if it is unset, with the full URL list and the tapped index.
 */
package com.callenia.android.guruuicomponent.image

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.callenia.android.baseextensions.convenience.queryValueAt
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.view.rounded
import com.callenia.android.guruuicomponent.view.click.findLongClickableParent
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.net.URL
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 图片宫格视图
 *
 * 1. 如果只有一张图，直接展示这张图。图片的显示的逻辑，分为正常的图，和超长的图两种。超长的图会在右下角添标签显示“长图”两个字。
 * 2. 如果有多张，分2种情况，4张图的情况下使用2行两列展示。其他图的情况都使用三列的情况来展示。单图的基准边长为 测量宽度 * 237 / 375
 */
class ImageGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyle, defStyleRes) {
    companion object {
        /**
         * Shared by every instance and used only when an instance has no clickAction of its own.
         */
        var defaultClickAction: ((Context, List<String>, Int) -> Unit)? = null
    }

    val spacing: Int = 3
    var clickAction: ((Context, List<String>, Int) -> Unit)? = null

    /**
     * The spacing in pixels, for example 9 px at a density of 3.
     */
    private val spacingPixel: Float = spacing * context.resources.displayMetrics.density

    /**
     * Only grows in onMeasure, so a later, narrower measure pass keeps the earlier, larger width.
     */
    var maxWidthPixel: Int = 0

    private val maxAspectRatio = 1.3275862f

    /**
     * Always nine cells, added as children in index order; URLs past the ninth are never shown.
     * Each click listener captures its own index.
     */
    private val gridItems = List(9) { index ->
        Item(context).apply {
            this.onClick {
                (clickAction ?: defaultClickAction)?.invoke(context, imageURLs, index)
            }
            setOnLongClickListener {
                // Returns false when there is no long-clickable parent, so the long press is not
                // consumed.
                findLongClickableParent()?.performLongClick() ?: false
            }
        }
    }.onEach { item ->
        addView(item)
    }

    var imageURLs: List<String> = emptyList()
        set(value) {
            field = value
            mode = Mode.fromImageURLs(value)
            requestLayout()
            //布局完成后再loadImage
            if (isLaidOut && !isLayoutRequested) {
                loadImage()
            } else {
                // This listener removes itself before loading, so it loads images once, on the
                // next layout.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        loadImage()
                    }
                })
            }
        }

    private var mode: Mode = Mode.SQUARE

    val columnCount: Int
        get() = if (imageURLs.size > 1) {
            // One column for zero or one URL, two columns for exactly four URLs, and three columns
            // otherwise.
            if (imageURLs.size == 4) 2 else 3
        } else 1

    /**
     * Rounds the division up: five URLs in three columns give 1 + 1 = 2 rows, and no URLs give 0
     * rows.
     */
    val rowCount: Int
        get() = imageURLs.size / columnCount + if (imageURLs.size % columnCount > 0) 1 else 0

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Children are placed again only when this view's own bounds change.
        if (!changed) return
        val width = right - left
        val height = bottom - top
        when (mode) {
            is Mode.GRID -> {
                // The cell size always assumes three columns, even for the two-column layout of
                // four images. For example, (300 − 2·9) / 3 = 94 px.
                val imageItemSizePx =
                    ((maxWidthPixel - spacingPixel * (3 - 1)) / 3f)
                val imageItemSize = imageItemSizePx.roundToInt()
                gridItems.forEachIndexed { index, item ->
                    val x: Int = (index % columnCount * (spacingPixel + imageItemSizePx)).toInt()
                    val y: Int = (index / columnCount * (spacingPixel + imageItemSizePx)).toInt()
                    item.layout(x, y, x + imageItemSize, y + imageItemSize)
                }
            }
            else -> {
                // Only the first cell gets bounds. The other cells keep whatever bounds they had.
                gridItems.first().layout(0, 0, width, height)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        // An unspecified spec can report 0, and taking the maximum keeps the last real width.
        maxWidthPixel = max(maxWidthPixel, measureWidth)
        if (imageURLs.isNotEmpty()) {
            val (width, height) = calculateViewSize(imageURLs, maxWidthPixel)
            setMeasuredDimension(width, height)
        } else {
            setMeasuredDimension(0, 0)
        }
    }

    fun calculateViewSize(urls: List<String>, maxRange: Int? = null): Pair<Int, Int> {
        // Falls back to the screen width when no range is given.
        val realWidth = maxRange ?: DisplayUtil.getScreenWidth()
        // The base side is 237/375 of the width, so a width of 375 gives 237.
        val desiredHeight = (realWidth * 237 / 375f).roundToInt()
        val mode = Mode.fromImageURLs(urls)
        return when (mode) {
            is Mode.SQUARE -> desiredHeight to desiredHeight
            is Mode.PORTRAIT -> {
                // Aspect is capped at maxAspectRatio. A 100×300 image gives 3, which is capped at
                // 1.3275862, so the width is 237 / 1.3275862 ≈ 179 with a height of 237.
                val heightToWidth = mode.height.toFloat() / mode.width
                (desiredHeight / heightToWidth.coerceAtMost(maxAspectRatio)).roundToInt() to desiredHeight
            }
            is Mode.LANDSCAPE -> {
                // The width stays at the base side and the height shrinks. A 200×160 image gives
                // 1.25, under the cap, so the height is 237 / 1.25 ≈ 190.
                val widthToHeight = mode.width.toFloat() / mode.height
                desiredHeight to (desiredHeight / widthToHeight.coerceAtMost(maxAspectRatio)).roundToInt()
            }
            is Mode.GRID -> {
                val imageItemSizePx = ((realWidth - spacingPixel * (3 - 1)) / 3f)
                // Two URLs give min(3, 2) = 2 columns, and four URLs give 2 columns.
                val maxColumns = min(if (urls.size == 4) 2 else 3, urls.size)
                // Width 300 with 5 URLs gives cells of 94, 3 columns and 2 rows, so the size is
                // 300 × 197.
                val maxRows = (urls.size + maxColumns - 1) / maxColumns
                (imageItemSizePx * maxColumns + (maxColumns - 1) * spacingPixel).roundToInt() to (imageItemSizePx * maxRows + (maxRows - 1) * spacingPixel).roundToInt()
            }
        }
    }

    /**
     * Cells past the end of the list get null, which hides them and clears their image.
     */
    private fun loadImage() {
        gridItems.forEachIndexed { index, item ->
            item.load(imageURLs.getOrNull(index))
        }
    }

    /**
     * One cell: a bordered, rounded image, with a label pinned to its bottom-right corner for very
     * long or very wide images.
     */
    class Item(context: Context) : ViewGroup(context) {
        val imageView = QMUIRadiusImageView2(context).apply {
            setBorderColor(
                getColorCompat(
                    context,
                    R.color.border_weak_color
                )
            )
            borderWidth = DisplayUtil.dip2px(0.5f).toInt()
            radius = DisplayUtil.dip2px(5)
        }

        /**
         * The background alpha is 255 * 39 / 100 = 99 by integer division.
         */
        val longImageLabel = TextView(context).apply {
            text = context.getString(R.string.tag_long_picture)
            textSize = 11.0f
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.text_onprimary_color))
            setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    Color.parseColor("#6F97D0"),
                    255 * 39 / 100
                )
            )
        }

        init {
            addView(imageView)
            // Added after the image so it draws on top. Its 30×20 dp params are read again in
            // onLayout to place it.
            addView(
                longImageLabel,
                LayoutParams(
                    DisplayUtil.dip2px(30),
                    DisplayUtil.dip2px(20)
                )
            )
            rounded(3)
        }

        override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ) {
            if (!changed) return
            val width = right - left
            val height = bottom - top
            imageView.layout(0, 0, width, height)
            // Aligns the label's right and bottom edges with the cell, using its layout params for
            // its size.
            longImageLabel.apply {
                layout(
                    width - layoutParams.width,
                    height - layoutParams.height,
                    width,
                    height
                )
            }
        }

        fun load(url: String?) {
            visibility = (!url.isNullOrBlank()).getVisibility()
            // A null or blank URL hides the cell and cancels any earlier Glide request, so a
            // reused cell does not show a stale image.
            if (url.isNullOrBlank()) {
                clear()
                return
            }
            imageView.loadImageUrl(url)
            // The cut-off is 1.2 times the screen's height-to-width ratio. A 1080×1920 screen
            // gives 1920 · 1.2 / 1080 ≈ 2.13, so a 1000×3000 image (ratio 3) gets the label.
            val exceedRatio = 1.2
            // 宽高比（或高宽比）超过屏幕高宽比的 1.2 倍时显示长图标签
            val screenRatio = DisplayUtil.getScreenHeight() * exceedRatio / DisplayUtil.getScreenWidth().toDouble()
            // A malformed URL is logged and yields null, which leaves both dimensions 0 and hides
            // the label.
            val uri = try {
                URL(url)
            } catch (e: Throwable) {
                Log.w("CatchAll", e)
                null
            }
            val imageWidth = uri?.queryValueAt("guru_width")?.toDoubleOrNull() ?: 0.0
            val imageHeight = uri?.queryValueAt("guru_height")?.toDoubleOrNull() ?: 0.0
            longImageLabel.visibility = if (imageWidth > 0 && imageHeight > 0) {
                ((imageWidth / imageHeight > screenRatio)
                        || (imageHeight / imageWidth > screenRatio))
                    .getVisibility()
            } else {
                // Missing or unparsable dimensions never show the label.
                false.getVisibility()
            }
        }

        /**
         * Cancels the pending Glide request for this image view and releases its resource.
         */
        fun clear() {
            Glide.with(imageView).clear(imageView)
        }
    }

    /**
     * SQUARE also covers an empty list and images without readable dimensions. The PORTRAIT and
     * LANDSCAPE cases keep the rounded query values.
     */
    sealed class Mode {
        object SQUARE : Mode()
        class PORTRAIT(val width: Int, val height: Int) : Mode()
        class LANDSCAPE(val width: Int, val height: Int) : Mode()
        class GRID(val count: Int) : Mode()

        companion object {
            fun fromImageURLs(urls: List<String>): Mode {
                return when {
                    urls.size > 1 -> GRID(urls.size)
                    else -> {
                        // An empty list passes null here. The constructor then fails, the error is
                        // caught, both sizes become 0, and the result is SQUARE.
                        val url = try {
                            URL(urls.firstOrNull())
                        } catch (e: Throwable) {
                            null
                        }
                        val width =
                            url?.queryValueAt("guru_width")?.toDoubleOrNull()?.roundToInt()
                                ?: 0
                        val height =
                            url?.queryValueAt("guru_height")?.toDoubleOrNull()?.roundToInt()
                                ?: 0
                        // If only one dimension is present, the other is 0, so calculateViewSize
                        // gets an infinite ratio, which the cap holds at maxAspectRatio.
                        when {
                            width > height -> LANDSCAPE(width, height)
                            width < height -> PORTRAIT(width, height)
                            else -> SQUARE
                        }
                    }
                }
            }
        }
    }
}
