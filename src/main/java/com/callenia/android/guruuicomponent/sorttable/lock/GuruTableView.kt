/*
 * Extends the table view so it reports scroll motion and the visible row range through the
 * ScrollRangeObservable getters and setters, and draws its own header divider, row dividers and
 * corner label. Scroll states come from two places: a shared scroll listener on the row-header and
 * cell lists (RECYCLER_VIEW source), and dispatchTouchEvent, which locks a gesture to horizontal
 * or not and emits ROOT_VIEW states. Every state passes through setScrollState, which drops
 * repeats, then through onScrollStateChanged, which filters touch states that clash with list
 * states before invoking the callback. Setting columnHeaderHeight moves the divider and pushes
 * both lists below the header.
 */
package com.callenia.android.guruuicomponent.sorttable.lock

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewConfigurationCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.listener.TableViewLayoutChangeListener
import com.evrencoskun.tableview.listener.itemclick.ColumnHeaderRecyclerViewItemClickListener
import com.evrencoskun.tableview.listener.itemclick.RowHeaderRecyclerViewItemClickListener
import com.evrencoskun.tableview.listener.scroll.HorizontalRecyclerViewListener
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.sorttable.model.TableMotionSource
import com.callenia.android.guruuicomponent.sorttable.model.TableMotionState
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.guruuicomponent.utils.DisplayUtil

import kotlin.math.abs

open class GuruTableView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : TableView(context, attributeSet), ScrollRangeObservable {

    private var onScrollStateChanged: ((TableMotionState) -> Unit)? = null
    private var displayStartIndex: Int? = null
    private var displayEndIndex: Int? = null
    private var totalSize = 0
    /**
     * The first value of the pair is the y coordinate of the last ACTION_DOWN and the second is x,
     * the reverse of the usual order.
     */
    private var lastPoint: Pair<Int, Int>? = null
    /**
     * Null means no direction has been decided for the current gesture; true or false stays fixed
     * until ACTION_UP or ACTION_CANCEL resets it.
     */
    private var isHorizontalScroll: Boolean? = null

    /**
     * This uses the scaled touch slop from ViewConfiguration.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    // Once a direction is locked it only changes after being reset to null
    private fun setHorizontalScroll(value: Boolean?) {
        if (this.isHorizontalScroll == null || value == null) {
            this.isHorizontalScroll = value
        }
    }

    override fun getOnScrollStateChanged(): ((TableMotionState) -> Unit)? {
        return onScrollStateChanged
    }

    override fun setOnScrollStateChanged(onScrollStateChanged: ((TableMotionState) -> Unit)?) {
        this.onScrollStateChanged = onScrollStateChanged
    }

    override fun getDisplayStartIndex(): Int? {
        return displayStartIndex
    }

    override fun setDisplayStartIndex(displayStartIndex: Int?) {
        this.displayStartIndex = displayStartIndex
    }

    override fun getDisplayEndIndex(): Int? {
        return displayEndIndex
    }

    override fun setDisplayEndIndex(displayEndIndex: Int?) {
        this.displayEndIndex = displayEndIndex
    }

    override fun getTotalSize(): Int {
        return totalSize
    }

    override fun setTotalSize(totalSize: Int) {
        this.totalSize = totalSize
    }

    /**
     * A one-line view placed at the bottom edge of the column header by setupHeaderDivider.
     */
    private val headerDividerView: View = View(ContextProvider.context).apply {
        setBackgroundColor(getColorCompat(this@GuruTableView.context, R.color.border_weak_color))
    }

    private var scrollState: TableMotionState = TableMotionState.IDLE

    override fun getScrollState(): TableMotionState {
        return scrollState
    }

    /**
     * Repeated ROOT_VIEW states with the same name, such as DRAGGING on every ACTION_MOVE, are
     * dropped, while RECYCLER_VIEW states always pass. The hook runs before assignment, so it
     * receives the previous state. The state is still stored even when onScrollStateChanged
     * chooses not to invoke the callback.
     */
    override fun setScrollState(value: TableMotionState) {
        if (this.scrollState.name != value.name || value.source == TableMotionSource.RECYCLER_VIEW) {
            onScrollStateChanged(this.scrollState, value)
            this.scrollState = value
        }
    }

    /**
     * Shared by the row-header and cell lists, so the range fields show whichever list changed
     * state last. The item count falls back to 0 without an adapter, and the visible indices are
     * null unless the layout manager is a LinearLayoutManager. SETTLING is reported as FLING.
     */
    private val unionStateListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            setTotalSize(recyclerView.adapter?.itemCount ?: 0)
            setDisplayStartIndex(
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            )
            setDisplayEndIndex(
                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            )
            setScrollState(
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> TableMotionState.IDLE.withSource(TableMotionSource.RECYCLER_VIEW)
                    RecyclerView.SCROLL_STATE_DRAGGING -> TableMotionState.DRAGGING.withSource(
                        TableMotionSource.RECYCLER_VIEW
                    )
                    RecyclerView.SCROLL_STATE_SETTLING -> TableMotionState.FLING.withSource(
                        TableMotionSource.RECYCLER_VIEW
                    )
                    else -> TableMotionState.UNKNOWN.withSource(
                        TableMotionSource.RECYCLER_VIEW
                    )
                }
            )
        }
    }

    /**
     * 28dp converted to pixels.
     */
    private val defaultColumnHeader = DisplayUtil.dip2px(28)

    /**
     * The setter runs only on assignment after construction starts. The field initializer here
     * skips it, so the init block assigns a value again to lay out the divider and offsets.
     */
    var columnHeaderHeight: Int = defaultColumnHeader
        set(value) {
            field = value
            setupHeaderDivider()
            setupColumnHeaderHeight()
        }

    val cornerView = LinearLayout(ContextProvider.context).apply {
        orientation = LinearLayout.VERTICAL
    }

    private var allowClickInsideColumnHeader = false
    private var allowClickInsideRowHeader = false

    init {
        if (attributeSet == null) {
            columnHeaderHeight = defaultColumnHeader
        } else {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                com.evrencoskun.tableview.R.styleable.TableView
            )
            // getDimension returns pixels as a float, and toInt truncates it. For example, 40.5
            // becomes 40. Without the attribute, the 28dp default is used.
            columnHeaderHeight = typedArray.getDimension(
                com.evrencoskun.tableview.R.styleable.TableView_column_header_height,
                defaultColumnHeader.toFloat()
            ).toInt()
            allowClickInsideColumnHeader =
                typedArray.getBoolean(com.evrencoskun.tableview.R.styleable.TableView_allow_click_inside_cell, false)
            allowClickInsideRowHeader =
                typedArray.getBoolean(com.evrencoskun.tableview.R.styleable.TableView_allow_click_inside_row_header, false)
            typedArray.recycle()
        }
        // Transparent colors stop the base view from tinting selected or unselected cells.
        setSelectedColor(Color.TRANSPARENT)
        setUnSelectedColor(Color.TRANSPARENT)
        setupDividerLines()
        addUnionScrollListener(unionStateListener)

        // Overscroll glow is turned off on each list so edge drags produce no stretch effect.
        cellRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        mColumnHeaderRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        rowHeaderRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        columnHeaderRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private lateinit var verticalRVListener: GuruVerticalRecyclerViewListener

    private lateinit var horizontalRVListener: HorizontalRecyclerViewListener


    /**
     * Replaces the base listeners. The row-header and cell lists share one
     * GuruVerticalRecyclerViewListener, and the column header gets the horizontal listener. The
     * click listeners are added only when the matching attribute flags are true, and layout
     * changes of the header and cells are watched.
     */
    override fun initializeListeners() {
        // Instantiate listeners
        verticalRVListener = GuruVerticalRecyclerViewListener(this)
        mRowHeaderRecyclerView.addOnItemTouchListener(verticalRVListener)
        mCellRecyclerView.addOnItemTouchListener(verticalRVListener)


        horizontalRVListener = HorizontalRecyclerViewListener(this)
        mColumnHeaderRecyclerView.addOnItemTouchListener(horizontalRVListener)


        // If Cell Clickable
        if (allowClickInsideColumnHeader) {
            val columnHeaderItemClickListener =
                ColumnHeaderRecyclerViewItemClickListener(mColumnHeaderRecyclerView, this)
            mColumnHeaderRecyclerView.addOnItemTouchListener(columnHeaderItemClickListener)
        }
        if (allowClickInsideRowHeader) {
            val rowHeaderItemClickListener =
                RowHeaderRecyclerViewItemClickListener(mRowHeaderRecyclerView, this)
            mRowHeaderRecyclerView.addOnItemTouchListener(rowHeaderItemClickListener)
        }

        // If column and row header visibility change
        val tableViewLayoutChangeListener = TableViewLayoutChangeListener(this)
        mColumnHeaderRecyclerView.addOnLayoutChangeListener(tableViewLayoutChangeListener)
        mCellRecyclerView.addOnLayoutChangeListener(tableViewLayoutChangeListener)
    }

    /**
     * Both getters read lateinit fields, so a call before initializeListeners throws
     * UninitializedPropertyAccessException.
     */
    override fun getVerticalRecyclerViewListener(): GuruVerticalRecyclerViewListener {
        return verticalRVListener
    }

    override fun getHorizontalRecyclerViewListener(): HorizontalRecyclerViewListener {
        return horizontalRVListener
    }

    /**
     * The built-in separators are turned off at once, but the decoration work is posted to the
     * message queue, so any decoration added before it runs is also cleared. Decorations are
     * removed from the last index down so earlier indices stay valid. With showDivider false the
     * lists are left without dividers. Otherwise one 0.5dp divider instance is shared by the cell
     * and row-header lists, and the column header gets none.
     */
    fun setupDividerLines(showDivider: Boolean = true) {
        setShowHorizontalSeparators(false)
        setShowVerticalSeparators(false)
        post {
            // clear item decorations
            for (index in columnHeaderRecyclerView.itemDecorationCount - 1 downTo 0) {
                columnHeaderRecyclerView.removeItemDecorationAt(index)
            }
            for (index in rowHeaderRecyclerView.itemDecorationCount - 1 downTo 0) {
                rowHeaderRecyclerView.removeItemDecorationAt(index)
            }
            for (index in cellRecyclerView.itemDecorationCount - 1 downTo 0) {
                cellRecyclerView.removeItemDecorationAt(index)
            }
            if (showDivider) {
                val divider = VerticalDivider.build(context) {
                    dividerHeight = DisplayUtil.dip2px(0.5f).toInt()
                    dividerColor = getColorCompat(context, R.color.border_weak_color)
                }
                cellRecyclerView.addItemDecoration(divider)
                rowHeaderRecyclerView.addItemDecoration(divider)
            }
        }
    }

    private fun setupHeaderDivider() {
        // The divider is added only when it is detached and the header has a height; it is
        // detached when the header has no height.
        if ((headerDividerView.parent as? ViewGroup) == null && columnHeaderHeight != 0) {
            addView(
                headerDividerView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(0.5f).toInt()
                )
            )
        } else if (columnHeaderHeight == 0) {
            removeView(headerDividerView)
        }
        // This runs in every case and keeps the divider at a top margin equal to the header
        // height. For example, a 28dp header puts the 0.5dp line just under it.
        headerDividerView.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = columnHeaderHeight
        }
    }

    private fun addUnionScrollListener(scrollListener: RecyclerView.OnScrollListener) {
        rowHeaderRecyclerView.addOnScrollListener(scrollListener)
        cellRecyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Setting both top margins to the header height keeps the row-header and cell lists from
     * drawing under the column header. The lists must have FrameLayout layout params for this
     * cast.
     */
    private fun setupColumnHeaderHeight() {
        columnHeaderRecyclerView.updateLayoutParams {
            height = columnHeaderHeight
        }
        rowHeaderRecyclerView.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = columnHeaderHeight
        }
        cellRecyclerView.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = columnHeaderHeight
        }
    }

    /**
     * Each call clears the corner and adds one TextView that fills its height through weight 1.
     * The text keeps at most two lines, ends with an ellipsis and has a start padding of 20dp
     * unless startPadding is given. Detaching cornerView from its current parent before addView
     * lets repeated calls re-add it at the new width and height in pixels.
     */
    fun setupCornerView(name: String, width: Int, height: Int, startPadding: Int? = null) {
        cornerView.removeAllViews()
        TextView(ContextProvider.context).apply {
            textSize = 12f
            setTextColor(getColorCompat(context, R.color.text_primary_color))
            text = name
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setPadding(startPadding ?: DisplayUtil.dip2px(20), 0, 0, 0)
            cornerView.addView(
                this,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
            )
        }
        (cornerView.parent as? ViewGroup)?.removeView(cornerView)
        addView(
            cornerView,
            FrameLayout.LayoutParams(width, height)
        )
    }

    /**
     * First, a ROOT_VIEW state is ignored while the previous RECYCLER_VIEW state is active (not
     * IDLE or UNKNOWN). For example, a touch DRAGGING during a list FLING is not reported. Second,
     * a ROOT_VIEW UNKNOWN, sent on finger up, is reported only when the previous state also came
     * from ROOT_VIEW. Overrides that skip super never invoke the callback.
     */
    open fun onScrollStateChanged(oldState: TableMotionState, newState: TableMotionState) {
        if (newState.source == TableMotionSource.ROOT_VIEW && oldState.source == TableMotionSource.RECYCLER_VIEW && oldState != TableMotionState.IDLE && oldState != TableMotionState.UNKNOWN) return
        if (newState.source == TableMotionSource.ROOT_VIEW && newState == TableMotionState.UNKNOWN && oldState.source != TableMotionSource.ROOT_VIEW) return
        getOnScrollStateChanged()?.invoke(newState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        // Only secondary-pointer events such as ACTION_POINTER_DOWN carry an index above 0. These
        // are neither passed to super nor reported as handled.
        if (ev.actionIndex > 0) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastPoint = Pair(ev.y.toInt(), ev.x.toInt())
            }
            MotionEvent.ACTION_MOVE -> {
                lastPoint?.let {
                    val distanceX = abs(ev.x.toInt() - it.second)
                    val distanceY = abs(ev.y.toInt() - it.first)
                    // The direction is decided only once horizontal travel passes the slop. With a
                    // slop of 16, a move of dx 20 and dy 5 locks horizontal, while dx 20 and dy 30
                    // locks non-horizontal. Vertical-only motion leaves the value null.
                    if (distanceX > touchSlop) {
                        setHorizontalScroll(distanceX > distanceY)
                    }
                }
            }
        }
        // On the move that first locks horizontal, DRAGGING is sent within the same event.
        if (isHorizontalScroll == true) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    setScrollState(
                        TableMotionState.DRAGGING.withSource(
                            TableMotionSource.ROOT_VIEW
                        )
                    )
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    setScrollState(
                        TableMotionState.UNKNOWN.withSource(
                            TableMotionSource.ROOT_VIEW
                        )
                    )
                }
            }
        }
        // The reset comes after the state update so the ACTION_UP of a horizontal gesture still
        // emits UNKNOWN.
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setHorizontalScroll(null)
            }
        }
        // Every event with index 0 reaches the base view after tracking, so scrolling and clicks
        // still work.
        return super.dispatchTouchEvent(ev)
    }
}
