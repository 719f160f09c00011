package com.callenia.luyan.company

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.github.kittinunf.fuel.core.FuelManager
import java.util.concurrent.Executor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.luyan.app.LoginHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** App jobs against the backend stand-in, signed in through the app's LoginHelper as user 1 of the data file. */
abstract class AppJobs : com.callenia.luyan.AppJobs() {
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAsUser1() {
        // the app's Fuel answers reach it on the main thread, as on a device
        FuelManager.instance.callbackExecutor = Executor { Handler(Looper.getMainLooper()).post(it) }
        signIn(1)
    }

    protected fun signIn(uid: Int) = LoginHelper.login(LoginModel(uid = uid, token = "t$uid"))

    protected fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Lays the screen out at 720x1280 and gives every shown text. */
    protected fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(exactly(720), exactly(1280))
        root.layout(0, 0, 720, 1280)
        return views(root).filterIsInstance<TextView>().mapNotNull { it.text?.toString() }.toList()
    }

    /** Picks the row showing [text] in a shown dialog's list, as a tap on the row hands it to the list. */
    protected fun clickInDialog(text: String) {
        val list = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView).filterIsInstance<RecyclerView>().toList() }
            .first { (it.adapter as? BaseQuickAdapter<*, *>)?.data?.contains(text) == true }
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        adapter.onItemClickListener!!.onItemClick(adapter, list, adapter.data.indexOf(text))
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** The text of the latest toast (the app's toasts carry their own view). */
    override fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v -> views(v).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }

    /** The items of every list under the view. */
    protected fun items(root: View): List<Any?> = views(root).filterIsInstance<RecyclerView>().flatMap { (it.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty() }.toList()

    protected fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }
}
