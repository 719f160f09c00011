/*
 * Shows TextViewDialog, CheckBoxDialog and ChecklistDialog on a Robolectric FragmentActivity, taps
 * their views and checks what their callbacks or awaited result report. TextViewDialog reports
 * true for the positive button and false for the negative one and closes after the tap, while
 * presentAwait suspends until a button is tapped. The check-box and checklist dialogs report their
 * state on the positive button and ignore taps on disabled controls.
 */
package com.callenia.android.guruuicomponent

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.guruuicomponent.dialog.CheckBoxDialog
import com.callenia.android.guruuicomponent.dialog.ChecklistDialog
import com.callenia.android.guruuicomponent.dialog.ChecklistDialog.ChecklistData
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.android.guruuicomponent.library.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs pending main-looper work, where dialogs appear and coroutines on Dispatchers.Main
     * resume.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun textDialogReportsWhichButtonWasTapped() {
        val results = mutableListOf<Boolean>()
        TextViewDialog(activity, "标题", "正文") { results += it }.apply { show(); binding.tvActionPositive.performClick() }
        val dialog = TextViewDialog(activity, null, "正文") { results += it }.apply { show(); binding.tvActionNegative.performClick() }
        assertEquals(listOf(true, false), results)
        assertFalse(dialog.isShowing)

        // UNDISPATCHED runs the block at once on this thread up to presentAwait's suspension, so
        // the dialog is already requested before the idle.
        val awaited = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            TextViewDialog.presentAwait(activity) { message = "继续？" }
        }
        idle()
        val shown = org.robolectric.shadows.ShadowDialog.getLatestDialog() as TextViewDialog
        shown.binding.tvActionPositive.performClick()
        idle()
        // getCompleted throws unless the coroutine has finished, so this proves the tap resumed it
        // with true.
        assertEquals(true, awaited.getCompleted())
    }

    @Test
    fun checkBoxDialogReportsItsStateAndIgnoresTapsWhileDisabled() {
        var result: Pair<Boolean, Boolean>? = null
        // The callback receives enabled first, then checked.
        val dialog = CheckBoxDialog(activity, "标题", "不再提示") { enabled, checked -> result = enabled to checked }
        dialog.show()
        val delegate = dialog.binding.root.findViewById<View>(R.id.click_delegate)
        // This first tap checks the box; the second tap, made while disabled, changes nothing.
        delegate.performClick()
        dialog.isEnabled = false
        delegate.performClick()
        dialog.binding.tvActionPositive.performClick()
        // So the result is false for enabled and true for checked.
        assertEquals(false to true, result)
    }

    @Test
    fun checklistDialogReportsTheCheckedRowsAndSkipsDisabledOnes() {
        var result: List<Int>? = null
        // Row A starts unchecked, B is disabled and C starts checked.
        val data = listOf(ChecklistData("A"), ChecklistData("B", isEnabled = false), ChecklistData("C", isChecked = true))
        val dialog = ChecklistDialog(activity, "选择", data) { result = it }
        dialog.show()
        val list = dialog.binding.root.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows exist only after measure and layout; without them getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1000)
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        // Tapping A checks it, B is ignored as disabled and C is unchecked, so only index 0
        // remains.
        list.getChildAt(2).performClick()
        dialog.binding.tvActionPositive.performClick()
        assertEquals(listOf(0), result)
    }
}
