/*
 * Drives sign-in and session handling under Robolectric against a backend store that records SMS
 * codes, tokens, devices, profiles, challenges and subscriptions. Screens are opened from the
 * intents they start, which are read off the shadow application, and results are fed back by hand
 * where an activity was started for a result. Each test then checks two sides: the client state in
 * GuruUserService, MyApplication, SharePrefUtil and OkHttpManager.token, and what the store
 * received. Session state is shared across these objects, so GuruUserService.logout runs after
 * every test to reset it.
 */
package com.callenia.luyan.login

import android.os.Looper
import android.view.View
import com.callenia.luyan.main.model.UserDetail
import android.content.Intent
import android.widget.EditText
import com.alibaba.fastjson.JSON
import com.callenia.luyan.company.view.HideSoftKeyboardDialog
import com.callenia.luyan.dialog.MyBottonDialog
import com.callenia.luyan.home.MineCenterFragment
import com.callenia.luyan.main.MainActivity
import java.time.Duration
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.gurukit.phonenumberauth.NumberAuthActivity
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.luyan.AppJobs
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.bean.DeviceRequestBean
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.captcha.CaptchaHelper
import com.callenia.luyan.util.user.GuruUserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in: number auth falling back, SMS code and Geetest, login, session and logout. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = GuruUserService.logout()

    @Test
    fun numberAuthFallsBackToSmsLogin() {
        agreeLicence()
        // Signed out, isLogin with true returns false and starts number auth, which is the next
        // started intent.
        assertFalse(GuruUserService.isLogin(true, screen()))
        val auth = shadowOf(app).nextStartedActivity
        assertEquals(NumberAuthActivity::class.java.name, auth.component!!.className)
        open(NumberAuthActivity::class.java, auth)
        // peek leaves the intent queued; the wait ends once number auth has started LoginActivity.
        until { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun pickedCountryCodeIsSentWithTheNumber() {
        val login = open(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_area_code).performClick()
        // The area-code tap starts the picker for a result; the same request intent later routes
        // the result back.
        val ask = shadowOf(login).nextStartedActivityForResult
        val picker = open(SelectCountryCodeActivity::class.java, ask.intent)
        // click throws while the row is missing or a dialog is showing, so runCatching lets each
        // poll try again.
        until { dialog() == null && runCatching { click("Hong Kong", picker.window.decorView) }.isSuccess }
        assertTrue(picker.isFinishing)
        // Delivers the picker's result code and intent to the login screen, as the system does
        // after the picker finishes.
        shadowOf(login).receiveResult(ask.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("+852", login.findViewById<TextView>(R.id.tv_area_code).text.toString())
        login.findViewById<EditText>(R.id.et_phone_number).setText("13800000009")
        login.findViewById<android.widget.CheckBox>(R.id.agreement_check_box).isChecked = true
        login.findViewById<View>(R.id.btn_verificationcode).performClick()
        // The SMS code is stored under the picked code 852, not the default 86.
        until { backend.store.smsCodes.containsKey("852 13800000009") }
    }

    @Test
    fun smsLoginStoresTokenProfileAndDevice() {
        // A push registration id, expected in the device record that is uploaded after login;
        // cleared at the end.
        DeviceRequestBean.pushChannel["xiaomi"] = "reg-1"
        val login = smsLogin("13800000001")
        until { login.isFinishing && GuruUserService.user?.nickname == "测试用户" }
        // The tokens map goes from token to uid, so the client's token must belong to uid "1".
        assertEquals("1", backend.store.tokens[OkHttpManager.token])
        assertTrue(MyApplication.getInst().hasLogin && GuruUserService.isLogin)
        until { backend.store.devices["1"]?.get("regId") == "reg-1" }
        DeviceRequestBean.pushChannel.clear()
    }

    @Test
    fun wrongCodeKeepsTheUserSignedOut() {
        // Given the real code, the lambda returns a different six-digit value, so the server
        // always rejects it.
        val login = smsLogin("13800000002") { if (it == "000000") "111111" else "000000" }
        // The toast uses a custom view, so its text is read from tv_msg.
        until { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_msg)?.text == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(GuruUserService.isLogin)
    }

    @Test
    fun newNumberSignsUpAndIsGuided() {
        smsLogin("13900000077")
        until { shadowOf(app).peekNextStartedActivity()?.component?.className == SelectIdentityActivity::class.java.name }
        // The stored flag is false; the default of true in the read would hide a missing value.
        assertFalse(SharePrefUtil.getBoolean("submit_profile_finished", true))
        // Takes the phone from the first source that has it: the service user, then the app user,
        // then the stored profile.
        assertEquals("13900000077", GuruUserService.user?.phoneNum ?: MyApplication.getInst().user?.phoneNum
            ?: backend.store.profiles[backend.store.accounts["86 13900000077"]]?.get("phoneNum"))
    }

    @Test
    fun numberAskedTooOftenMustPassGeetestWhichFailsOffline() {
        val activity = screen() as AppCompatActivity
        val captcha = CaptchaHelper(activity, activity)
        var sent = 0
        var failed = false
        // Each of the first three requests sends a code; waiting for sent == it + 1 keeps them in
        // order.
        repeat(3) { captcha.startGetPhoneCaptchaFlow("86", "13700000003", { sent++ }, { failed = true }) ; until { sent == it + 1 } }
        // A fourth request for the same number goes through the captcha challenge instead.
        captcha.startGetPhoneCaptchaFlow("86", "13700000003", { sent++ }, { failed = true })
        // The Geetest SDK asks the stand-in for its challenge, then cannot reach Geetest.
        until { backend.store.gtChallenges.containsKey("86 13700000003") }
        // Up to 30 polls, each moving the main looper on by one second so timeouts can fire; it
        // stops when the failure callback has run.
        until(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); failed }
        // Still 3, so the fourth code was never sent.
        assertEquals(3, sent)
    }

    /** A cookie the server sets is stored with its domain, so the web pages get it and a new value replaces it. */
    @Test
    fun receivedCookieKeepsItsDomainAndIsReplaced() {
        val cookie = "user_token=t1; Domain=.newsportal.example; Path=/"
        GuruNetwork.didReceiveCookies(listOf(cookie))
        GuruNetwork.didReceiveCookies(listOf(cookie.replace("t1", "t2")))
        // single() fails if both values were kept, so the second cookie must have replaced the
        // first.
        val stored = GuruUserService.cookies!!.single()
        assertEquals(".newsportal.example" to "t2", stored.domain to stored.value)
    }

    @Test
    fun logoutEndsTheSession() {
        signIn()
        GuruUserService.logout()
        // Logout resets the token to an empty string.
        assertEquals("", OkHttpManager.token)
        assertFalse(GuruUserService.isLogin || MyApplication.getInst().hasLogin)
    }

    @Test
    fun loginStateFollowsTheStoredUser() {
        GuruUserService.user = UserDetail().apply { uid = 7 }
        assertTrue(GuruUserService.isLogin)
        // Setting the user also persists it as JSON under user_detail.
        assertEquals(7, JSON.parseObject(SharePrefUtil.getString("user_detail", null)).getIntValue("uid"))
        // A user without an id counts as signed out.
        GuruUserService.user = UserDetail().apply { uid = 0 }
        assertFalse(GuruUserService.isLogin)
        GuruUserService.user = null
        assertFalse(GuruUserService.isLogin)
    }

    @Test
    fun newUserFillsTheProfileGuide() {
        signIn("13900000099")
        val uid = backend.store.accounts["86 13900000099"]!!
        val main = open(MainActivity::class.java)
        var guideIntent: Intent? = null
        // Pulls started intents off the queue, dropping any others, until the guide's intent
        // appears.
        until { guideIntent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginGuideActivity::class.java.name }; guideIntent != null }
        val guide = open(LoginGuideActivity::class.java, guideIntent)
        guide.findViewById<EditText>(R.id.tv_name).setText("王五")
        guide.findViewById<View>(R.id.layout_industry).performClick()
        until { dialog() is HideSoftKeyboardDialog }
        // The picked industry, as the dialog hands it back.
        (guide as MyBottonDialog.BottomFullDialogOnClick).onClick("金融")
        guide.findViewById<View>(R.id.btn_next).performClick()
        // Waits for the profile upload to reach the store.
        until { backend.store.profiles[uid]?.get("industry") == "金融" }
        assertEquals("王五", backend.store.profiles[uid]!!["nickname"])
        // The form sets no gender here, yet the upload carries male.
        assertEquals("male", backend.store.profiles[uid]!!["gender"])
        until { shadowOf(app).nextStartedActivity?.component?.className == AttentionCompanyActivity::class.java.name }
        // Back on the main screen, the Mine tab reloads the profile (as it does on resume) and reads the gender as a number.
        val local = MyApplication.getInst().user
        // single() requires exactly one MineCenterFragment among the tabs' child fragments.
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MineCenterFragment>().single().refresh()
        // Compares identity, so the wait ends only when a new user object has been loaded.
        until { MyApplication.getInst().user !== local }
        // The stored gender male is read back as 1.
        assertEquals(1, MyApplication.getInst().user.gender)
    }

    @Test
    fun clearingTheNicknameDisablesNext() {
        val guide = open(LoginGuideActivity::class.java, LoginGuideActivity.getCallIntent(app))
        val name = guide.findViewById<EditText>(R.id.tv_name)
        name.setText("王五")
        (guide as MyBottonDialog.BottomFullDialogOnClick).onClick("金融")
        // With both a name and an industry filled in, next is enabled; clearing the name disables
        // it again.
        assertTrue(guide.findViewById<View>(R.id.btn_next).isEnabled)
        name.setText("")
        assertFalse(guide.findViewById<View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun pickedCompaniesAreFollowed() {
        signIn("13900000088")
        val uid = backend.store.accounts["86 13900000088"]!!
        val pick = open(AttentionCompanyActivity::class.java)
        val list = pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_attention)
        // All three recommended companies have loaded.
        until { pick.mAdapter.data.size == 3 }
        // All start picked; one is left out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Since every row starts picked, tapping row 0 unpicks it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val left = pick.mAdapter.getItem(0)!!.cid
        pick.findViewById<View>(R.id.btn_next).performClick()
        until { pick.isFinishing }
        // The follows equal the three minus the unpicked one; if row 0 is 101, they are 102 and
        // 103.
        assertEquals(setOf(101, 102, 103) - left, backend.store.companySubscriptions.filter { it.first == uid }.map { it.second }.toSet())
        assertTrue(SharePrefUtil.getBoolean("subscribe_company_finished", false))
    }
}
