/*
 * Robolectric tests of the lock sort table on a started activity. One test builds a LockSortTable
 * with a single price column over three rows, lays it out at 720x1200, and reads the row header
 * texts after each header tap. The other sends raw touches to a GuruTableView that was never laid
 * out and records the motion states it reports.
 */
package com.callenia.android.guruuicomponent

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.guruuicomponent.sorttable.lock.GuruTableView
import com.callenia.android.guruuicomponent.sorttable.lock.statical.LockSortTable
import com.callenia.android.guruuicomponent.sorttable.model.TableHead
import com.callenia.android.guruuicomponent.sorttable.model.TableMotionState
import com.callenia.android.guruuicomponent.sorttable.viewholder.CellViewHolder
import com.callenia.android.guruuicomponent.sorttable.viewholder.RowHeadViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortTableTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The application is stored in ContextProvider while the argument is evaluated, so it is set
     * before the table's constructor runs.
     */
    private val table = LockSortTable(activity.also { ContextProvider.context = it.application }, null)

    private fun layOut() {
        // Idling the looper before and after the layout pass runs the work posted by setup and by
        // layout, so the lists show their current rows when they are read.
        shadowOf(Looper.getMainLooper()).idle()
        table.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        table.layout(0, 0, 720, 1200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * At 60 px a row, all three rows are attached within 1200 px, so child order is row order.
     */
    private fun rows() = (0 until table.rowHeaderRecyclerView.childCount)
        .map { (table.rowHeaderRecyclerView.getChildAt(it) as TextView).text.toString() }

    private fun setup() {
        activity.setContentView(table)
        val price = TableHead<Pair<String, Double>>("价格", 200).apply { selector = { it.second } }
        table.setup("名称", listOf(price), { parent ->
            object : RowHeadViewHolder<Pair<String, Double>>(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(200, 60) }) {
                override fun bind(item: Pair<String, Double>) { (itemView as TextView).text = item.first }
            }
        }, { parent ->
            object : CellViewHolder<Pair<String, Double>>(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(200, 60) }) {
                override fun bind(item: Pair<String, Double>, columnPosition: Int) { (itemView as TextView).text = "${item.second}" }
            }
        }, listOf("a" to 2.0, "b" to 3.0, "c" to 1.0))
        layOut()
    }

    @Test
    fun headerTapsCycleDescendingAscendingAndOriginalOrder() {
        setup()
        assertEquals(listOf("a", "b", "c"), rows())
        // Each pass taps the first column header, lays out again and records the order. With
        // prices a=2, b=3 and c=1, descending gives b, a, c, ascending gives c, a, b, and the
        // third tap restores a, b, c.
        val orders = (1..3).map {
            table.columnHeaderRecyclerView.getChildAt(0).performClick()
            layOut()
            rows()
        }
        assertEquals(listOf(listOf("b", "a", "c"), listOf("c", "a", "b"), listOf("a", "b", "c")), orders)
    }

    @Test
    fun aSidewaysDragLocksToHorizontalAndEndsWithTheFinger() {
        // Not laid out, so the touches reach the table and none of its lists.
        val table = GuruTableView(activity)
        val states = mutableListOf<TableMotionState>()
        table.setOnScrollStateChanged { states += it }
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) = table.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 400f, 300f)
        send(MotionEvent.ACTION_MOVE, 400f, 500f)
        send(MotionEvent.ACTION_UP, 400f, 500f)
        assertEquals(emptyList<TableMotionState>(), states)
        send(MotionEvent.ACTION_DOWN, 400f, 300f)
        // This move goes 150 px left and 10 px down, and the next goes mostly down. Even so, only
        // one DRAGGING is reported, then UNKNOWN on release.
        send(MotionEvent.ACTION_MOVE, 250f, 310f)
        send(MotionEvent.ACTION_MOVE, 200f, 400f)
        send(MotionEvent.ACTION_UP, 200f, 400f)
        assertEquals(listOf(TableMotionState.DRAGGING, TableMotionState.UNKNOWN), states)
    }
}
