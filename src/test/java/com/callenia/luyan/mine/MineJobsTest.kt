package com.callenia.luyan.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.callenia.luyan.R
import com.callenia.luyan.activity.FeedbackActivity
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.renzheng.AuthResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineJobsTest : MineJobs() {

    /** Job 76: the mine tab's certification entry follows the stand-in's state; share opens the share sheet. */
    @Test
    fun mineTabCertificationEntryAndAppShare() {
        val activity = Robolectric.buildActivity(MyselfActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.layout_shiming).performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SelectIdentityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        backend.store.attestations["1"] = mapOf("id" to 1, "name" to "张三", "position" to "董秘", "companyName" to "甲公司", "nameCard" to "c.jpg", "identity" to "company")
        activity.findViewById<View>(R.id.layout_shiming).performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuthResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.layout_share).performClick()
        until { activity.supportFragmentManager.findFragmentByTag("share_link") != null }
    }

    /** Job 77: a nickname edit goes to the stand-in, into the signed-in user, and to other users' view of the profile. */
    @Test
    fun nicknameEditReachesTheProfileOthersSee() {
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        edit.findViewById<EditText>(R.id.edit_content).setText("新昵称")
        edit.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_ok, 0)
        until { edit.isFinishing }
        assertEquals("新昵称", MyApplication.getInst().user.nickname)

        signInAs(2, "路演助手")
        val other = Robolectric.buildActivity(PersonInfoActivity::class.java, Intent().putExtra("key_data", 1)).setup().get()
        until { "新昵称" in texts(other) }
    }

    /** Job 79: the legacy fans list shows who follows the user, and following back reaches the stand-in. */
    @Test
    fun fansListFollowsBack() {
        backend.store.follows.add("2" to "1")
        val host = Robolectric.buildActivity(MyselfActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(R.id.fl_view, UserFanceFragment.newInstance(1)).commitNow()
        until { "路演助手" in texts(host) }
        assertTrue("关注" in texts(host))
        click(host.window.decorView, "关注")
        until { ("1" to "2") in backend.store.follows }
        until { "已关注" in texts(host) }
    }

    /** Job 80: feedback reaches the stand-in with the device details and closes the screen. */
    @Test
    fun feedbackIsPosted() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val fields = views<EditText>(activity.window.decorView)
        fields[0].setText("希望增加夜间模式")
        fields[1].setText("13800000000")
        views<Button>(activity.window.decorView).first { it.text == "提交" }.performClick()
        until { activity.isFinishing }
        val posted = backend.store.feedback.single()
        assertEquals("希望增加夜间模式", posted["content"])
        assertEquals("13800000000", posted["contactInfo"])
        assertEquals("android", posted["os"])
        assertEquals("1", posted["uid"])
    }

    private fun click(root: View, text: String) {
        val target = views<android.widget.TextView>(root).first { it.text.toString() == text }
        var v: View = target
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }
}
