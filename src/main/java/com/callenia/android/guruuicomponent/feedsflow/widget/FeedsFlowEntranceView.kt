/*
 * Lays out up to ten entrance shortcuts as a grid of icon-and-label cells, with optional spacer
 * rows between the rows of cells. A caller passes a list and a click callback to setup, which
 * clamps the list, checks whether anything changed and then hands off to setupHolderViews. That
 * method picks a column count, builds or reuses the cells and binds each cell to its entry. Cells
 * are inner-class views that read the outer icon size and the shared onItemClick field, so a new
 * callback takes effect without rebinding. Grid slots past the end of the list are bound to null
 * and show nothing.
 */
package com.callenia.android.guruuicomponent.feedsflow.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlin.math.ceil

class FeedsFlowEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    /**
     * One entry. router is the value passed to the click callback, and badgeText goes to the icon
     * badge, which hides it when it is null, empty or "0".
     */
    data class EntranceModel(
        val iconUrl: String?,
        val name: String?,
        val router: String?,
        val badgeText: String? = null
    )

    /**
     * Last list passed to setup after clamping, compared by equality to skip redundant rebuilds.
     */
    private var data: List<EntranceModel>? = null

    /**
     * Icon sides default to 36dp converted to pixels, and the XML attributes below override width
     * and height separately, already in pixels.
     */
    private val defaultIconSide = DisplayUtil.dip2px(36)
    private var iconWidth = defaultIconSide
    private var iconHeight = defaultIconSide
    /**
     * Height in pixels of the spacer placed between rows; zero means the rows touch.
     */
    private var verticalDividerHeight: Int = 0

    init {
        orientation = VERTICAL
        attrs?.run {
            val a: TypedArray =
                context.obtainStyledAttributes(
                    this,
                    R.styleable.FeedsFlowEntranceView
                )
            iconWidth = a.getDimension(
                R.styleable.FeedsFlowEntranceView_entrance_view_recover_icon_width,
                defaultIconSide.toFloat()
            ).toInt()
            iconHeight = a.getDimension(
                R.styleable.FeedsFlowEntranceView_entrance_view_recover_icon_height,
                defaultIconSide.toFloat()
            ).toInt()
            verticalDividerHeight =
                a.getDimension(R.styleable.FeedsFlowEntranceView_entrance_column_divider_height, 0f)
                    .toInt()
            a.recycle()
        }
    }

    /**
     * The spacer is an empty View, so it only adds vertical space of the divider height.
     */
    private fun getVerticalDivider(): View {
        return View(context)
    }

    /**
     * Every cell reads this at click time, so replacing it redirects clicks on existing cells too.
     */
    private var onItemClick: ((String?) -> Unit)? = null

    /**
     * Keeps the current divider height and lets the column count be chosen from the list size.
     */
    fun setup(entrances: List<EntranceModel>?, callback: ((String?) -> Unit)?) {
        setup(
            entrances,
            verticalDividerHeight = null,
            columnCount = null,
            callback = callback
        )
    }

    fun setup(
        entrances: List<EntranceModel>?,
        verticalDividerHeight: Int? = null,
        columnCount: Int? = null,
        callback: ((String?) -> Unit)?
    ) {
        // Only a non-null height that differs from the current one counts as a change; null keeps
        // the old height.
        val dividerChanged = verticalDividerHeight != null && verticalDividerHeight != this.verticalDividerHeight
        verticalDividerHeight?.run {
            this@FeedsFlowEntranceView.verticalDividerHeight = this
        }
        onItemClick = callback
        // At most ten entries are shown, and a null list stays null and yields no cells.
        val entrancesClamped = entrances?.take(10)
        // EntranceModel is a data class, so an equal list with the same divider and columns skips
        // the rebuild. The callback was already replaced above, and cells read onItemClick at click
        // time, so clicks still reach the newest callback.
        if (data == entrancesClamped && !dividerChanged && (columnCount == null || columnCount == holderColumnCount)) {
            return
        }
        data = entrancesClamped
        // A new divider height needs new rows, so the cells are dropped and built again.
        if (dividerChanged) holderViews = null
        setupHolderViews(columnCount)
    }

    private var holderViews: List<HolderView>? = null
    private var holderColumnCount = 0
    private fun setupHolderViews(forcedColumnCount: Int?) {
        val count = data?.count() ?: 0
        // When no column count is forced, 1–5 entries use one row of that many columns, 6–8 use 4
        // columns, and 0 or 9–10 use 5. For example, 7 entries give 4 columns and 2 rows, leaving
        // the eighth cell empty.
        val columnCount = forcedColumnCount ?: if (count in 1..5) {
            count
        } else if (count in 6..8) {
            4
        } else {
            5
        }
        // Rounds up so a partial last row still gets cells, e.g. 7 / 4f = 1.75 becomes 2 rows,
        // while an empty list gives 0 rows.
        val rowCount = ceil(count / columnCount.toFloat()).toInt()
        // Cells are rebuilt only when the total cell count or the column count changes. Otherwise
        // the existing cells are kept and only rebound below.
        if (rowCount * columnCount != holderViews?.count() ?: 0 || columnCount != holderColumnCount) {
            removeAllViews()
            holderColumnCount = columnCount

            // Every row is 60dp tall. Each cell's width is the screen width minus this view's
            // horizontal padding, split evenly, so it is based on the screen rather than this
            // view's measured width.
            val rowHeight = DisplayUtil.dip2px(60)
            val columnWidth =
                (DisplayUtil.getScreenWidth() - paddingStart - paddingEnd) / columnCount
            val views = (0 until rowCount * columnCount).map {
                HolderView(context)
            }
            holderViews = views
            // Cells are grouped by row in list order, so a cell's index matches its entry's index
            // in the binding loop below.
            views.chunked(columnCount).forEachIndexed { index, holders ->
                val rowView = LinearLayout(context)
                rowView.orientation = HORIZONTAL
                // A spacer goes only before the second and later rows, so n rows get n−1 spacers.
                if (index > 0) {
                    addView(
                        getVerticalDivider(),
                        LayoutParams(LayoutParams.MATCH_PARENT, verticalDividerHeight)
                    )
                }
                addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, rowHeight))
                holders.forEach {
                    rowView.addView(it, LayoutParams(columnWidth, rowHeight))
                }
            }
        }
        // Indices past the end of the list bind null, which empties the cell and removes its click
        // listener.
        holderViews?.forEachIndexed { index, holderView ->
            holderView.setItem(data?.getOrNull(index))
        }
    }

    /**
     * Grid cell with a badged icon over a one-line label. The icon and label are created once and
     * re-added on each bind.
     */
    private inner class HolderView(context: Context, item: EntranceModel? = null) :
        LinearLayout(context) {
        private val icon = BadgedImageView(context).also {
            it.displayMode = BadgedImageView.DisplayMode.CENTER_ALIGN_IMAGE_END
            it.badgeMarginTop = 0f
            it.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        private val label = TextView(context).also {
            it.textSize = 13f
            it.setTextColor(context.getColorCompat(R.color.text_primary_color))
            it.setLines(1)
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER
            it.typeface = FontManager.Font.CJK.typeface()
            it.includeFontPadding = false
        }

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setItem(item)
        }

        fun setItem(item: EntranceModel?) {
            // Children are cleared first so rebinding the same cell does not add the icon and
            // label twice; an empty cell ends with no children.
            removeAllViews()
            if (item == null) {
                setOnClickListener(null)
                return
            }
            // Icon size comes from the outer view and is read at bind time.
            addView(icon, LayoutParams(iconWidth, iconHeight))
            addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

            icon.loadImageUrl(item.iconUrl) { it.fitCenter() }
            // The listener captures this item's router but looks up onItemClick only when tapped.
            setOnClickListener {
                onItemClick?.invoke(item.router)
            }
            icon.badgeText = item.badgeText
            label.text = item.name
        }
    }
}
