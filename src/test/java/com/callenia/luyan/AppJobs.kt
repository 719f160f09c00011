package com.callenia.luyan

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.callenia.luyan.login.LoginActivity
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.util.user.GuruUserService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.backend.Backend
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.callenia.luyan.util.router.RouteHostActivity
import java.io.File
import java.time.Duration

/**
 * The app's jobs against the backend stand-in. Each test has its own stand-in, started from the
 * data file (a test changes [data] where it needs other data), on one port for the whole JVM, since
 * the app's Retrofit clients keep the server address they were made with.
 */
abstract class AppJobs {
    private companion object {
        var port = 0
    }

    protected val backend = Backend(port, File("build/backend-data.json"))
    protected val data get() = backend.data

    private val opened = ArrayList<ActivityController<*>>()

    /** Opens a screen; it is closed after the test, as the app keeps one main screen at a time. */
    protected fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    /** A plain screen, the context a page hands the router. */
    protected fun screen(): Activity = open(AppCompatActivity::class.java)

    @After
    fun closeScreens() = opened.apply { reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() } }.clear()

    @After
    fun stopBackend() = backend.stop()

    @Before
    fun useBackend() {
        backend.start()
        port = java.net.URI(backend.url).port
        ServerProvider.url = backend.url
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (requests answer on other threads). */
    protected fun until(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        var held = condition()
        while (!held && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20); held = condition() }
        assertTrue(held)
    }

    /** A page of the route host, opened from a plain screen as the app's router does. */
    protected fun routed(destination: Int): RouteHostActivity {
        RouteHostActivity.routeToNavigate(screen(), destination)
        return open(RouteHostActivity::class.java, nextStart(RouteHostActivity::class.java))
    }

    /** The next start of this screen (the application's queue also holds earlier starts). */
    protected fun nextStart(cls: Class<*>): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.component?.className == cls.name }

    /** The text of the app's last toast (MyToast). */
    protected open fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()

    protected fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Taps the shown view with this text under [root] (the latest dialog by default). */
    protected fun click(text: String, root: View = dialog()!!.window!!.decorView) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root) ?: error("no view shows '$text'")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Agrees to the licence on the splash, as a user does on the first start. */
    protected fun agreeLicence() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        dialog()?.takeIf { SplashActivity.isLicenceAgreed().not() }?.let { click("同意") }
        splash.pause().stop().destroy()
    }

    /** Signs in on the SMS login page with the code the stand-in prints, as a user does. */
    protected fun smsLogin(phone: String, code: ((String) -> String) = { it }): LoginActivity {
        val login = open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        login.findViewById<CheckBox>(R.id.agreement_check_box).isChecked = true
        login.findViewById<View>(R.id.btn_verificationcode).performClick()
        until { backend.store.smsCodes.containsKey("86 $phone") }
        login.findViewById<EditText>(R.id.et_verificationcode).setText(code(backend.store.smsCodes["86 $phone"]!!.first))
        login.findViewById<View>(R.id.btn_register_or_login).performClick()
        return login
    }

    protected fun signIn(phone: String = "13800000001") {
        val login = smsLogin(phone)
        until { login.isFinishing && GuruUserService.isLogin }
    }
}
