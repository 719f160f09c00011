/*
 * Lays out up to ten entrance shortcuts as a vertical stack of horizontal rows, with each cell an
 * icon, an optional badge and a one-line name. setup trims the list and skips the rebuild when the
 * trimmed list equals the stored one. Otherwise it picks a column count and fills each row with
 * cells from getItemView. Each cell loads its icon through Glide and, when tapped, passes its
 * router string to PageRouter.
 */
package com.callenia.luyan.home.feedsflow.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView
import com.callenia.android.guruuicomponent.imageload.GlideResult
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.util.router.PageRouter

class EntranceView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        setUpPadding()
    }

    /**
     * The 10dp left and right padding is the same 20dp that setup subtracts from the screen width
     * when it sizes cells.
     */
    private fun setUpPadding() {
        this.setPadding(
            DisplayUtil.dip2px(10),
            DisplayUtil.dip2px(24),
            DisplayUtil.dip2px(10),
            DisplayUtil.dip2px(24)
        )
    }

    /**
     * Builds one cell: a 42dp-high icon area with 4dp top padding, then the name 5dp below it,
     * both stretched to the cell width.
     */
    private fun getItemView(itemWidth: Int, item: EntranceModel?): View {

        val imageSize = DisplayUtil.dip2px(36)

        val imageView = BadgedImageView(context).apply {
            // Equal side padding of (itemWidth - 36dp) / 2 centres the 36dp icon horizontally in
            // the cell.
            setPadding(
                (itemWidth - imageSize) / 2,
                DisplayUtil.dip2px(4),
                (itemWidth - imageSize) / 2,
                0
            )

            displayMode = BadgedImageView.DisplayMode.CENTER_ALIGN_IMAGE_END

            badgeMarginTop = 0f

            scaleType = ImageView.ScaleType.FIT_CENTER

            badgeText = item?.badgeText
        }

        val textContext = ContextThemeWrapper(context, R.style.text_12_333)
        val textView = TextView(textContext).apply {
            isSingleLine = true
            gravity = Gravity.CENTER
            text = item?.name

        }

        val itemView = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(
                imageView,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(42)
                )
            )

            addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = DisplayUtil.dip2px(5)
            })
        }

        // Only the first callback Glide delivers is handled; later ones are ignored.
        Glide.with(itemView.context).asBitmap().load(item?.iconUrl).into(object : CustomTarget<Bitmap>() {
            // Each cell's target has its own flag, so one cell's load never blocks another's.
            var isReturned = false

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (!isReturned) {
                    GlideResult.Failed<Bitmap>(errorDrawable).succeed { imageView.setImageBitmap(it.resource) }
                    isReturned = true
                }
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (!isReturned) {
                    GlideResult.Success(resource, transition).succeed { imageView.setImageBitmap(it.resource) }
                    isReturned = true
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (!isReturned) {
                    GlideResult.Failed<Bitmap>(placeholder).succeed { imageView.setImageBitmap(it.resource) }
                    isReturned = true
                }
            }
        })

        itemView.setOnClickListener {
            // A null item passes a null route string to PageRouter.
            PageRouter.route(itemView.context, item?.router)
        }

        return itemView
    }

    class EntranceModel(
        val iconUrl: String?,
        val name: String?,
        val router: String?,
        val badgeText: String? = null
    )

    /**
     * The last list applied by setup, already capped at ten; it is only used to skip identical
     * rebuilds.
     */
    private var data: List<EntranceModel>? = null

    fun setup(entrances: List<EntranceModel>?) {
        // A null list leaves the current rows in place, while an empty list clears them and adds
        // none, because no column count matches size zero.
        if (entrances == null) return
        val data = if (entrances.size <= 10) entrances else entrances.subList(0, 10)
        // List equality compares elements with equals, which EntranceModel does not override, so
        // the rebuild is skipped only for the same model instances in the same order.
        if (this.data == data) return
        this.data = data

        removeAllViews()
        // Up to five items share one row; 6 to 8 items use four columns and 9 or 10 use five, so 7
        // items give rows of 4 and 3.
        val columnCount = when (data.size) {
            in 1..5 -> data.size
            in 6..8 -> 4
            in 9..10 -> 5
            else -> null
        }

        columnCount?.let {
            val itemSize = data.size.coerceAtMost(it)
            // With a 1080px screen and 60px for the 20dp padding, four columns give (1080 - 60) /
            // 4 = 255px per cell.
            val itemWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20)) / itemSize
            data.chunked(it).forEachIndexed { index, entrances ->
                addView(LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    entrances.forEach {
                        // First-row cells get width 0 and weight 1, so they split the row equally.
                        // Later rows use a fixed itemWidth and no weight, so a short last row
                        // lines up with the columns above and leaves its right side empty.
                        addView(
                            (getItemView(itemWidth, it)),
                            LayoutParams(
                                if (index == 0) 0 else itemWidth,
                                DisplayUtil.dip2px(66),
                                if (index == 0) 1f else 0f
                            )
                        )
                    }
                })
            }
        }
    }


}
