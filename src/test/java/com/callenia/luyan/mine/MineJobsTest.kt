/*
 * Drives the mine screens under Robolectric against backend.store, signed in as user 1 unless a
 * test calls signInAs. Each test seeds store state, then builds an activity or hosts a fragment.
 * It clicks views found by id or by text, then waits with until for the outcome. Finally it checks
 * the store, the started intent, a dialog or the visible texts. Started activities are not
 * launched: tests read them from the shadow's next started intent and build them by hand when the
 * next screen is needed.
 */
package com.callenia.luyan.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.callenia.luyan.R
import com.callenia.luyan.activity.FeedbackActivity
import com.callenia.luyan.app.MyApplication
import com.callenia.android.gurukit.webview.GuruWebViewActivity
import com.callenia.backend.MineRoutes
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity
import com.callenia.luyan.mine.abandonaccount.AbandonAccountResultActivity
import com.callenia.luyan.mine.messageCenter.MessageListActivity
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.renzheng.AuthResultActivity
import com.callenia.luyan.util.router.RouteHostActivity
import com.callenia.luyan.util.user.GuruUserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineJobsTest : MineJobs() {

    /** The mine tab's certification entry follows the stand-in's state; share opens the share sheet. */
    @Test
    fun mineTabCertificationEntryAndAppShare() {
        // The first click happens with no attestation stored, so the entry is expected to lead to
        // choosing an identity.
        val activity = Robolectric.buildActivity(MyselfActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.layout_shiming).performClick()
        // peek leaves the intent queued, so the next line's nextStartedActivity still finds it and
        // removes it, which keeps the queue empty for the second click.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SelectIdentityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // With an attestation stored for uid 1, the same click is expected to open the result
        // screen instead.
        backend.store.attestations["1"] = mapOf("id" to 1, "name" to "张三", "position" to "董秘", "companyName" to "甲公司", "nameCard" to "c.jpg", "identity" to "company")
        activity.findViewById<View>(R.id.layout_shiming).performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuthResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.layout_share).performClick()
        // The share sheet is checked only by its fragment tag; nothing is asserted about its
        // content.
        until { activity.supportFragmentManager.findFragmentByTag("share_link") != null }
    }

    /** A nickname edit goes to the stand-in, into the signed-in user, and to other users' view of the profile. */
    @Test
    fun nicknameEditReachesTheProfileOthersSee() {
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        edit.findViewById<EditText>(R.id.edit_content).setText("新昵称")
        // Saving goes through the toolbar menu item rather than a view click, so setup must
        // already have inflated the menu.
        edit.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_ok, 0)
        // The application's user is checked only once the editor is finishing, which marks the end
        // of the save.
        until { edit.isFinishing }
        assertEquals("新昵称", MyApplication.getInst().user.nickname)

        // Switching to user 2 before opening profile 1 means the new nickname must come from the
        // backend, not from the local user.
        signInAs(2, "路演助手")
        val other = Robolectric.buildActivity(PersonInfoActivity::class.java, Intent().putExtra("key_data", 1)).setup().get()
        until { "新昵称" in texts(other) }
        // a profile that answers after its screen is closed is dropped
        Robolectric.buildActivity(PersonInfoActivity::class.java, Intent().putExtra("key_data", 1)).create().destroy()
        // Runs the main looper in 50 steps of 20 ms, one second of looper time plus about one
        // second of sleep, so a late response for the destroyed screen is handled while the test
        // still runs; the test passes if nothing throws.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /** The legacy page: another user's saved area shows, and the button follows, then unfollows. */
    @Test
    fun legacyProfileFollowsAndUnfollows() {
        // The expected line is country, state and city joined by single spaces.
        backend.store.profiles["1"] = mutableMapOf("country" to "中国", "state" to "广东", "city" to "深圳")
        signInAs(2, "路演助手")
        // This page takes its user as a JSON string in key_data, while PersonInfoActivity receives
        // the uid as a number.
        val legacy = Robolectric.buildActivity(OtherCenterActivity::class.java, Intent().putExtra("key_data", "{\"id\":1,\"uid\":1}")).setup().get()
        until { "中国 广东 深圳" in texts(legacy) }
        legacy.findViewById<View>(R.id.btn_attention).performClick()
        // Follows are stored as follower-to-followee pairs, so user 2 following user 1 is the pair
        // 2 to 1. The wait also needs the button text to change, so both the request and the UI
        // update are checked.
        until { ("2" to "1") in backend.store.follows && legacy.findViewById<android.widget.TextView>(R.id.btn_attention).text.toString() == "已关注" }
        legacy.findViewById<View>(R.id.btn_attention).performClick()
        // A second click on the same button unfollows, and the pair must leave the store.
        until { ("2" to "1") !in backend.store.follows }
        // Runs pending main-thread work left by the unfollow before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The legacy fans list shows who follows the user, and following back reaches the stand-in. */
    @Test
    fun fansListFollowsBack() {
        // Seeding user 2 as a follower of user 1 puts user 2 in user 1's fans list, with the
        // follow-back label on its row.
        backend.store.follows.add("2" to "1")
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the waits
        // begin.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, UserFanceFragment.newInstance(1)).commitNow()
        until { "路演助手" in texts(host) }
        assertTrue("关注" in texts(host))
        click("关注", host.window.decorView)
        // The reverse pair, 1 to 2, records user 1 following back.
        until { ("1" to "2") in backend.store.follows }
        until { "已关注" in texts(host) }
    }

    /** Feedback reaches the stand-in with the device details and closes the screen. */
    @Test
    fun feedbackIsPosted() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The fields are taken by their order in the view tree: the first holds the content and
        // the second the contact.
        val fields = views<EditText>(activity.window.decorView)
        fields[0].setText("希望增加夜间模式")
        fields[1].setText("13800000000")
        views<Button>(activity.window.decorView).first { it.text == "提交" }.performClick()
        until { activity.isFinishing }
        // single fails unless exactly one entry was posted. The os and uid values are not typed by
        // the test, so they show what the screen adds itself.
        val posted = backend.store.feedback.single()
        assertEquals("希望增加夜间模式", posted["content"])
        assertEquals("13800000000", posted["contactInfo"])
        assertEquals("android", posted["os"])
        assertEquals("1", posted["uid"])
    }

    /** The settings check for updates, and logging out ends the session and empties the phone's contact tables. */
    @Test
    fun settingsCheckUpdateAndLogOut() {
        val app = MyApplication.getInst()
        // A contact row is inserted first, so the later empty check shows that logout cleared the
        // table rather than that it started empty.
        ContactsDaoOpe.insertData(app, ContactsDao().apply { id = 1; name = "Ann" })
        val settings = routed(R.id.action_global_settingFragment)
        // The click sits inside the condition, so it runs again each time the condition is
        // evaluated until the toast matches; the logout line below works the same way.
        until { settings.findViewById<View>(R.id.layout_update).performClick(); toast() == "当前已是最新版本" }
        until { settings.findViewById<View>(R.id.layout_logout).performClick(); !GuruUserService.isLogin }
        // Logging out must also empty the contacts table filled above.
        assertTrue(ContactsDaoOpe.queryAll(app).isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** About us, from the settings, shows the version and opens the ICP record page. */
    @Test
    fun aboutUsOpensTheIcpRecord() {
        val settings = routed(R.id.action_global_settingFragment)
        settings.findViewById<View>(R.id.layout_about).performClick()
        // The settings screen sent an intent for RouteHostActivity, and that intent is replayed
        // into a new controller to build the about page.
        val about = Robolectric.buildActivity(RouteHostActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Only the prefix is matched, so the check holds for any version number.
        until { texts(about).any { it.startsWith("当前版本 V") } }
        click("ICP备案查询", about.window.decorView)
        val web = shadowOf(about).nextStartedActivity
        // The web page is checked by its activity class and by the address passed under the URL
        // key.
        assertEquals(GuruWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://beian.miit.gov.cn/", web.getStringExtra(GuruWebViewActivity.URL))
    }

    /** Account management leads through the terms to the code step; a wrong code is refused, the sent one closes the account. */
    @Test
    fun accountIsClosedWithTheSmsCode() {
        // The token and its mapping to uid 1 let the backend tell which account the close request
        // is for.
        GuruUserService.token = "token-1"
        backend.store.tokens["token-1"] = "1"
        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()
        manager.findViewById<View>(R.id.close_account_layout).performClick()
        val abandon = Robolectric.buildActivity(AbandonAccountActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        val confirm = abandon.getString(R.string.action_confirm_abandon_account)
        until { abandon.getString(R.string.action_agree_and_continue_abandon) in texts(abandon) }
        click(abandon.getString(R.string.action_agree_and_continue_abandon), abandon.window.decorView)
        until { confirm in texts(abandon) }
        click(confirm, abandon.window.decorView)
        // The verification dialog is the latest one shown, and its fields are looked up in its own
        // decor view, not the activity's.
        val verify = ShadowDialog.getLatestDialog().window!!.decorView
        verify.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        verify.findViewById<View>(R.id.tv_get_captcha).performClick()
        // SMS codes are keyed by country code and phone number separated by a space, and the test
        // waits until one is stored for this number.
        until { backend.store.smsCodes.containsKey("86 13800000001") }
        // A fixed code is entered first to exercise the refusal: the dialog shows the failure text
        // and the account must stay open.
        verify.findViewById<EditText>(R.id.et_captcha).setText("000000")
        verify.findViewById<View>(R.id.tv_action_positive).performClick()
        until { abandon.getString(R.string.text_account_verify_failed) in views<android.widget.TextView>(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text.toString() } }
        assertTrue("1" !in backend.store.closedAccounts)

        // Clicking confirm again opens a fresh dialog. This time the code is the first element of
        // the pair the backend stored for the number.
        click(confirm, abandon.window.decorView)
        val again = ShadowDialog.getLatestDialog().window!!.decorView
        again.findViewById<EditText>(R.id.et_captcha).setText(backend.store.smsCodes["86 13800000001"]!!.first)
        again.findViewById<View>(R.id.tv_action_positive).performClick()
        until { abandon.isFinishing }
        assertTrue("1" in backend.store.closedAccounts)
        // The result screen is built from the intent the closing screen started, before the
        // session is checked as ended.
        Robolectric.buildActivity(AbandonAccountResultActivity::class.java, shadowOf(abandon).nextStartedActivity).setup()
        assertFalse(GuruUserService.isLogin)
    }

    /** The likes list shows who liked the user's posts and when; the avatar opens that user's profile, the row the liked page. */
    @Test
    fun likesListShowsWhoLiked() {
        // Seeds a like message from user 2 to user 1 that points at the path of question 1.
        MineRoutes.notify(backend, "1", "2", "like", "赞了你", "/question/1")
        val list = Robolectric.buildActivity(MessageListActivity::class.java, MessageListActivity.getCallIntent(MyApplication.getInst(), "like")).setup().get()
        until { "路演助手" in texts(list) }
        assertTrue("点赞" in texts(list))
        // Either relative time is accepted, because the message's age can pass a minute while the
        // test runs.
        assertTrue(texts(list).any { it == "刚刚" || it == "1分钟前" })
        // The first row of the first RecyclerView opens the liked page. findViewById then returns
        // the first avatar in the tree, which belongs to that row.
        views<RecyclerView>(list.window.decorView).first().getChildAt(0).performClick()
        assertEquals(QADetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        list.findViewById<View>(R.id.iv_user_avatar).performClick()
        val profile = shadowOf(list).nextStartedActivity
        assertEquals(PersonInfoActivity::class.java.name, profile.component!!.className)
        // The liker's uid arrives as an Int extra, so it is compared with 2 rather than a string.
        assertEquals(2, profile.getSerializableExtra("key_data"))
    }

    /** A nickname at the 10-character limit, selected whole, is replaced by what is typed. */
    @Test
    fun fullNicknameSelectedIsReplacedByTyping() {
        // The nickname has exactly 10 characters, the limit named in the test.
        signInAs(1, "路演测试用户一二三四")
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        val field = edit.findViewById<EditText>(R.id.edit_content)
        field.selectAll()
        // Text is typed through an input connection, as a keyboard would, so any input filter on
        // the field applies. With the whole text selected, the commit replaces it instead of
        // appending.
        field.onCreateInputConnection(EditorInfo())!!.commitText("新昵称", 1)
        assertEquals("新昵称", field.text.toString())
    }

    /** The legacy editor fragment: it shows the nickname, and a 16-character one selected whole is replaced by what is typed. */
    @Test
    fun legacyNicknameEditorShowsAndReplacesTheNickname() {
        // The nickname is 16 characters: the 10 of the previous test plus six more numerals.
        signInAs(1, "路演测试用户一二三四五六七八九十")
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, UserInfoEditFragment.newInstance(1)).commitNow()
        // Idling lets posted work run, so the label and the nickname are in place before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // If the label is missing, the failure message lists every text on screen.
        assertTrue(texts(host).toString(), "昵称" in texts(host))
        // single requires the fragment to show exactly one EditText.
        val field = views<EditText>(host.window.decorView).single()
        assertEquals("路演测试用户一二三四五六七八九十", field.text.toString())
        field.selectAll()
        field.onCreateInputConnection(EditorInfo())!!.commitText("新昵称", 1)
        assertEquals("新昵称", field.text.toString())
    }
}
